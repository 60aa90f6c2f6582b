/*
 * Encrypts and decrypts bytes with DESede under a key derived from a string, and converts between
 * byte arrays and uppercase hex text. The usual path is encryptMode then bytesToHexString on one
 * side, and hexStringToBytes then decryptMode on the other, with the same key string on both
 * sides.
 */
package com.calronix.common.authrity.utils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

/**
 * 3DES加解密工具（门户登录交接用）：密钥为 KEY_BYTES 配置的字符串，取其字节补足/截为24字节；
 * 密文以十六进制字符串传递。
 */
public class ThreeDes {

    private static final Logger LOG = Logger.getLogger(ThreeDes.class);

    /** 算法 DESede(3DES) */
    public static final String ALGORITHM = "DESede";

    /** 3DES 密钥长度 */
    private static final int KEY_LENGTH = 24;

    private ThreeDes() {
    }

    /**
     * 加密；失败时返回 null
     */
    public static byte[] encryptMode(byte[] src, String key) {
        try {
            Cipher c1 = Cipher.getInstance(ALGORITHM);
            c1.init(Cipher.ENCRYPT_MODE, buildKey(key));
            return c1.doFinal(src);
        } catch (Exception e) {
            LOG.warn("3DES加密失败", e);
            // Failure yields null, which bytesToHexString passes through as null.
            return null;
        }
    }

    /**
     * 解密；密文不合法时返回空数组（校验方解析时间失败，按过期拒绝）
     */
    public static byte[] decryptMode(byte[] src, String key) {
        try {
            Cipher c1 = Cipher.getInstance(ALGORITHM);
            c1.init(Cipher.DECRYPT_MODE, buildKey(key));
            return c1.doFinal(src);
        } catch (Exception e) {
            LOG.warn("3DES解密失败：" + e.getMessage());
            // Unlike encryptMode, failure yields an empty array rather than null.
            return new byte[0];
        }
    }

    private static SecretKey buildKey(String key) throws UnsupportedEncodingException {
        // The key's UTF-8 bytes are padded with zero bytes or cut to 24. A 30-byte key keeps only
        // its first 24 bytes, so keys that differ only after byte 24 act the same.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes("UTF-8"), KEY_LENGTH), ALGORITHM);
    }

    /**
     * 字节转十六进制字符串（大写）
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : src) {
            // Masking with 0xFF maps a negative byte into 0 to 255, so -1 gives "ff". A value of
            // 10 gives "a", which is padded to "0A".
            String hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                sb.append('0');
            }
            sb.append(hv);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 十六进制字符串转字节
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return new byte[0];
        }
        String hex = hexString.trim();
        // Each output byte uses two characters, so an odd-length input drops its last character.
        byte[] d = new byte[hex.length() / 2];
        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return d;
    }
}
