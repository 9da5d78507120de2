/*
 * Declares the zoom ratio bounds and the sensor active array, plus builders that apply zoom to a
 * request and return pending results.
 */
package zoom;

import android.graphics.Rect;
import async.PendingResult;
import capture.RequestControl;

public interface ZoomHandler {
    float getMinZoomRatio();

    float getMaxZoomRatio();

    Rect getActiveArraySize();

    PendingResult buildZoomOptions(RequestControl base);

    PendingResult buildZoomRatioOptions(float zoomRatio, RequestControl base);
}
