/*
 * Limits initialization to the main thread by comparing the current thread with the main looper's
 * thread, and fails with IllegalStateException otherwise.
 */
package util;

import android.os.Looper;
import errors.StateErrors;

public final class ProcessorInit {
    /**
     * Fails unless called on the main thread.
     */
    public static void init() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            StateErrors.fail("Not in application's main thread");
        }
    }
}
