/*
 * Defines a one-method Binder interface that sends a Bundle across processes and returns an int.
 * Proxy.deliver writes the interface token and a presence-flagged Bundle, then transacts with code
 * 1. Stub.onTransact checks the token, rebuilds the Bundle or null, calls deliver and writes the
 * int back. asInterface returns the local object when available, otherwise a Proxy.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    int deliver(Bundle sessionInfo) throws RemoteException;

    abstract class Stub extends Binder implements ReceiverService {
        /**
         * Both ends must use this same descriptor: the proxy writes it as the token, and the stub
         * checks it.
         */
        private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";
        static final int TRANSACTION_deliver = 1;

        public Stub() {
            // Registers this object under the descriptor, which is what lets queryLocalInterface
            // in asInterface find it and skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Reads what the Proxy writes (token, presence flag, bundle), calls deliver and replies. */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_deliver) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token differs from DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            int result = deliver(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        public static ReceiverService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ReceiverService)) {
                return (ReceiverService) iin;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements ReceiverService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public int deliver(Bundle sessionInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelUtil.writeParcelable(_data, sessionInfo, 0);
                    remote.transact(TRANSACTION_deliver, _data, _reply, 0);
                    // Rethrows any exception the remote side reported before the int is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

    static abstract class ParcelUtil {
        // Writes a presence flag (1 or 0) followed by the parcelable when it is not null.
        private static void writeParcelable(Parcel parcel, Parcelable p, int parcelableFlags) {
            if (p != null) {
                parcel.writeInt(1);
                p.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
