/*
 * Supplies the camera's high-speed video sizes on first use, and finds the sizes shared by several
 * lists.
 */
package highspeed;

import android.util.Size;
import config.CameraDetails;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class HighSpeedSizes {
    public final Lazy supportedSizes;

    public HighSpeedSizes(CameraDetails details) {
        // The stream configuration map is read when supportedSizes is first read, not at
        // construction.
        this.supportedSizes = LazyKt.lazy(() -> Arrays.asList(details.getStreamConfigurationMap().getHighSpeedVideoSizes()));
    }

    /**
     * The sizes in every list, in the order of the first.
     */
    public static Iterable commonSizes(List<List<Size>> lists) {
        // Starts from a copy of the first list and keeps only the sizes found in every list. For
        // example, [A, B, C] and [C, A] give [A, C], and no lists at all give an empty result.
        ArrayList<Size> common = new ArrayList<>(lists.isEmpty() ? List.of() : lists.get(0));
        for (List<Size> sizes : lists) {
            common.retainAll(sizes);
        }
        return common;
    }
}
