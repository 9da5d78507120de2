/*
 * Holds one processor object in a final field set at construction.
 */
package capture;

public final class NodeHolder {
    public final Object processor;

    public NodeHolder(Object processor) {
        this.processor = processor;
    }
}
