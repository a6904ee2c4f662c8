/*
 * Sends a notify call through a binder that looks remote and checks that the stub receives every
 * argument, including the Notification's ticker text. It also checks that asInterface on the stub
 * itself hands back the stub.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class INotificationSideChannelTest {
    /** The stub's binder as another process sees it: no local interface, calls go through transact. */
    public static IBinder remote(IBinder binder) {
        // The proxy answers null to queryLocalInterface and forwards every other call to the real
        // binder, so asInterface has to marshal through transact. ReceiverServiceTest reuses this
        // helper.
        return (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[]{IBinder.class},
                (proxy, method, args) -> method.getName().equals("queryLocalInterface") ? null : method.invoke(binder, args));
    }

    @Test
    public void notifyThroughTheBinderReachesTheStub() throws Exception {
        List<String> received = new ArrayList<>();
        INotificationSideChannel.Stub stub = new INotificationSideChannel.Stub() {
            @Override
            public void notify(String packageName, int id, String tag, Notification notification) {
                received.add(packageName + "/" + id + "/" + tag + "/" + notification.tickerText);
            }
        };
        Notification notification = new Notification();
        notification.tickerText = "ticker";

        INotificationSideChannel.Stub.asInterface(remote(stub.asBinder())).notify("com.example", 5, "t", notification);

        // The joined string shows that each argument arrived unchanged.
        assertEquals("[com.example/5/t/ticker]", received.toString());
        // The stub's own binder finds its local interface, so no proxy is built.
        assertSame(stub, INotificationSideChannel.Stub.asInterface(stub));
    }
}
