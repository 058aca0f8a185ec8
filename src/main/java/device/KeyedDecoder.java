package device;

import android.util.Base64;

import util.Base64Util;
import util.StringCipher;
import util.TextUtil;

/**
 * Decrypts with StringCipher under an instance key. decryptAndDecode also Base64-decodes the
 * decrypted text. It returns null when that text is empty or is not valid Base64, which is why the
 * IllegalArgumentException is caught.
 */
public class KeyedDecoder {

    private String key = "";

    public KeyedDecoder() {
        // Base64 encode key.
        key = Base64Util.encodeToString(key.getBytes(), Base64.DEFAULT);
    }

    public String decrypt(String encrypt) {
        return StringCipher.decrypt(key, encrypt);
    }

    public String decryptAndDecode(String encrypt) {
        String result = null;
        String raw = StringCipher.decrypt(key, encrypt);
        if (!TextUtil.isEmpty(raw)) {
            try {
                byte[] decoded = Base64Util.decode(raw, Base64.DEFAULT);
                result = new String(decoded);
            } catch (IllegalArgumentException e) {
            }
        }
        return result;
    }
}
