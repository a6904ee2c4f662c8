/*
 * Bundles an event with its transport context, backend name, transformer and encoder, built
 * through EventProcessorImpl's builder. encode turns the transformer's payload into bytes with the
 * encoder.
 */
package app.transport;

abstract class EventProcessor {

    public abstract String getBackendName();
    abstract datatransport.Encoder getEncoder();
    abstract datatransport.Transformer getTransformer();
    public abstract datatransport.Event getEvent();
    public abstract TransportContext getTransportContext();

    public static EventProcessorBuilder newBuilder() {
        return new EventProcessorImpl.Builder();
    }

    public byte[] encode() {
        // The encoder's result is cast, so it must be a byte[] or a ClassCastException follows.
        return (byte[]) getEncoder().apply(getTransformer().getPayload());
    }

    public abstract static class EventProcessorBuilder {

        abstract EventProcessorBuilder setEvent(datatransport.Event event);

        abstract EventProcessorBuilder setTransformer(datatransport.Transformer transformer);

        abstract EventProcessorBuilder setEncoder(datatransport.Encoder encoder);

        public abstract EventProcessorBuilder setTransportContext(TransportContext transportContext);

        public abstract EventProcessorBuilder setBackendName(String backendName);

        public abstract EventProcessor build();
    }
}
