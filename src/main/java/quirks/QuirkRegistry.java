/*
 * One shared registry whose list can take additions while it is being searched, without
 * ConcurrentModificationException.
 */
package quirks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The quirks that apply to this device.
 */
public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();
    public final List<Object> quirks = new CopyOnWriteArrayList<>();

    /**
     * Returns the first quirk, in list order, that is an instance of the class (subclasses
     * included), or null when none is.
     */
    public Object get(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
