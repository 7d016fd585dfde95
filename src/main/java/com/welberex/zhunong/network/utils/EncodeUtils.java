package com.welberex.zhunong.network.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密：AES/ECB/PKCS5Padding，密钥为 key 字符串的 UTF-8 字节（32 位的 MD5 串即 AES-256），
 * 密文以 Base64（不换行）输出；MD5 输出小写十六进制。
 */
public class EncodeUtils {

    /** The init key (HttpConfig.INIT_KEY): the only key both sides hold before any key is handed out. */
    private static final String DEFAULT_KEY = MD5("INIT_SECRET_PLACEHOLDER");

    private EncodeUtils() {
    }

    /**
     * An empty key (e.g. the user key while logged out) or a key that is not 16, 24 or 32 bytes
     * gives "", so the request still goes out and the server answers that it can't read it.
     */
    public static String AESEncode(String key, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String AESEncodes(String value) {
        return AESEncode(DEFAULT_KEY, value);
    }

    public static String MD5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
