package app.receiver;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReceiverServiceTest {
    @Test
    public void deliverMarshalsTheBundleAndReturnsTheStubsResult() throws Exception {
        ReceiverService.Stub stub = new ReceiverService.Stub() {
            @Override
            public int deliver(Bundle sessionInfo) {
                return sessionInfo == null ? -1 : sessionInfo.getInt("events");
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.facebook.ppml.receiver.IReceiverService");
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                int result = deliver(bundle);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("events", 3);

        ReceiverService proxy = ReceiverService.Stub.asInterface(stub);

        assertEquals(3, proxy.deliver(bundle));
        assertEquals(-1, proxy.deliver(null));
    }
}
