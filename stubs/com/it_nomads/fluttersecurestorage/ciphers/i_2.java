// Stand-in for the secure storage plugin's keystore-backed cipher, ready to use: AES-GCM under the
// key it is given, the 12-byte IV before the ciphertext.
package com.it_nomads.fluttersecurestorage.ciphers;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class i_2 {
    private final SecretKeySpec key;

    /**
     * Takes the raw AES key directly, whereas the plugin's ciphers obtain their key through a
     * Context, kept wrapped by the Android keystore.
     */
    public i_2(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    public byte[] encrypt(byte[] input) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        return ByteBuffer.allocate(12 + cipher.getOutputSize(input.length)).put(iv).put(cipher.doFinal(input)).array();
    }

    public byte[] decrypt(byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, input, 0, 12));
        return cipher.doFinal(input, 12, input.length - 12);
    }
}
