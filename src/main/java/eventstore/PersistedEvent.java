/*
 * An event read back from the store: its row id, the transport context it belongs to and the event
 * itself, all fixed at construction.
 */
package eventstore;

import support.EventBuilder;
import transport.TransportTarget;

public final class PersistedEvent {
    public final long id;
    public final TransportTarget transportContext;
    public final EventBuilder.Event event;

    public PersistedEvent(long id, TransportTarget transportContext, EventBuilder.Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
