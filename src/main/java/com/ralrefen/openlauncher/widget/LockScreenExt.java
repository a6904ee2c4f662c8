/*
 * Builds a vertical column of notification cards from items, each a blur background with the title
 * and message of the first notification in one SbnExtNew. refresh() discards and rebuilds every
 * card; clear() and expand() switch between showing this stack and hiding it, with state recording
 * which happened last. Taps, long presses and expansion go to a LockScreenExtListener; with none
 * set they do nothing. A music row, hidden until setMusicState is called, always stays the first
 * child.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Color;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SbnExtNew;

import java.util.ArrayList;

import app.view.LockScreenExtListener;
import app.view.MpController;

/**
 * The stack of the newest (up to three) notifications that the notification centre shows after
 * its list is pulled away. Tapping a card opens it, a long press opens its settings, pulling up
 * (expand) brings the full list back.
 */
public class LockScreenExt extends LinearLayout {
    /** SbnExtNew rows shown, filled by the notification centre. */
    public ArrayList items = new ArrayList();
    /** 0 while stacked, 1 once expanded back into the list. */
    public int state = 0;
    /**
     * Null until setLockScreenExtListener; every use checks for null.
     */
    private LockScreenExtListener listener;
    /**
     * Created once and re-added on every refresh, so its text and visibility survive rebuilding.
     */
    private final TextView musicRow;

    public LockScreenExt(Context context) {
        this(context, null);
    }

    public LockScreenExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        musicRow = new TextView(context);
        musicRow.setTextColor(Color.WHITE);
        musicRow.setVisibility(GONE);
    }

    public void setLockScreenExtListener(LockScreenExtListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the cards from items. */
    public void refresh() {
        // Removing all views also drops the music row, which is why it is added back first.
        removeAllViews();
        addView(musicRow);
        // 12 dp in pixels, e.g. 36 px at density 3; half of it becomes the gap under each card.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (Object o : items) {
            SbnExtNew item = (SbnExtNew) o;
            // Groups with no notifications get no card.
            if (item.getList().isEmpty()) continue;
            // Captured per card, so the handlers open the notification shown when the card was
            // built, even if items changes later.
            StatusBarNotification sbn = item.getList().get(0);
            FrameLayout card = new FrameLayout(getContext());
            card.addView(new BlurViewNotification(getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView text = new TextView(getContext());
            text.setTextColor(Color.WHITE);
            text.setPadding(pad, pad, pad, pad);
            CharSequence title = item.getTitle();
            CharSequence msg = item.getMsg();
            // Without a message only the title shows; otherwise the title, empty when null, and
            // the message go on two lines.
            text.setText(TextUtils.isEmpty(msg) ? title : TextUtils.concat(title == null ? "" : title, "\n", msg));
            card.addView(text);
            card.setOnClickListener(v -> {
                if (listener != null) listener.onOpenNotification(sbn);
            });
            card.setOnLongClickListener(v -> {
                if (listener != null) listener.onOpenSettings(sbn);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = pad / 2;
            addView(card, lp);
        }
    }

    /**
     * The list was pulled away: with clearAll the stack of the newest cards shows in its place;
     * otherwise the stack hides too.
     */
    public void clear(boolean clearAll) {
        state = 0;
        // Even with clearAll, an empty items list hides the stack instead of showing an empty one.
        if (clearAll && !items.isEmpty()) {
            refresh();
            // Alpha is forced to 1, so a stack left faded earlier shows fully opaque.
            setAlpha(1);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /** Pulled up: the stack goes and the full list is loaded again. */
    public void expand() {
        state = 1;
        setVisibility(GONE);
        // Reloading the list is left to the listener's onListChanged; with no listener the stack
        // only hides.
        if (listener != null) listener.onListChanged();
    }

    /** Shows a playing / paused row above the cards. */
    public void setMusicState(int musicPlayerState) {
        // Any state other than MediaStatePlaying reads as paused, and once shown the row stays
        // visible through later refreshes.
        musicRow.setVisibility(VISIBLE);
        musicRow.setText(musicPlayerState == MpController.MediaStatePlaying ? R.string.media_playing : R.string.media_paused);
    }
}
