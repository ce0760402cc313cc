/*
 * Hashes text with MD5 after encoding it in the caller's charset, and renders the 16-byte digest
 * as 32 lowercase hex characters. The hex conversion is in toHex, which Sha1Util shares.
 */
package cn.evvibex.tdztproject.app.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，返回小写十六进制字符串
 */
public class MD5Util {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * @param origin      要摘要的文本
     * @param charsetName 把文本转成字节时使用的编码，例如 "UTF-8"
     */
    public static String MD5Encode(String origin, String charsetName) {
        byte[] digest;
        try {
            // An unknown charsetName surfaces as IllegalArgumentException and a missing MD5
            // algorithm as IllegalStateException. Callers therefore see only unchecked exceptions.
            digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charsetName));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return toHex(digest);
    }

    /** 小写十六进制，Sha1Util 也用它 */
    static String toHex(byte[] digest) {
        // Two characters per byte, high nibble first.
        char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // The mask drops the sign bits that >> keeps for negative bytes. For 0xAB (-85), -85
            // >> 4 is -6, and & 0x0f gives 10 → 'a'. The low nibble gives 11 → 'b'.
            hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
            hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
        }
        return new String(hex);
    }
}
