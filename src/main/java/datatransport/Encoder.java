/*
 * Interface that maps an app-side payload to the form that is sent.
 */
package datatransport;

/** Turns a payload into its wire form (for events, the bytes that are sent). */
public interface Encoder {
    Object apply(Object payload);
}
