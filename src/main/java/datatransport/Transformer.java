/*
 * Interface that exposes an event's payload before an Encoder turns it into its wire form.
 */
package datatransport;

/** Holds the payload of an event in its app form, before encoding. */
public interface Transformer {
    Object getPayload();
}
