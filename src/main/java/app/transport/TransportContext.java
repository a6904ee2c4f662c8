/*
 * Describes where events go: a backend name, a priority and optional extra bytes, built through
 * TransportContextImpl's builder.
 */
package app.transport;

import android.util.Base64;

public abstract class TransportContext {
    public abstract String getBackendName();

    public abstract datatransport.Priority getPriority();

    public abstract byte[] getExtras();

    public boolean hasPayload() {
        // True for any non-null extras, including an empty array.
        return getExtras() != null;
    }

    public abstract static class TransportContextBuilder {

        public abstract TransportContextBuilder setBackendName(String backendName);

        public abstract TransportContextBuilder setPriority(datatransport.Priority priority);

        public abstract TransportContextBuilder setExtras(byte[] extra);

        public abstract TransportContext build();
    }

    /**
     * Keeps backend name and extras and changes only the priority.
     */
    public TransportContext withPriority(datatransport.Priority priority) {
        return newBuilder()
                .setBackendName(getBackendName())
                .setPriority(priority)
                .setExtras(getExtras())
                .build();
    }

    /** Creates a new builder. */
    public static TransportContextBuilder newBuilder() {
        // Priority is DEFAULT unless the caller sets another.
        return new TransportContextImpl.Builder().setPriority(datatransport.Priority.DEFAULT);
    }

    @Override
    public final String toString() {
        // Extras print as one-line Base64, or as an empty string when null; bytes 1, 2, 3 print as
        // AQID.
        return String.format(
                "TransportContext(%s, %s, %s)",
                getBackendName(),
                getPriority(),
                getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
    }
}
