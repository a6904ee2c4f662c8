/*
 * One back stack entry, tying a destination and its argument bundle to an id string. The
 * two-argument constructor gives each entry a random UUID, so two entries for the same destination
 * and arguments are still different. equals and hashCode use only the id and the destination,
 * never the arguments.
 */
package app.navigation;

import android.os.Bundle;

import java.util.Objects;
import java.util.UUID;

/**
 * One entry of a back stack: a destination with its arguments and a unique id. Two entries are
 * equal when id and destination are equal.
 */
public class BackStackEntry {
    private final String id;
    private final NavDestination destination;
    private final Bundle arguments;

    public BackStackEntry(NavDestination destination, Bundle arguments) {
        this(UUID.randomUUID().toString(), destination, arguments);
    }

    public BackStackEntry(String id, NavDestination destination, Bundle arguments) {
        this.id = id;
        this.destination = destination;
        this.arguments = arguments;
    }

    public String getId() {
        return id;
    }

    public NavDestination getDestination() {
        return destination;
    }

    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public boolean equals(Object o) {
        // The other entry's id is dereferenced directly, so ids must be non-null; a null
        // destination is allowed.
        return o instanceof BackStackEntry && ((BackStackEntry) o).id.equals(id)
                && Objects.equals(((BackStackEntry) o).destination, destination);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, destination);
    }

    @Override
    public String toString() {
        return "BackStackEntry(" + id + ", " + destination + ")";
    }
}
