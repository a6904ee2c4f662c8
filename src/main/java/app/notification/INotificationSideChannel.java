/*
 * Binder interface with one one-way call, notify, carrying a package name, id, tag and optional
 * Notification between processes. Proxy writes the interface token and arguments into a Parcel and
 * sends transaction code 1. Stub.onTransact checks the token, reads the fields in the same order
 * and calls the local notify. asInterface picks the local object or a Proxy.
 */
package app.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    /**
     * Token written by Proxy and checked by enforceInterface in onTransact; both sides must use
     * the same string.
     */
    public final static String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    abstract class ParcelWriter {
        /**
         * Writes 1 then the object, or 0 alone for null; onTransact reads this flag before
         * deciding whether to create a Notification.
         */
        private static void writeParcelable(Parcel out, Parcelable t, int parcelableFlags) {
            if (t != null) {
                out.writeInt(1);
                t.writeToParcel(out, parcelableFlags);
                return;
            }
            out.writeInt(0);
        }
    }

    public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;


    public static abstract class Stub extends Binder implements INotificationSideChannel {
        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface can find it in the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Reads what the Proxy writes for code 1, in its order, and calls notify. */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            String packageName = data.readString();
            int id = data.readInt();
            String tag = data.readString();
            // Arguments are evaluated left to right, so the presence flag and Notification are
            // read after the tag, matching the write order.
            notify(packageName, id, tag, data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
            return true;
        }

        public static INotificationSideChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the owning process the Stub itself is returned and calls stay direct; otherwise a
            // Proxy wraps the binder.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof INotificationSideChannel)) {
                return new Proxy(binder);
            }
            return (INotificationSideChannel) iin;
        }

        private static class Proxy implements INotificationSideChannel {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
                    obtain.writeString(packageName);
                    obtain.writeInt(id);
                    obtain.writeString(tag);
                    ParcelWriter.writeParcelable(obtain, notification, 0);
                    // Flag 1 is FLAG_ONEWAY with no reply parcel, so the call returns without
                    // waiting for the remote side.
                    remote.transact(1, obtain, null, 1);
                } finally {
                    // The parcel goes back to the pool even if transact throws.
                    obtain.recycle();
                }
            }
        }
    }
}
