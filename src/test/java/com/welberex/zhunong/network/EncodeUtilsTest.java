/*
 * Checks the request encoding. MD5 must return lowercase hex. HttpConfig.INIT_KEY must be the MD5
 * of a fixed string. AESEncodes must return Base64 text that the JDK's AES/ECB/PKCS5Padding cipher
 * decrypts back to the original JSON, keyed by the UTF-8 bytes of INIT_KEY.
 */
package com.welberex.zhunong.network;

import static org.junit.Assert.assertEquals;

import com.welberex.zhunong.network.utils.EncodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The DATA cipher that every request rests on. */
@RunWith(RobolectricTestRunner.class)
public class EncodeUtilsTest {

    @Test
    public void dataIsAesUnderTheInitKeyAndKeysAreLowercaseMd5() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EncodeUtils.MD5(""));
        assertEquals(EncodeUtils.MD5("INIT_SECRET_PLACEHOLDER"), HttpConfig.INIT_KEY);

        String data = EncodeUtils.AESEncodes("{\"act\":\"get_home_hint\"}");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The 32 hex characters of INIT_KEY give 32 key bytes, so this decrypts with AES-256.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HttpConfig.INIT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals("{\"act\":\"get_home_hint\"}",
                new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8));
        // With an empty input, the two-argument form returns an empty string, here even with the
        // one-character key "x".
        assertEquals("", EncodeUtils.AESEncode("", "x"));
    }
}
