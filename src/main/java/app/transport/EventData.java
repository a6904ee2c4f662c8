/*
 * Describes a transport event as abstract getters plus a builder, with EventDataImpl supplying the
 * concrete classes. Extra parameters live in a string map. Builders write them through putInt,
 * putLong and putString, and events read them back through typed getters with defaults for missing
 * keys. newBuilder starts with an empty map, while toBuilder copies an event's fields and map into
 * a new builder.
 */
package app.transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class EventData {
    public abstract String getName();

    public abstract Integer getCode();

    public abstract byte[] getPayload();

    public abstract byte[] getPayloadBytes();

    public abstract String getTransportName();

    public abstract Integer getSequence();

    public abstract EventPriority getPriority();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    protected abstract Map getParams();

    public abstract static class EventDataBuilder {

        public abstract EventDataBuilder setName(String name);

        public abstract EventDataBuilder setCode(Integer code);

        public abstract EventDataBuilder setPayload(byte[] payload);

        public abstract EventDataBuilder setPayloadBytes(byte[] payload);

        public abstract EventDataBuilder setTransportName(String transportName);

        public abstract EventDataBuilder setSequence(Integer sequence);

        public abstract EventDataBuilder setPriority(EventPriority priority);

        public abstract EventDataBuilder setEventMillis(long eventMillis);

        public abstract EventDataBuilder setUptimeMillis(long uptimeMillis);

        protected abstract EventDataBuilder setParams(Map params);

        /**
         * Returns the backing parameter map that the put methods write to.
         */
        protected abstract Map getParams();

        public abstract EventData build();

        /**
         * Numbers are stored as decimal strings; putInt("n", 7) stores "7", which getInt parses
         * back.
         */
        public final EventDataBuilder putInt(String key, int value) {
            getParams().put(key, String.valueOf(value));
            return this;
        }

        public final EventDataBuilder putLong(String key, long value) {
            getParams().put(key, String.valueOf(value));
            return this;
        }

        /**
         * Stores the value with no conversion.
         */
        public final EventDataBuilder putString(String key, String value) {
            getParams().put(key, value);
            return this;
        }
    }

    /**
     * Copies every field; params go into a new HashMap, so changes made through the builder leave
     * this event's map untouched.
     */
    public EventDataBuilder toBuilder() {
        return new EventDataImpl.Builder()
                .setTransportName(getTransportName())
                .setCode(getCode())
                .setSequence(getSequence())
                .setName(getName())
                .setPayload(getPayload())
                .setPayloadBytes(getPayloadBytes())
                .setPriority(getPriority())
                .setEventMillis(getEventMillis())
                .setUptimeMillis(getUptimeMillis())
                .setParams(new HashMap(getParams()));
    }

    /** Create a new builder. */
    public static EventDataBuilder newBuilder() {
        // Each builder gets its own empty map, which the put methods need since they write through
        // getParams.
        Map params = new HashMap();
        return new EventDataImpl.Builder().setParams(params);
    }

    public final String getString(String key) {
        String value = (String) getParams().get(key);
        // A missing key gives "".
        return value == null ? "" : value;
    }

    public final int getInt(String key) {
        String value = (String) getParams().get(key);
        // A missing key gives 0; a stored value that is not a decimal int throws
        // NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    public final long getLong(String key) {
        String value = (String) getParams().get(key);
        // A missing key gives 0; a value that is not a decimal long throws NumberFormatException.
        return value == null ? 0L : Long.valueOf(value);
    }

    public final Map getParamsView() {
        // Writes through this view throw UnsupportedOperationException, while later changes to the
        // underlying map still show through.
        return Collections.unmodifiableMap(getParams());
    }
}
