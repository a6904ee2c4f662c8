/*
 * Carries one action string from the sender to bus subscribers; it cannot change after
 * construction.
 */
package model;

/** Posted on {@link messaging.MessageBus} when a ringing alarm is stopped (action "stopAlarm"). */
public class AlarmEvent {
    private final String action;

    public AlarmEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
