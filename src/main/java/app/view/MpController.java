/*
 * Receives player state changes as an int, either MediaStatePaused (0) or MediaStatePlaying (1).
 */
package app.view;

/**
 * Receives the media player state from the notification centre's header card
 * (one of MediaStatePlaying / MediaStatePaused).
 */
public interface MpController {
    int MediaStatePaused = 0;
    int MediaStatePlaying = 1;

    void onStateChanged(int musicPlayerState);
}
