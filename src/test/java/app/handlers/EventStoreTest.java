/*
 * Seeds a real SQLite database through EventStore and checks that PluginCallbackHandler(3, target,
 * store).apply(db) loads the target backend's events with their metadata, and returns nothing for
 * an unknown backend.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import eventstore.EventStore;
import eventstore.PersistedEvent;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import transport.TransportTarget;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    @Test
    public void loadsABatchOfTheTargetsEventsWithTheirMetadata() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), "events.db", 2);
        SQLiteDatabase db = store.getWritableDatabase();
        // The event rows below rely on these two getting ids 1 ('cct') and 2 ('other') in
        // insertion order.
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES ('cct', 0), ('other', 0)");
        // Events 1 to 4 go to contexts 2, 1, 1, 1, so events 2, 3 and 4 belong to 'cct', yet only
        // events 2 and 3 are expected back.
        for (int context : new int[]{2, 1, 1, 1}) {
            db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, uptime_ms, payload) VALUES (?, 'logs', 10, 20, ?)", new Object[]{context, new byte[]{1}});
        }
        // Event 1's metadata belongs to the other context and must not appear; event 3 gets two
        // pairs, and event 2 gets none, which gives the empty map checked below.
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (1, 'other', 'x'), (3, 'a', '1'), (3, 'b', '2')");
        TransportTarget target = new TransportTarget("cct", 0);

        List<PersistedEvent> events = (List) new PluginCallbackHandler(3, target, store).apply(db);
        assertEquals(2, events.size());
        assertEquals(List.of(2L, 3L), List.of(events.get(0).id, events.get(1).id));
        assertSame(target, events.get(0).transportContext);
        assertEquals(Map.of(), events.get(0).event.metadata);
        assertEquals(Map.of("a", "1", "b", "2"), events.get(1).event.metadata);
        assertEquals("logs", events.get(1).event.transportName);
        assertSame(EventStore.DEFAULT_ENCODING, events.get(1).event.encoding);

        assertTrue(((List) new PluginCallbackHandler(3, new TransportTarget("unknown", 0), store).apply(db)).isEmpty());
        store.close();
    }
}
