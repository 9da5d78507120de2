/*
 * Checks PluginCallbackHandler in two secure-storage roles. One reads configuration preferences,
 * looking in a per-name file before a shared one. The other, built with 11, reads every stored
 * value once the cipher arrives through onSuccess. Values are written with an AES-GCM cipher, so a
 * value stored under another key fails its tag check, and StorageHelper's flag then decides
 * between resetting the store and reporting the error.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.it_nomads.fluttersecurestorage.ciphers.i_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.crypto.AEADBadTagException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.ResultCallback;
import securestorage.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One fixed key is used both to write test values and by the handler to read them back.
     */
    private final i_2 cipher = new i_2(new byte[16]);
    private final List<Object> answers = new ArrayList<>();
    /**
     * Records successes and errors alike in arrival order, so each test compares answers as one
     * list.
     */
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            answers.add(result);
        }

        @Override
        public void onError(Exception exc) {
            answers.add(exc);
        }
    };

    @Test
    public void preferencesOfTheNameComeBeforeTheSharedOnes() {
        context.getSharedPreferences("FlutterSecureStorageConfiguration:account", 0).edit().putString("mode", "own").commit();
        context.getSharedPreferences("FlutterSecureStorageConfiguration", 0).edit().putString("mode", "shared").putString("cipher", "aes").commit();
        // "account" selects the file FlutterSecureStorageConfiguration:account, which is checked
        // before the shared FlutterSecureStorageConfiguration file; a key found in neither gives
        // null.
        PluginCallbackHandler configuration = new PluginCallbackHandler(context, "account");
        assertEquals("own", configuration.getPreference("mode"));
        assertEquals("aes", configuration.getPreference("cipher"));
        assertNull(configuration.getPreference("missing"));
    }

    /**
     * Clears the "store" file, then writes each key with its value encrypted and Base64-encoded;
     * the arguments are key-value pairs, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private SharedPreferences store(i_2 writer, String... keysAndValues) throws Exception {
        SharedPreferences.Editor editor = context.getSharedPreferences("store", 0).edit().clear();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], Base64.encodeToString(writer.encrypt(keysAndValues[i + 1].getBytes()), Base64.DEFAULT));
        }
        editor.commit();
        return context.getSharedPreferences("store", 0);
    }

    @Test
    public void readsAllValuesWithTheReadyCipher() throws Exception {
        new PluginCallbackHandler(11, new StorageHelper(store(cipher, "a", "one", "b", "two"), false), callback).onSuccess(cipher);
        assertEquals(List.of(Map.of("a", "one", "b", "two")), answers);
    }

    @Test
    public void anUndecryptableValueResetsTheStoreOrFails() throws Exception {
        i_2 otherKey = new i_2(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16});
        SharedPreferences reset = store(otherKey, "a", "one");
        // With the flag true, the failed decryption empties the store and an empty map is
        // reported.
        new PluginCallbackHandler(11, new StorageHelper(reset, true), callback).onSuccess(cipher);
        assertEquals(List.of(Map.of()), answers);
        assertTrue(reset.getAll().isEmpty());

        answers.clear();
        // With the flag false, the AEADBadTagException caused by the wrong key reaches onError.
        new PluginCallbackHandler(11, new StorageHelper(store(otherKey, "a", "one"), false), callback).onSuccess(cipher);
        assertTrue(answers.get(0) instanceof AEADBadTagException);
    }
}
