package app.device;

import android.util.Pair;

import app.crypto.CryptoUtils;

import com.twitter.sdk.android.core.models.k_2;

import java.nio.charset.Charset;

/**
 * Cipher helper functions.
 */
public class SplitCipherUtils {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * decrypt the data
     * @param cipherText data cipher
     * @param keyHex key string
     * @return plain data
     */
    public static String decrypt(String cipherText, String keyHex) {
        // split the IV and the original source
        Pair<byte[], String> pair = null;

        // 16 bytes
        if (cipherText != null && cipherText.length() >= 32) {
            // The first 32 characters hold the IV and the rest the ciphertext. Shorter or null
            // input goes whole, with an empty IV.
            String ivHex = cipherText.substring(0, 32);
            String sourceHex = cipherText.substring(32);
            byte[] iv = k_2.V(ivHex);
            pair = new Pair<byte[], String>(iv, sourceHex);
        } else {
            pair = new Pair<byte[], String>(new byte[0], cipherText);
        }

        byte[] plain = CryptoUtils.decrypt(k_2.V(pair.second), k_2.V(keyHex), pair.first);
        // The decrypted bytes are read as UTF-8.
        return new String(plain, UTF8_CHARSET);
    }

}
