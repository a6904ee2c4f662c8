/*
 * Builds an EventData with fields and typed extras, checks that a toBuilder copy is equal, and
 * reads the extras back. It then builds an EventProcessor whose transformer and encoder turn the
 * event's payload into bytes. That processor's transport context carries the priority.
 */
package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class EventDataTest {
    @Test
    public void eventBuiltEncodedAndReadBackKeepsItsFields() {
        EventData event = EventData.newBuilder()
                .setTransportName("cct")
                .setName("launch")
                .setCode(7)
                .setPayload("hello".getBytes(StandardCharsets.UTF_8))
                .setPriority(EventPriority.HIGHEST)
                .setEventMillis(1000L)
                .setUptimeMillis(20L)
                .putInt("count", 42)
                .putLong("size", 1L << 40)
                .putString("screen", "home")
                .build();

        EventData copy = event.toBuilder().build();
        assertEquals(event, copy);
        assertEquals(42, copy.getInt("count"));
        // 1L << 40 is 1099511627776, outside int range, so this checks that the long is kept
        // whole.
        assertEquals(1L << 40, copy.getLong("size"));
        assertEquals("home", copy.getString("screen"));
        // A missing key reads back as the empty string, not null.
        assertEquals("", copy.getString("missing"));
        // Puts on a builder made from an event leave that event unchanged.
        assertNotEquals(event, event.toBuilder().putInt("count", 1).build());

        // encode passes the event's "hello" payload through the encoder, which upper-cases it, so
        // "HELLO" comes out. The raw "raw" event is not what gets encoded.
        EventProcessor processor = EventProcessor.newBuilder()
                .setEvent(datatransport.Event.of("raw"))
                .setTransformer(event::getPayload)
                .setEncoder(payload -> new String((byte[]) payload, StandardCharsets.UTF_8).toUpperCase()
                        .getBytes(StandardCharsets.UTF_8))
                .setTransportContext(TransportContext.newBuilder().setBackendName("cct").build()
                        .withPriority(datatransport.Priority.HIGHEST))
                .setBackendName("cct")
                .build();
        assertArrayEquals("HELLO".getBytes(StandardCharsets.UTF_8), processor.encode());
        // withPriority sets HIGHEST on the context, and getTransportContext returns that context.
        assertEquals(datatransport.Priority.HIGHEST, processor.getTransportContext().getPriority());
        assertEquals("cct", processor.getTransportContext().getBackendName());
    }
}
