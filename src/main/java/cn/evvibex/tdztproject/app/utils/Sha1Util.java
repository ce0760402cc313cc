/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns 40 lowercase hex characters through
 * MD5Util.toHex.
 */
package cn.evvibex.tdztproject.app.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要（UTF-8 字节），返回小写十六进制字符串
 */
public class Sha1Util {

    public static String getSha1(String str) {
        byte[] digest;
        try {
            // The Java platform requires both UTF-8 and SHA-1 to be present, so both catches only
            // wrap into IllegalStateException.
            digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return MD5Util.toHex(digest);
    }
}
