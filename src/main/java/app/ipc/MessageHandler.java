/*
 * Wraps android.os.Handler with a mode fixed at construction; dispatchMessage sends mode 3 through
 * dispatchMessageDefault and every other mode straight to the base dispatch, so each mode reaches
 * the same Handler behavior.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public final int mode;


    public MessageHandler(Looper looper, Callback callback, int mode) {
        this.mode = mode;
        super(looper, callback);
    }

    public MessageHandler(Looper looper, int mode, boolean flag) {
        this.mode = mode;
        super(looper);
    }

    public MessageHandler(Looper looper, int mode) {
        this.mode = mode;
        super(looper);
    }

    @Override  // android.os.Handler
    public void dispatchMessage(Message message) {
        switch(this.mode) {
            case 3:
                dispatchMessageDefault(message);
                return;
            default:
                super.dispatchMessage(message);
        }
    }

    /**
     * Public entry to the base Handler dispatch, which runs the message's own callback, else the
     * Handler Callback, else handleMessage.
     */
    public void dispatchMessageDefault(Message message) {
        super.dispatchMessage(message);
    }
}
