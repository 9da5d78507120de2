/*
 * Keeps the capture request's parameters in a plain map, and each change hands back a
 * PendingResult that is already completed.
 */
package capture;

import async.PendingResult;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters of the repeating capture request. A change applies at once, so the result it
 * returns is already complete.
 */
public final class RequestControl {
    public final Map parameters = new HashMap();

    public PendingResult removeParameters(List keys, OptionPriority priority) {
        // Keys that are not present are ignored, and the priority argument is not read.
        parameters.keySet().removeAll(keys);
        return applied();
    }

    /**
     * Static and takes the control explicitly; for a key already present, the new value replaces
     * the old one.
     */
    public static PendingResult setParameters(RequestControl control, Map values) {
        control.parameters.putAll(values);
        return applied();
    }

    private static PendingResult applied() {
        PendingResult result = new PendingResult();
        result.complete(null);
        return result;
    }
}
