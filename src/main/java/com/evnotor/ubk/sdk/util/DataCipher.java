/*
 * Ciphers the protocol's data field. encrypt turns UTF-8 text into Base64 of AES under an
 * MD5-derived key, and decrypt reverses it. Any failure in either is logged and returns null, so
 * callers must check for null. md5 gives the hex digest used for request signs.
 */
package com.evnotor.ubk.sdk.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ad protocol's encoding of the "data" field: AES (ECB, PKCS5) under the MD5 of the key bytes,
 * as Base64 text. Text that does not decode gives null.
 */
public class DataCipher {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String text, byte[] key) {
        try {
            // NO_WRAP keeps the Base64 on one line, so it can travel as a single form field.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error("DataCipher", "encrypt " + e);
            return null;
        }
    }

    public static String decrypt(String text, byte[] key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            Logger.error("DataCipher", "decrypt " + e);
            return null;
        }
    }

    /** Lower-case hex MD5 of the text, as the request's sign. */
    public static String md5(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest(text.getBytes(UTF8))) {
            // Masking to 0..255 gives exactly two hex digits per byte, e.g. byte -1 gives "ff", so
            // the result is always 32 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // An MD5 digest is 16 bytes, so a key of any length becomes an AES-128 key.
        cipher.init(mode, new SecretKeySpec(digest(key), "AES"));
        return cipher;
    }

    private static byte[] digest(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
