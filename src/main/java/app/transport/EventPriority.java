/*
 * Three priority levels for an event, declared in the order DEFAULT, VERY_LOW, HIGHEST.
 */
package app.transport;

/** Priority of one event. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
