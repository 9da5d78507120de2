/*
 * Keeps pending events in SQLite through SQLiteOpenHelper. onCreate builds three linked tables:
 * transport contexts, their events, and each event's metadata. getContextId finds the context row
 * for a backend and priority, and readCursor runs a reader over a query cursor and always closes
 * it. Config carries the batch size given at construction.
 */
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import encoding.PayloadEncoding;
import transport.TransportTarget;

/**
 * The database of events waiting to be sent, with their transport contexts and metadata.
 */
public final class EventStore extends SQLiteOpenHelper {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");
    public final Config config;

    public EventStore(Context context, String name, int loadBatchSize) {
        // Uses schema version 1 and no cursor factory; the helper calls onCreate only when it
        // creates the database.
        super(context, name, null, 1);
        this.config = new Config(loadBatchSize);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
        // Each event row declares ON DELETE CASCADE to its context row. payload_encoding and code
        // may be NULL, and inline defaults to 1.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id) ON DELETE CASCADE, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id of the target's transport_contexts row, or null when it has none.
     */
    public static Long getContextId(SQLiteDatabase db, TransportTarget target) {
        // Matches on both columns, with priority passed as its decimal string, and returns the
        // first matching row's id boxed as a Long.
        return (Long) readCursor(db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? AND priority = ?",
                new String[]{target.backendName, String.valueOf(target.priority)}, null, null, null),
                cursor -> ((Cursor) cursor).moveToNext() ? ((Cursor) cursor).getLong(0) : null);
    }

    /**
     * Applies the function to the cursor, then closes it.
     */
    public static Object readCursor(Cursor cursor, StoreFunction function) {
        try {
            // The finally block closes the cursor even when the function throws, so a failing
            // reader still releases it.
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }
}
