/*
 * Calls ReceiverService's deliver through a binder that looks remote. It checks that a Bundle is
 * marshalled across and that the stub's int result comes back.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.notification.INotificationSideChannelTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReceiverServiceTest {
    @Test
    public void deliverMarshalsTheBundleAndReturnsTheStubsResult() throws Exception {
        ReceiverService.Stub stub = new ReceiverService.Stub() {
            @Override
            public int deliver(Bundle sessionInfo) {
                // Returning -1 for null lets the second call show that a null bundle arrives as
                // null.
                return sessionInfo == null ? -1 : sessionInfo.getInt("events");
            }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("events", 3);

        // remote hides the local interface, so each call goes through transact.
        ReceiverService proxy = ReceiverService.Stub.asInterface(INotificationSideChannelTest.remote(stub.asBinder()));

        assertEquals(3, proxy.deliver(bundle));
        assertEquals(-1, proxy.deliver(null));
    }
}
