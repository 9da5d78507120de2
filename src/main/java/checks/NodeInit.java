/*
 * Static entry point that only forwards to ProcessorInit.init.
 */
package checks;

import util.ProcessorInit;

public final class NodeInit {
    /**
     * Fails unless called on the main thread.
     */
    public static void init() {
        ProcessorInit.init();
    }
}
