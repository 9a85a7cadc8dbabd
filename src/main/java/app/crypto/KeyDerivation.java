/*
 * Derives key bytes from a password and salt with PBKDF2, using HMAC-SHA256 when
 * useKeySpecification is true and HMAC-SHA1 otherwise, and returns an empty array when derivation
 * fails.
 */
package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import app.security.CryptoUtils;

public abstract class KeyDerivation {
    //pbkdf
    public static byte[] deriveKey(final char[] plainText, final byte[] salt,
                                   final int pbkdfIterations, final int keySize,
                                   final boolean useKeySpecification) {
        try {
            // keySize is in bits, so 256 yields a 32-byte result; each extra iteration adds to the
            // cost of every derivation.
            final KeySpec keySpec =
                    new PBEKeySpec(plainText, salt, pbkdfIterations, keySize);
            final SecretKeyFactory secretKeyFactory;
            if (useKeySpecification) {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            } else {
                secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }

            return secretKeyFactory.generateSecret(
                    keySpec
            ).getEncoded();
        } catch (final NoSuchAlgorithmException | InvalidKeySpecException e) {
            // Failures are logged rather than thrown, so callers must check for a zero-length
            // result.
            CryptoUtils.logError("PBKDF2", "pbkdf exception : " + e.getMessage());
        }
        return new byte[]{};
    }
}
