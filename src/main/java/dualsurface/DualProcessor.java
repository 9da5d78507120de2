/*
 * Adds nothing to SurfaceProcessorImpl beyond passing the executor through, so tasks run as
 * execute there describes.
 */
package dualsurface;

import java.util.concurrent.Executor;
import surface.SurfaceProcessorImpl;

/**
 * A processor that draws two inputs into its outputs.
 */
public final class DualProcessor extends SurfaceProcessorImpl {
    public DualProcessor(Executor executor) {
        super(executor);
    }
}
