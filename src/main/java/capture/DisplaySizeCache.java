/*
 * Measures the default display's real size once, caches it under a lock, and hands out a preview
 * size capped at 1920x1080 by pixel area.
 */
package capture;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

public final class DisplaySizeCache {
    /**
     * Guards cachedSize, so any code that writes the public field directly should hold this lock
     * too.
     */
    public final Object lock = new Object();
    public Size cachedSize;
    private final Context context;

    public DisplaySizeCache(Context context) {
        this.context = context;
    }

    /**
     * The default display's real size, in landscape.
     */
    public Size computeSize() {
        Point point = new Point();
        context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY).getRealSize(point);
        // Puts the longer side first, so a 1080x2400 portrait screen gives 2400x1080.
        return new Size(Math.max(point.x, point.y), Math.min(point.x, point.y));
    }

    /**
     * The display size, but no larger than 1920x1080.
     */
    public Size getPreviewSize() {
        Size size;
        synchronized (lock) {
            if (cachedSize == null) {
                cachedSize = computeSize();
            }
            size = cachedSize;
        }
        // The cap compares areas, not sides. For example, 2400x1080 (2592000) exceeds 2073600 and
        // becomes 1920x1080, while 1280x800 is kept as it is.
        return (long) size.getWidth() * size.getHeight() > 1920L * 1080 ? new Size(1920, 1080) : size;
    }
}
