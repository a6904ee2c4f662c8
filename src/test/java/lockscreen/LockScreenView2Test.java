/*
 * Drives the lock-screen notification centre end to end under Robolectric. It starts the overlay
 * service and the notification listener, posts three notifications from two packages, and opens
 * the centre with a pull on the top strip. It then checks grouping, clearing one row, expanding
 * and folding a group, clearing all with a pull-down, and the wallpaper cards reached by a hold.
 * All the steps share one service, listener, list and timestamp t, and each step starts from the
 * state the one before it left.
 */
package lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import settings.AppPreferences;
import settings.WidgetConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenView2Test {

    /**
     * Builds a notification on channel "c" whose content text is the title plus " text". Tag and
     * override group key are null, and postTime decides on which side of the "older" marker the
     * row lands.
     */
    private static StatusBarNotification sbn(String pkg, int id, String title, long postTime) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(title + " text").build();
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n,
                Process.myUserHandle(), null, postTime);
    }

    /**
     * Depth-first walk that adds the text of each shown TextView. isShown is false if the view or
     * any ancestor is not visible, so texts in folded or hidden rows are left out, which the "Mail
     * two" assertions depend on.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Twenty rounds of moving the paused main looper on by 200 ms, 4 s of simulated time in all,
     * with a short real sleep between rounds so that work posted from other threads can reach the
     * main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Test
    public void postedNotificationsShowGroupedAndDismissAndClearAllCancel() throws Exception {
        // Grants overlay permission in Robolectric's shadow settings before the service is created
        // and started.
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1).get();
        NotificationServiceCustom listener = Robolectric.buildService(NotificationServiceCustom.class).create().get();
        // Called by hand, because Robolectric does not bind the listener to the system.
        listener.onListenerConnected();
        // One hour back: both mails are an hour old, the second a second older, while the chat is
        // current, so the chat is the recent row and the mails fall under the older marker.
        long old = System.currentTimeMillis() - 60 * 60 * 1000L;
        StatusBarNotification[] posted = {
                sbn("com.example.mail", 1, "Mail one", old),
                sbn("com.example.mail", 2, "Mail two", old - 1000),
                sbn("com.example.chat", 3, "Chat now", System.currentTimeMillis()),
        };
        for (StatusBarNotification s : posted) {
            // Adding each notification to the shadow's active set as well makes
            // getActiveNotifications list it and gives the later cancels something to remove.
            shadowOf(listener).addActiveNotification(s);
            listener.onNotificationPosted(s);
        }
        settle();

        // The accessibility strip at the top edge opens the notification centre by a pull down
        // (for a user who has seen its one-time tutorial, whose pulse runs until dismissed).
        AppPreferences.getInstance().clearFirstTimeFor("tutorial_id_ls_custom_ls");
        CenterExtView strip = new CenterExtView(service);
        long t = System.currentTimeMillis();
        // Down at y=0 and up at y=400 100 ms later make a 400-pixel pull down the strip.
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
        settle();

        LockScreenView2 nc = service.notificationCenter;
        assertTrue(nc.isShown());
        RecyclerView list = nc.binding.rvNotifications;
        // An explicit measure and layout at 1080x2400 bind the rows, so
        // findViewHolderForAdapterPosition and collectTexts see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        // Header, the recent chat row, the "older" marker, one group for the two mails.
        assertEquals(4, list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Chat now"));
        assertTrue(texts.toString(), texts.contains("Mail one"));
        // While the group is folded, only its first mail is shown.
        assertFalse(texts.toString(), texts.contains("Mail two"));

        // "Clear" under the chat row cancels that notification through the listener.
        View chatRow = list.findViewHolderForAdapterPosition(1).itemView;
        View clear = chatRow.findViewById(com.ralrefen.openlauncher.R.id.id_7f0a08c9);
        assertNotNull(clear);
        clear.performClick();
        settle();
        // Only the two mails remain active.
        assertEquals(2, listener.getActiveNotifications().length);
        for (StatusBarNotification s : listener.getActiveNotifications()) {
            assertEquals("com.example.mail", s.getPackageName());
        }

        // A tap on the mail group expands it under its title, and the title's collapse folds it.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(com.ralrefen.openlauncher.R.id.id_7f0a06cd).performClick();
        settle();
        // Laying out again after each change binds the adapter's updates before the texts are
        // collected.
        list.layout(0, 0, 1080, 2400);
        texts.clear();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Mail one") && texts.contains("Mail two"));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(com.ralrefen.openlauncher.R.id.id_7f0a04be).performClick();
        settle();
        list.layout(0, 0, 1080, 2400);
        texts.clear();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Mail one"));
        assertFalse(texts.toString(), texts.contains("Mail two"));

        // Pulling the list down clears all: the rest is cancelled through the listener too.
        list.layout(0, 0, 1080, 2400);
        // A 200-pixel downward move inside the centre, from y=100 to y=300, is the pull that
        // clears everything left.
        nc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        nc.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 300, 0));
        settle();
        assertEquals(0, listener.getActiveNotifications().length);

        // Over the cleared stack a hold opens the wallpaper cards (for a user past their tutorial);
        // swiping away the only one, the one in use, leaves the add card.
        AppPreferences.getInstance().clearFirstTimeFor("tutorial_id_ls_custom_ls1");
        // Seeds one single-mode wallpaper record so that the card pager has a card for it.
        Application.getInstance().getDatabase().addWallpaper(
                new WallpaperDBItem(1L, WidgetConfig.WallpaperMode.SINGLE, "/sdcard/w.png", 1));
        // Only a down is sent, and the settle that follows supplies the elapsed time that turns it
        // into a hold.
        nc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 1500, 0));
        settle();
        assertEquals(View.VISIBLE, nc.binding.customizeLayout.getVisibility());
        ViewPager pager = nc.binding.wallpaperPager;
        // The pager is measured and laid out by hand so that its first card exists as child 0.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1600);
        View card = pager.getChildAt(0);
        // An upward drag of 500 pixels on the first card, from y=800 to y=300, followed by a
        // release at 300.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 800, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 540, 300, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 540, 300, 0));
        settle();
        // The swiped card's record is gone from the database.
        assertTrue(Application.getInstance().getDatabase().getWallpapers().isEmpty());
        // The one card left is the add card.
        assertEquals(1, pager.getAdapter().getCount());
    }
}
