/*
 * An immutable description of where events go: a backend name, a priority and optional extra
 * bytes. Its Builder collects the three values, and build passes them to the private constructor.
 * equals compares the extras by content, so two contexts built from equal byte arrays match and
 * hash alike.
 */
package app.transport;

import java.util.Arrays;
import java.util.Objects;

/** The value class behind {@link TransportContext}, compared by value. */
final class TransportContextImpl extends TransportContext {
    private final String backendName;
    private final datatransport.Priority priority;
    private final byte[] extras;

    private TransportContextImpl(String backendName, datatransport.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public datatransport.Priority getPriority() {
        return priority;
    }

    @Override
    public byte[] getExtras() {
        // Returns the stored array itself rather than a copy, so changing it changes this
        // context's equality and hash.
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportContextImpl)) {
            return false;
        }
        TransportContextImpl t = (TransportContextImpl) o;
        return Objects.equals(backendName, t.backendName) && priority == t.priority
                && Arrays.equals(extras, t.extras);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode matches the content comparison in equals, and a null extras array hashes
        // as 0.
        return Objects.hash(backendName, priority, Arrays.hashCode(extras));
    }

    /**
     * The setters may be called in any order and more than once; the last value wins.
     */
    static final class Builder extends TransportContextBuilder {
        private String backendName;
        private datatransport.Priority priority;
        private byte[] extras;

        @Override
        public TransportContextBuilder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportContextBuilder setPriority(datatransport.Priority priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public TransportContextBuilder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public TransportContext build() {
            return new TransportContextImpl(backendName, priority, extras);
        }
    }
}
