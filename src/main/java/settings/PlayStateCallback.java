/*
 * Single-method callback, so MusicControl callers can pass a lambda.
 */
package settings;

/**
 * Answer of MusicControl.queryPlaying; may come on any thread.
 */
public interface PlayStateCallback {
    void onResult(boolean isPlaying);
}
