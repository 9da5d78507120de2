/*
 * Closes the output it holds. The output must be a SurfaceOutputHandle, or run throws
 * ClassCastException.
 */
package tasks;

import surface.SurfaceOutputHandle;

/**
 * Kind 17 closes the output.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    private final Object output;

    public IndexedTask(Object output, int kind) {
        this.kind = kind;
        this.output = output;
    }

    @Override
    public void run() {
        ((SurfaceOutputHandle) output).close();
    }
}
