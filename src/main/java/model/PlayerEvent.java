/*
 * Immutable message naming a target video page by position and an action string; the two-argument
 * constructor leaves muted false, so only the three-argument form carries the mute state.
 */
package model;

/**
 * A command from the viewer to the video page at {@code position}: start, pause, playing, mute,
 * nomute or exit. Posted on the default EventBus.
 */
public class PlayerEvent {
    private final int position;
    private final String action;
    private final boolean muted;

    public PlayerEvent(int position, String action) {
        this(position, action, false);
    }

    public PlayerEvent(int position, String action, boolean muted) {
        this.position = position;
        this.action = action;
        this.muted = muted;
    }

    public int getPosition() { return position; }
    public String getAction() { return action; }
    public boolean isMuted() { return muted; }
}
