/*
 * Runs work on its executor, checking a released flag first, and keeps its outputs in a
 * copy-on-write list.
 */
package surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Processes frames into its outputs on its own executor.
 */
public class SurfaceProcessorImpl {
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<SurfaceOutputHandle> outputs = new CopyOnWriteArrayList<>();
    private final Executor executor;

    public SurfaceProcessorImpl(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs the task on the executor, or onFailure when the executor refuses it or the processor is
     * released by the time it runs.
     */
    public void execute(Runnable task, Runnable onFailure) {
        try {
            executor.execute(() -> {
                // The flag is read when the task runs, not when it is queued, so a release after
                // queueing still sends the call to onFailure.
                if (released.get()) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            // Here onFailure runs on the calling thread; in the branch above it runs on the
            // executor.
            onFailure.run();
        }
    }
}
