/*
 * Holds one untyped processor object, fixed at construction.
 */
package support;

public final class ProcessorHolder {
    public final Object processor;

    public ProcessorHolder(Object processor) {
        this.processor = processor;
    }
}
