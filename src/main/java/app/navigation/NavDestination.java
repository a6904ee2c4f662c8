/*
 * A value object for a navigation target that is compared and hashed by both its numeric id and
 * its label. Two destinations with the same id but different labels are therefore not equal.
 */
package app.navigation;

import java.util.Objects;

/** A screen the app can navigate to: its id and label. */
public class NavDestination {
    private final int id;
    private final String label;

    public NavDestination(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        // The label may be null; Objects.equals treats two null labels as equal.
        return o instanceof NavDestination && ((NavDestination) o).id == id
                && Objects.equals(((NavDestination) o).label, label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label);
    }

    @Override
    public String toString() {
        return "NavDestination(" + id + ", " + label + ")";
    }
}
