/*
 * Encrypts and decrypts strings with Triple DES in CBC mode, using a key and IV fixed in the
 * class. encode gives Base64 text without line breaks, and decode reverses it. Each call builds a
 * fresh Cipher and key, so the methods share no mutable state.
 */
package com.yd.config.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES 加解密（DESede/CBC/PKCS5Padding，UTF-8，结果 Base64），与广告服务端约定同一密钥与向量
 */
public class DES3Utils {
    // 密钥（24 字节）
    private static final String SECRET_KEY = "REPLACE_WITH_DES3_KEY_24";
    // 向量（8 字节）
    private static final String IV = "01234567";
    private static final String ENCODING = "UTF-8";

    private static Key getKey() throws Exception {
        // DESedeKeySpec takes the first 24 bytes of the key's UTF-8 form and throws
        // InvalidKeyException if fewer are available.
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(ENCODING));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        return keyFactory.generateSecret(spec);
    }

    /**
     * 加密
     */
    public static String encode(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // The IV's UTF-8 bytes must be exactly 8 long, the DES block size, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(IV.getBytes(ENCODING)));
        byte[] encryptData = cipher.doFinal(plainText.getBytes(ENCODING));
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);
    }

    /**
     * 解密
     */
    public static String decode(String encryptText) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(IV.getBytes(ENCODING)));
        // Base64.DEFAULT decoding accepts input with or without line breaks, so encode output
        // round-trips. A wrong key, a wrong IV or corrupt input throws from doFinal.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
        return new String(decryptData, ENCODING);
    }
}
