/*
 * An immutable holder, made by its nested Builder, that keeps together the backend name, event,
 * transformer, encoder and transport context for one event. The builder's setters each store one
 * value and return this, and build copies them all into a new instance. Unlike the other value
 * classes here it overrides neither equals nor hashCode, so instances compare by identity.
 */
package app.transport;

/** The value class behind {@link EventProcessor}: backend, event kind, payload holder and encoder. */
final class EventProcessorImpl extends EventProcessor {
    private final String backendName;
    private final datatransport.Encoder encoder;
    private final datatransport.Transformer transformer;
    private final datatransport.Event event;
    private final TransportContext transportContext;

    private EventProcessorImpl(Builder b) {
        backendName = b.backendName;
        encoder = b.encoder;
        transformer = b.transformer;
        event = b.event;
        transportContext = b.transportContext;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    /**
     * The encoder and transformer getters are package-private, so only code in this package can
     * reach them.
     */
    @Override
    datatransport.Encoder getEncoder() {
        return encoder;
    }

    @Override
    datatransport.Transformer getTransformer() {
        return transformer;
    }

    @Override
    public datatransport.Event getEvent() {
        return event;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    /**
     * The event, transformer and encoder setters are package-private, while the backend name and
     * transport context setters are public. No field is required, so build may return an instance
     * with null members.
     */
    static final class Builder extends EventProcessorBuilder {
        private String backendName;
        private datatransport.Encoder encoder;
        private datatransport.Transformer transformer;
        private datatransport.Event event;
        private TransportContext transportContext;

        @Override
        EventProcessorBuilder setEvent(datatransport.Event event) {
            this.event = event;
            return this;
        }

        @Override
        EventProcessorBuilder setTransformer(datatransport.Transformer transformer) {
            this.transformer = transformer;
            return this;
        }

        @Override
        EventProcessorBuilder setEncoder(datatransport.Encoder encoder) {
            this.encoder = encoder;
            return this;
        }

        @Override
        public EventProcessorBuilder setTransportContext(TransportContext transportContext) {
            this.transportContext = transportContext;
            return this;
        }

        @Override
        public EventProcessorBuilder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public EventProcessor build() {
            return new EventProcessorImpl(this);
        }
    }
}
