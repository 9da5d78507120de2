/*
 * Formats target bits as readable names.
 */
package util;

import java.util.ArrayList;
import java.util.List;

public final class Targets {
    /**
     * Names the target bits: 1 PREVIEW, 2 VIDEO_CAPTURE, 4 IMAGE_CAPTURE, joined by "|".
     */
    public static String describe(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        // For example, 5 gives "PREVIEW|IMAGE_CAPTURE", while 0, or bits above 4 alone, give an
        // empty string.
        return String.join("|", names);
    }
}
