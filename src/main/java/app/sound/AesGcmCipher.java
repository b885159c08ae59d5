/*
 * Encrypts text into a Base64 blob made of a 12-byte IV followed by the cipher output, and
 * reverses that, using the cipher named by TRANSFORMATION with GCM parameters. encryptText passes
 * a fresh 12-byte buffer, which encrypt fills with random bytes. decryptText splits that IV off
 * the decoded blob, and decrypt skips the same 12 bytes. Both directions take their key from
 * createKey, and on any failure they print the stack trace and return null.
 */
package app.sound;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import wd.sqe.strings.StringDecoder;

public class AesGcmCipher {

    public static final String TRANSFORMATION = StringDecoder.decode("", "");

    static {
        StringDecoder.decode("", "");
    }

    // 加密函数
    @Nullable
    public static String encrypt(byte[] iv, String plaintext) {
        try {
            SecretKey key = createKey();

            // 随机生成IV
            SecureRandom random = new SecureRandom();
            // This overwrites the caller's array, so the array's length sets the IV size.
            // decryptText assumes 12 bytes when reading the blob back.
            random.nextBytes(iv);

            // 初始化Cipher
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv); // 128位认证标签
            cipher.init(Cipher.ENCRYPT_MODE, key, gcmSpec);

            // 加密
            byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StringDecoder.decode("", "")));

            // 组合IV和密文
            byte[] combined = new byte[iv.length + ciphertext.length];
            // The IV is stored in front of the ciphertext because decryption needs the same IV.
            // For example, 5 bytes of plaintext with the 128-bit tag give 12 + 5 + 16 = 33 bytes
            // before Base64.
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(ciphertext, 0, combined, iv.length, ciphertext.length);

            return Base64.encodeToString(combined, Base64.NO_WRAP); // 返回Base64编码结果
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static SecretKey createKey() {
        byte[] key = zeroKeyBytes();
        return new SecretKeySpec(key, TRANSFORMATION);
    }

    public static String encryptText(String txt) {
        return encrypt(zeroIvBytes(), txt);
    }

    // 解密函数
    @Nullable
    public static String decrypt(byte[] iv, byte[] combined) {
        try {
            SecretKey key = createKey();

            // 初始化Cipher
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, key, gcmSpec);

            // 解密（跳过前12字节的IV）
            byte[] plaintext = cipher.doFinal(combined, 12, combined.length - 12);

            // 返回解密后的字符串
            return new String(plaintext, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static String decryptText(String text) {
        // TextUtils.isEmpty also covers null, so both null and "" return an empty string, not
        // null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Malformed Base64 throws IllegalArgumentException here, outside any catch. A blob shorter
        // than 12 bytes gets a zero-padded IV from copyOfRange and then fails inside decrypt,
        // which returns null.
        byte[] combined = Base64.decode(text, Base64.NO_WRAP);
        byte[] iv = Arrays.copyOfRange(combined, 0, 12);
        return decrypt(iv, combined);
    }

    // 16字节全零密钥
    public static byte[] zeroKeyBytes() {
        return new byte[16];
    }

    // GCM推荐12字节IV
    public static byte[] zeroIvBytes() {
        return new byte[12];
    }
}
