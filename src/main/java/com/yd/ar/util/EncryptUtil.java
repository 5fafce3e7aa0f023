/*
 * URL-encodes text as UTF-8 and then passes the result to DigestUtil.encrypt with RSA_PASSWORD as
 * the key.
 */
package com.yd.ar.util;

import com.yd.config.utils.DigestUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncryptUtil {
    public static String encrypt(String content) {
        String encode = "";
        if(content==null){
            // A null input yields an empty string rather than null.
            return encode;
        }
        try {
            encode = URLEncoder.encode(content, "utf-8");
            encode = DigestUtil.encrypt(encode, AsRouseConstant.RSA_PASSWORD);
            return encode;
        } catch (UnsupportedEncodingException e) {
            // encode is still "" here, so an encoding failure also yields an empty string.
            return encode;
        }
    }
}
