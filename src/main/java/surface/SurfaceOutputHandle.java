/*
 * Records that the output was closed; close only sets the flag and can be repeated.
 */
package surface;

public final class SurfaceOutputHandle {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
