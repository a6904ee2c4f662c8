/*
 * Adds an immutable flag and delay to an ActionEvent. Both are fixed by the constructors and only
 * read back through their getters.
 */
package settings;

/**
 * An action event with a flag and a delay in ms (e.g. show the touch panel after 1000 ms).
 * Being an ActionEvent, it reaches ActionEvent subscribers too.
 */
public class BusMessage extends ActionEvent {
    private final boolean flag;
    private final int delay;

    public BusMessage(String action) {
        // The short form stands for flag false and delay 0.
        this(action, false, 0);
    }

    public BusMessage(String action, boolean flag, int delay) {
        super(action);
        this.flag = flag;
        this.delay = delay;
    }

    public boolean getFlag() {
        return flag;
    }

    public int getDelay() {
        return delay;
    }
}
