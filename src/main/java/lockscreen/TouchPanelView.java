/*
 * Builds two overlay views: a full-screen dimmed panel inflated from ThemePanelBinding, and a
 * separate round view, exposed as the button field, that opens it. setOpen toggles them so one
 * shows while the other is gone. Eight icon slots are filled from the page tags in AppPreferences
 * each time the panel opens; the ten image slots, four tiles and empty or long-pressed icon slots
 * each close the panel and start an activity. While attached it listens on the default EventBus,
 * whose messages bring the button back or open or close the panel after a delay.
 */
package lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huyanh.base.view.ImageViewExt;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsWallpaper;
import com.ralrefen.openlauncher.activity.settings.TouchChooseAppActivity;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivityPreview;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.service.OverlayService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.ThemePanelBinding;
import settings.AppManager;
import settings.AppPreferences;
import settings.BusMessage;
import settings.HomeIntentFactory;
import settings.WidgetConfig;

/**
 * The touch panel over other apps, opened by its round touch button: app slots (each holds the app
 * picked for it in TouchChooseAppActivity, stored as its page tag), the built-in wallpapers and
 * the tiles. Outside taps and back close it.
 */
@SuppressLint("ViewConstructor")
public class TouchPanelView extends FrameLayout {
    public final ThemePanelBinding binding;
    public final View button;
    /**
     * The eight app slots in order; the index is the position passed to TouchChooseAppActivity and
     * to getPageTag.
     */
    private final ImageViewExt[] iconSlots;

    public TouchPanelView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        binding = ThemePanelBinding.inflate(LayoutInflater.from(context), this, true);
        // A click that no child consumes, i.e. on the dimmed area, closes the panel.
        setOnClickListener(v -> setOpen(false));
        iconSlots = new ImageViewExt[]{binding.iconSlot1, binding.iconSlot2, binding.iconSlot3, binding.iconSlot4,
                binding.iconSlot5, binding.iconSlot6, binding.iconSlot7, binding.iconSlot8};
        for (int i = 0; i < iconSlots.length; i++) {
            // Copied into a final local so each lambda keeps its own slot number.
            final int position = i;
            iconSlots[i].setOnClickListener(v -> {
                // The tag is the App set by loadSlots; null means the slot is empty, so a tap
                // starts the chooser instead of launching.
                if (v.getTag() == null) {
                    choose(position);
                } else {
                    setOpen(false);
                    HomeIntentFactory.launchApp(getContext(), (App) v.getTag());
                }
            });
            // A long press always opens the chooser, so a filled slot can be replaced.
            iconSlots[i].setOnLongClickListener(v -> {
                choose(position);
                return true;
            });
        }
        ImageViewExt[] imageSlots = {binding.imageSlot1, binding.imageSlot2, binding.imageSlot3, binding.imageSlot4,
                binding.imageSlot5, binding.imageSlot6, binding.imageSlot7, binding.imageSlot8, binding.imageSlot9,
                binding.imageSlot10};
        for (int i = 0; i < imageSlots.length; i++) {
            final int position = i;
            // Indexes WidgetConfig.iconResIds by slot, so that array needs at least ten entries.
            imageSlots[i].setImageResource(WidgetConfig.iconResIds[i]);
            // The preview receives the slot index as its "position" extra.
            imageSlots[i].setOnClickListener(v -> open(new Intent(getContext(), WallpaperActivityPreview.class)
                    .putExtra("position", position)));
        }
        // The tiles whose label names a screen: Settings, the two Wallpapers tiles and Icons (themes).
        binding.panelChild2.setOnClickListener(v -> open(new Intent(getContext(), SettingsActivity.class)));
        binding.panelChild6.setOnClickListener(v -> open(new Intent(getContext(), SettingsWallpaper.class)));
        binding.panelChild8.setOnClickListener(v -> open(new Intent(getContext(), SettingsWallpaper.class)));
        binding.panelChild9.setOnClickListener(v -> open(new Intent(getContext(), ThemeActivity.class)));
        // Unlike the button, no FLAG_NOT_FOCUSABLE is passed, so this window can take key focus
        // for the back handling in dispatchKeyEvent.
        setLayoutParams(OverlayService.overlayParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0));
        // Starts hidden; only the button shows until setOpen(true).
        setVisibility(GONE);

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xAA3A3A3C);
        // A 3 dp outline, converted to pixels.
        dot.setStroke((int) (3 * getResources().getDisplayMetrics().density), 0xDDFFFFFF);
        button = new View(context);
        button.setBackground(dot);
        button.setOnClickListener(v -> setOpen(true));
        // A 52 dp square in pixels, placed at the middle of the end edge.
        int size = (int) (52 * getResources().getDisplayMetrics().density);
        button.setLayoutParams(OverlayService.overlayParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
    }

    /** Shows the panel with the apps now stored for its slots, or hides it behind the button. */
    public void setOpen(boolean open) {
        // Slots are reloaded on every open so picks made in the chooser since the last open show
        // up.
        if (open) loadSlots();
        setVisibility(open ? VISIBLE : GONE);
        button.setVisibility(open ? GONE : VISIBLE);
    }

    private void loadSlots() {
        for (int i = 0; i < iconSlots.length; i++) {
            String tag = AppPreferences.getInstance().getPageTag(i);
            // The tag is split at its first '-' into the two strings passed to findAppByComponent;
            // e.g. "a.b-a.b.Main" gives "a.b" and "a.b.Main". A tag with no '-' leaves the slot
            // empty.
            int split = tag.indexOf('-');
            App app = split < 0 ? null : AppManager.getInstance(getContext())
                    .findAppByComponent(tag.substring(0, split), tag.substring(split + 1));
            iconSlots[i].setTag(app);
            // Cleared first so an empty or unresolved slot does not keep the previous icon.
            iconSlots[i].setImageDrawable(null);
            if (app != null) app.loadIconApp(iconSlots[i]);
        }
    }

    /** Hides the panel and its button while the app chooser is open; its bus messages bring them back. */
    private void choose(int position) {
        open(new Intent(getContext(), TouchChooseAppActivity.class).putExtra("position", position));
        // open calls setOpen(false), which shows the button again; this hides it for as long as
        // the chooser is open.
        button.setVisibility(GONE);
    }

    private void open(Intent intent) {
        // Closes the panel first, which also brings back the button.
        setOpen(false);
        // The flag lets startActivity work from a context that is not an activity.
        getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Delivered on the main thread, so the handlers can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        switch (event.getAction()) {
            // Shows only the button, leaving the panel's state as it is.
            case "action_resume_touch_panel":
                button.setVisibility(VISIBLE);
                break;
            case "action_show_touch_panel":
                // e.g. flag true with delay 300 opens the panel, reloading slots, 300 ms later;
                // flag false closes it.
                postDelayed(() -> setOpen(event.getFlag()), event.getDelay());
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids registering twice on a second attach, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered on detach so the bus holds no reference to a removed view.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both press and release of back are consumed so nothing behind reacts; only the release
        // closes the panel.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) setOpen(false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
