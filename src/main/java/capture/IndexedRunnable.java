/*
 * Adds one surface output to a SurfaceProcessorImpl's output list when run, so the add happens on
 * whatever thread executes it; run never reads kind.
 */
package capture;

import surface.SurfaceOutputHandle;
import surface.SurfaceProcessorImpl;

/**
 * Kinds 2 and 6 add the output to the processor.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    private final Object processor;
    private final Object output;

    public IndexedRunnable(int kind, Object processor, Object output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        ((SurfaceProcessorImpl) processor).outputs.add((SurfaceOutputHandle) output);
    }
}
