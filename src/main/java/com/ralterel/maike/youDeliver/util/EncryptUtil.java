/*
 * Turns a string into its MD5 digest as hex, which a second call can upper-case.
 */
package com.ralterel.maike.youDeliver.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing used to sign API requests.
 */
public class EncryptUtil {

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String MD5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A byte is signed, but %02x prints it as an unsigned two-digit value: 0x0f gives
                // 0f and -1 gives ff. The 16 digest bytes therefore always make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception in an unchecked one, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses the default locale; for the hex digits a to f the result is the same in every locale.
     */
    public static String TransformMD5ToUpperCase(String md5) {
        return md5.toUpperCase();
    }
}
