/*
 * Reads the whole preference store back as text, and decides what happens when a storage operation
 * fails. readAll Base64-decodes each value and passes the bytes to cipher.decrypt. handleError
 * either clears every entry or leaves the failure to the caller.
 */
package securestorage;

import android.content.SharedPreferences;
import android.util.Base64;
import com.it_nomads.fluttersecurestorage.ciphers.i_2;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stored values, each kept as the Base64 text of its encrypted bytes.
 */
public final class StorageHelper {
    public final SharedPreferences preferences;
    public final boolean resetOnError;

    public StorageHelper(SharedPreferences preferences, boolean resetOnError) {
        this.preferences = preferences;
        this.resetOnError = resetOnError;
    }

    public static Map readAll(StorageHelper helper, i_2 cipher) throws Exception {
        Map values = new HashMap();
        for (Map.Entry<String, ?> entry : helper.preferences.getAll().entrySet()) {
            // Each stored value must be a String of Base64 text; the output of cipher.decrypt is
            // read as UTF-8.
            byte[] encrypted = Base64.decode((String) entry.getValue(), Base64.DEFAULT);
            values.put(entry.getKey(), new String(cipher.decrypt(encrypted), StandardCharsets.UTF_8));
        }
        return values;
    }

    /**
     * A helper set to reset on error clears the store and reports the failure as recovered.
     */
    public static boolean handleError(StorageHelper helper, String operation, String key, Exception exc) {
        if (!helper.resetOnError) {
            // Returning false leaves the store untouched, and the caller still owns the failure.
            return false;
        }
        helper.preferences.edit().clear().commit();
        return true;
    }
}
