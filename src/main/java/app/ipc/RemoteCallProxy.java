/*
 * Base for Binder client proxies. newRequest obtains a Parcel stamped with the interface
 * descriptor, the caller writes arguments into it, and one of the transact methods sends it to the
 * remote IBinder. Every transact method recycles the request parcel, so callers must not reuse it
 * after the call. transact and transactUnchecked hand the reply back, and the caller then owns it
 * and must recycle it; transactVoid recycles the reply itself. transactOneway, transactVoid and
 * transactUnchecked rethrow RemoteException without declaring it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteCallProxy implements IInterface {
    public final int mode;
    public final IBinder remote;
    public final String descriptor;


    public RemoteCallProxy(IBinder binder, String descriptor, int mode) {
        this.mode = mode;
        super();
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Every mode returns the same remote binder.
        switch(this.mode) {
            case 0:
                return this.remote;
            case 1:
                return this.remote;
            default:
                return this.remote;
        }
    }

    /**
     * FLAG_ONEWAY makes this a one-way call with no reply parcel. The request is recycled even if
     * transact throws, and checked exceptions surface unchecked.
     */
    public void transactOneway(Parcel parcel, int code) {
        try {
            try {
                this.remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void transactVoid(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply,
                // before the caller reads any result.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same as transact, but RemoteException escapes undeclared, so callers need no try block; on
     * success the caller must recycle the returned reply.
     */
    public Parcel transactUnchecked(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * All three mode branches do the same thing; the descriptor is written first so the receiving
     * stub can check it before it reads the arguments.
     */
    public Parcel newRequest() {
        Parcel parcel;
        switch(this.mode) {
            case 0:
                parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            case 1:
                parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            default:
                parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
        }
    }

    /**
     * When the reply carries a remote exception, readException throws it and the reply is recycled
     * before the exception propagates.
     */
    public Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
