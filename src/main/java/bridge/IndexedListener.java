/*
 * Calls onFrameAvailable on the RendererHandle held in the owner's primary field each time it
 * runs; the kind field is stored but never read here.
 */
package bridge;

import app.handlers.PluginCallbackHandler;
import rendering.RendererHandle;

/**
 * Kind 29 tells the kind-10 owner's renderer that its picture has a new frame.
 */
public final class IndexedListener implements Runnable {
    public final int kind;
    private final PluginCallbackHandler owner;

    public IndexedListener(PluginCallbackHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        ((RendererHandle) owner.primary).onFrameAvailable();
    }
}
