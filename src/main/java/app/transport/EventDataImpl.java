/*
 * An immutable event record made by its nested Builder: the builder collects fields through
 * chained setters and build copies them into a new EventDataImpl. The arrays, the map and the
 * boxed values are stored by reference, so later changes to an array that was passed in show
 * through the built object. equals and hashCode compare the arrays by content and every other
 * field by value. Two separately built events with equal data are therefore equal and work as the
 * same map key.
 */
package app.transport;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/** The value class behind {@link EventData}: its fields as built, compared by value. */
final class EventDataImpl extends EventData {
    private final String name;
    private final Integer code;
    private final byte[] payload;
    private final byte[] payloadBytes;
    private final String transportName;
    private final Integer sequence;
    private final EventPriority priority;
    private final long eventMillis;
    private final long uptimeMillis;
    /**
     * This is a raw Map, and its entries are neither copied nor checked by type.
     */
    private final Map params;

    private EventDataImpl(Builder b) {
        name = b.name;
        code = b.code;
        payload = b.payload;
        payloadBytes = b.payloadBytes;
        transportName = b.transportName;
        sequence = b.sequence;
        priority = b.priority;
        eventMillis = b.eventMillis;
        uptimeMillis = b.uptimeMillis;
        params = b.params;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public byte[] getPayloadBytes() {
        return payloadBytes;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public Integer getSequence() {
        return sequence;
    }

    @Override
    public EventPriority getPriority() {
        return priority;
    }

    @Override
    public long getEventMillis() {
        return eventMillis;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    protected Map getParams() {
        return params;
    }

    /**
     * Only another EventDataImpl can be equal, even if some other EventData subclass reports the
     * same values.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventDataImpl)) {
            return false;
        }
        EventDataImpl e = (EventDataImpl) o;
        // Arrays.equals is needed because byte[] keeps identity equality; with Objects.equals, two
        // events built from separate copies of the same payload would differ. Every reference
        // field treats null as equal to null, and priority is an enum, so == is enough.
        return Objects.equals(name, e.name) && Objects.equals(code, e.code)
                && Arrays.equals(payload, e.payload) && Arrays.equals(payloadBytes, e.payloadBytes)
                && Objects.equals(transportName, e.transportName) && Objects.equals(sequence, e.sequence)
                && priority == e.priority && eventMillis == e.eventMillis && uptimeMillis == e.uptimeMillis
                && Objects.equals(params, e.params);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content-based equals; hashing the
        // arrays themselves would give equal events different hashes.
        return Objects.hash(name, code, Arrays.hashCode(payload), Arrays.hashCode(payloadBytes),
                transportName, sequence, priority, eventMillis, uptimeMillis, params);
    }

    /**
     * Collects the fields of one event; every setter returns this for chaining, unset references
     * stay null and unset times stay 0. build can be called more than once, and each result shares
     * the same arrays and map.
     */
    static final class Builder extends EventDataBuilder {
        private String name;
        private Integer code;
        private byte[] payload;
        private byte[] payloadBytes;
        private String transportName;
        private Integer sequence;
        private EventPriority priority;
        private long eventMillis;
        private long uptimeMillis;
        private Map params;

        @Override
        public EventDataBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public EventDataBuilder setCode(Integer code) {
            this.code = code;
            return this;
        }

        @Override
        public EventDataBuilder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public EventDataBuilder setPayloadBytes(byte[] payload) {
            this.payloadBytes = payload;
            return this;
        }

        @Override
        public EventDataBuilder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public EventDataBuilder setSequence(Integer sequence) {
            this.sequence = sequence;
            return this;
        }

        @Override
        public EventDataBuilder setPriority(EventPriority priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public EventDataBuilder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public EventDataBuilder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        /**
         * The map is set and read back through protected methods, so only subclasses and this
         * package can change it before build.
         */
        @Override
        protected EventDataBuilder setParams(Map params) {
            this.params = params;
            return this;
        }

        @Override
        protected Map getParams() {
            return params;
        }

        @Override
        public EventData build() {
            return new EventDataImpl(this);
        }
    }
}
