package ipc;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import remote.BundleCallback;

public abstract class BundleCallbackStub extends Binder implements IInterface {

    // 0: stub attached to a descriptor, dispatching to onCustomTransact; 1: bundle callback
    public final int state;

    /**
     * Bundle-callback form: state 1, attached to the BundleCallback interface's name as its descriptor.
     */
    public BundleCallbackStub() {
        super();

        this.state = 1;
        this.attachInterface(this, BundleCallback.class.getName());
    }

    public boolean onCustomTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    public BundleCallbackStub(String descriptor) {
        super();

        this.state = 0;
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        switch (this.state) {
            case 0: {
                return this;
            }
            default: {
                return this;
            }
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        final boolean handled = true;
        switch (this.state) {
            case 0: {
                // Binder reserves codes above LAST_CALL_TRANSACTION for its own transactions, so they go to
                // Binder first. Lower codes must carry this stub's descriptor, or enforceInterface
                // throws.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                // With a descriptor attached, every remaining code goes to subclasses; false
                // reports the code as unhandled.
                return this.onCustomTransact(code, data, reply) ? handled : false;
            }
            default: {
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                // Only FIRST_CALL_TRANSACTION is handled. It reads an int flag, then a Bundle only when the flag
                // is nonzero.
                if (code == IBinder.FIRST_CALL_TRANSACTION) {
                    final Bundle bundle = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
                    // Leftover bytes mean the caller wrote more than this call reads, so the call
                    // is rejected before onBundle runs.
                    int dataAvail = data.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
                    }
                    ((BundleCallback) this).onBundle(bundle);
                    reply.writeNoException();
                    return handled;
                }
                return false;
            }
        }
    }
}
