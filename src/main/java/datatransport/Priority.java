/*
 * Enum constants compared by identity; their declared order sets ordinal() and compareTo.
 */
package datatransport;

/** Delivery priority of a transport context. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
