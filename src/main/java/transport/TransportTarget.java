/*
 * The two fields together identify one row; EventStore.getContextId matches on the pair.
 */
package transport;

/**
 * The backend and priority that events are sent with: a row of transport_contexts.
 */
public final class TransportTarget {
    public final String backendName;
    public final int priority;

    public TransportTarget(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
