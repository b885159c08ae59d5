/*
 * Turns text into a fixed-length hex fingerprint using MessageDigest.
 */
package wd.sqe.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigitUtils {

    /** MD5 digest of the text's UTF-8 bytes, as lower-case hex. */
    public static String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // %02x pads each byte to two digits, and negative bytes print as their unsigned value,
            // so a 16-byte digest always gives 32 characters. For example, 0x0a becomes 0a and -1
            // becomes ff.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
