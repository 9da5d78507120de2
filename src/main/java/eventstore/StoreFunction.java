/*
 * Reader passed to EventStore.readCursor, which hands it the cursor and returns its result.
 */
package eventstore;

public interface StoreFunction {
    Object apply(Object obj);
}
