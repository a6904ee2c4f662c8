/*
 * Works through AudioManager only: it reads whether any music is playing and sends media key
 * presses, without knowing which app answers them.
 */
package settings;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * Plays and pauses whatever media player is active, through media key events.
 */
public class MusicControl {

    public static void queryPlaying(Context context, PlayStateCallback callback) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Answers at once on the calling thread; a missing AudioManager counts as not playing.
        callback.onResult(am != null && am.isMusicActive());
    }

    public static void pause(Context context) {
        sendKey(context, KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public static void play(Context context) {
        sendKey(context, KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    private static void sendKey(Context context, int keyCode) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        // A down followed by an up makes one full press, which goes to whichever player currently
        // receives media keys.
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
