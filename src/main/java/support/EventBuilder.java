/*
 * Mutable builder for events, and the immutable Event it builds. toBuilder turns an event back
 * into a builder so it can be changed and rebuilt. Metadata keeps insertion order throughout.
 */
package support;

import encoding.PayloadEncoding;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBuilder {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public PayloadEncoding encoding;
    public byte[] payload;
    public Integer code;
    public final Map<String, String> metadata = new LinkedHashMap<>();

    /**
     * A repeated name replaces the value but keeps its first position; the method returns this so
     * calls can be chained.
     */
    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public Event build() {
        return new Event(this);
    }

    public static final class Event {
        public final String transportName;
        public final long eventMillis;
        public final long uptimeMillis;
        public final PayloadEncoding encoding;
        /**
         * Holds the builder's array itself, not a copy, so later writes to that array show in the
         * event.
         */
        public final byte[] payload;
        public final Integer code;
        public final Map<String, String> metadata;

        Event(EventBuilder builder) {
            transportName = builder.transportName;
            eventMillis = builder.eventMillis;
            uptimeMillis = builder.uptimeMillis;
            encoding = builder.encoding;
            payload = builder.payload;
            code = builder.code;
            // The metadata is copied and then wrapped, so later addMetadata calls on the builder
            // don't reach built events, and a put on the event's map throws
            // UnsupportedOperationException.
            metadata = Collections.unmodifiableMap(new LinkedHashMap<>(builder.metadata));
        }

        public EventBuilder toBuilder() {
            EventBuilder builder = new EventBuilder();
            builder.transportName = transportName;
            builder.eventMillis = eventMillis;
            builder.uptimeMillis = uptimeMillis;
            builder.encoding = encoding;
            builder.payload = payload;
            builder.code = code;
            builder.metadata.putAll(metadata);
            return builder;
        }
    }
}
