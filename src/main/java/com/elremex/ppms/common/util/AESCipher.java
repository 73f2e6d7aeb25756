package com.elremex.ppms.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they are sent: AES/ECB/PKCS5Padding with the given key bytes (the
 * 32 bytes of an md5 hex string, so AES-256), Base64 of the result.
 */
public class AESCipher {

    private final SecretKeySpec mKey;

    public AESCipher(byte[] key) {
        mKey = new SecretKeySpec(key, "AES");
    }

    public String getEncryptedMessage(String message) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mKey);
            byte[] encrypted = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
