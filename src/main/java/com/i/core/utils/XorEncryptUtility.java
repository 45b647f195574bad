/*
 * XORs the string's default-charset bytes with the password's bytes, repeating the key cyclically.
 * Each result byte becomes one ISO-8859-1 char, and an empty password throws.
 */
package com.i.core.utils;

import java.nio.charset.StandardCharsets;

public class XorEncryptUtility {
    public static String encrypt(String string, String password){

        byte[] chars = string.getBytes();
        byte[] pass = password.getBytes();

        int passIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (byte) (chars[i] ^ pass[passIndex++]);
            passIndex = passIndex == pass.length ? 0 : passIndex;
        }
        return new String(chars, StandardCharsets.ISO_8859_1);
    }
}
