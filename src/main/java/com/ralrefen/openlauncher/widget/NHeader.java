/*
 * Stacks a large time text, a date text and a media button, and keeps the button's label in step
 * with a locally tracked playing flag. setMpState shows or hides the button and reads the player's
 * actual state asynchronously. A tap flips the flag, tells MusicControl to play or pause and
 * forwards the new state to the controller given in the last setMpState call. refresh pulls the
 * time and date strings from AppPreferences, and applyTint recolours all three texts.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;

import app.view.MpController;
import settings.AppPreferences;
import settings.MusicControl;

/**
 * Header row of the notification centre: time and date, and a media card while a player is
 * active, whose button plays or pauses and reports the state to the MpController.
 */
public class NHeader extends LinearLayout {
    final TextView tvTime;
    final TextView tvDate;
    final TextView mpButton;
    private MpController controller;
    /**
     * Last known playback state, set by queryPlaying or by a tap; toggleMusic uses it to decide
     * between play and pause.
     */
    private boolean playing;
    private boolean tinted;

    public NHeader(Context context) {
        this(context, null);
    }

    public NHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvTime = new TextView(context);
        tvTime.setTextSize(56);
        tvDate = new TextView(context);
        tvDate.setTextSize(16);
        mpButton = new TextView(context);
        mpButton.setTextSize(16);
        mpButton.setVisibility(GONE);
        addView(tvTime);
        addView(tvDate);
        addView(mpButton);
        // The button is clickable only while visible, that is after setMpState(true, ...).
        mpButton.setOnClickListener(v -> toggleMusic());
        // Starts untinted, with dark grey texts.
        applyTint(false);
    }

    private void toggleMusic() {
        // The new state is taken from the flag, not queried, so the label and controller update
        // straight after the play or pause call.
        boolean nowPlaying = !playing;
        if (nowPlaying) {
            MusicControl.play(getContext());
        } else {
            MusicControl.pause(getContext());
        }
        playing = nowPlaying;
        mpButton.setText(nowPlaying ? R.string.media_pause : R.string.media_play);
        // controller may be null before setMpState runs; a tap then changes only playback and the
        // label.
        if (controller != null) {
            controller.onStateChanged(nowPlaying ? MpController.MediaStatePlaying : MpController.MediaStatePaused);
        }
    }

    /** active: a media session exists; the card then shows play or pause by the player's state. */
    public void setMpState(boolean active, MpController controller) {
        // The controller is stored even when inactive, so later taps report to the latest one
        // passed.
        this.controller = controller;
        if (!active) {
            mpButton.setVisibility(GONE);
            return;
        }
        mpButton.setVisibility(VISIBLE);
        // The answer is applied through post(), so the flag and label change on the UI thread
        // whatever thread delivers the callback.
        MusicControl.queryPlaying(getContext(), isPlaying -> post(() -> {
            playing = isPlaying;
            mpButton.setText(isPlaying ? R.string.media_pause : R.string.media_play);
        }));
    }

    public void refresh() {
        // Reads both strings through the AppPreferences singleton; the shown time changes only
        // when this is called again.
        setTimeAndDate(AppPreferences.getInstance().getCurrentTime(), AppPreferences.getInstance().getDateText());
    }

    public void setTimeAndDate(String time, String date) {
        tvTime.setText(time);
        tvDate.setText(date);
    }

    public void setTinted(boolean tinted) {
        // Stores the flag only; colours change through applyTint.
        this.tinted = tinted;
    }

    /** Over the wallpaper (tinted) the texts are white, otherwise dark. */
    public void applyTint(boolean tinted) {
        this.tinted = tinted;
        int color = tinted ? Color.WHITE : Color.DKGRAY;
        tvTime.setTextColor(color);
        tvDate.setTextColor(color);
        mpButton.setTextColor(color);
    }
}
