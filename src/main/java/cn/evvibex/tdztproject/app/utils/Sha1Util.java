package cn.evvibex.tdztproject.app.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要（UTF-8 字节），返回小写十六进制字符串
 */
public class Sha1Util {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String getSha1(String str) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
            hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
        }
        return new String(hex);
    }
}
