/*
 * One callback that tells the renderer a new frame is ready.
 */
package rendering;

/**
 * Handed in by the engine: the renderer that draws the pictures.
 */
public interface RendererHandle {
    void onFrameAvailable();
}
