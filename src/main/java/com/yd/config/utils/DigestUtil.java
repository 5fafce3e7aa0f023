/*
 * Single static DES encryption helper that returns Base64 text and reports any failure as an empty
 * string after logging it.
 */
package com.yd.config.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 以密钥对内容做 DES 加密（DES/ECB/PKCS5Padding，密钥取前 8 字节，UTF-8，结果 Base64）
 */
public class DigestUtil {

    /**
     * 加密失败时返回空串
     */
    public static String encrypt(String content, String key) {
        // Null input returns an empty string at once, without logging.
        if (content == null || key == null) {
            return "";
        }
        try {
            // DESKeySpec uses the first 8 bytes of the key's UTF-8 form and throws when there are
            // fewer, which leads to the empty-string result.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            // ECB mode takes no IV, so the same content and key always produce the same output.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] data = cipher.doFinal(content.getBytes("UTF-8"));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            LogcatUtil.e("encrypt error: " + e.getMessage());
            return "";
        }
    }
}
