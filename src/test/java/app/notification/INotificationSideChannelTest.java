package app.notification;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class INotificationSideChannelTest {
    @Test
    public void notifyThroughTheBinderReachesTheStub() throws Exception {
        List<String> received = new ArrayList<>();
        INotificationSideChannel.Stub stub = new INotificationSideChannel.Stub() {
            @Override
            public void notify(String packageName, int id, String tag, Notification notification) {
                received.add(packageName + "/" + id + "/" + tag + "/" + notification.tickerText);
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                int id = data.readInt();
                String tag = data.readString();
                Notification notification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
                notify(packageName, id, tag, notification);
                return true;
            }
        };
        Notification notification = new Notification();
        notification.tickerText = "ticker";

        INotificationSideChannel.Stub.asInterface(stub).notify("com.example", 5, "t", notification);

        assertEquals("[com.example/5/t/ticker]", received.toString());
    }
}
