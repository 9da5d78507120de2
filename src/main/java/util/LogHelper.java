/*
 * Thin wrappers over android.util.Log. debug writes unconditionally, and checking the DEBUG level
 * is a separate call.
 */
package util;

import android.util.Log;

public final class LogHelper {
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
