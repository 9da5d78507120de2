/*
 * Converts a Rect to a Size of its width and height, dropping its position.
 */
package geometry;

import android.graphics.Rect;
import android.util.Size;

public final class Rects {
    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
