/*
 * Immutable event-kind value compared by name, so it works as a map key and two instances with the
 * same name are equal.
 */
package datatransport;

/** Names the kind of event a processor sends (for example "proto" or "json"). */
public final class Event {
    private final String name;

    private Event(String name) {
        this.name = name;
    }

    public static Event of(String name) {
        return new Event(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both use only the name, so they stay consistent.
        return o instanceof Event && ((Event) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Event(" + name + ")";
    }
}
