/*
 * Wraps StringCipher with a per-instance key. encryptBytes first turns the bytes into Base64 text
 * without line breaks and then encrypts that text, so decrypt returns Base64 text for it but plain
 * text for encrypt. generateRandomKey builds random key strings.
 */
package device;

import android.util.Base64;

import util.Base64Util;
import util.StringCipher;

import java.security.SecureRandom;
import java.util.Random;

public class KeyedCipher {

    private static Random random = new SecureRandom();

    private String key = "";

    public KeyedCipher() {
        // Base64 encode the key.
        key = Base64Util.encodeToString(key.getBytes(), Base64.NO_WRAP);
    }

    public String encryptBytes(byte[] raw) {
        String base64 = Base64Util.encodeToString(raw, Base64.NO_WRAP);
        return StringCipher.encrypt(key, base64);
    }

    public String encrypt(String raw) {
        return StringCipher.encrypt(key, raw);
    }

    public String decrypt(String encrypt) {
        return StringCipher.decrypt(key, encrypt);
    }

    /**
     * Builds 24 characters, each from 65 plus 0 to 24, so each falls in 'A'..'Y'.
     */
    public static String generateRandomKey() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < 24; i++) {
            buffer.append((char) (random.nextInt(25) + 65));
        }
        return buffer.toString();
    }

}
