/*
 * An android Pair with the key in first and the value in second, both untyped.
 */
package tuples;

import android.util.Pair;

public final class KeyValue extends Pair<Object, Object> {
    public KeyValue(Object key, Object value) {
        super(key, value);
    }
}
