/*
 * Holds one action string, fixed at construction and read back through getAction.
 */
package settings;

/** An EventBus event naming an action, e.g. "action_change_darkmode". */
public class ActionEvent {
    private final String action;

    public ActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
