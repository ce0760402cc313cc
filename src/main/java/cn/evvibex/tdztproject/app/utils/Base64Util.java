/*
 * Returns one-line Base64 text; 3 input bytes become 4 characters.
 */
package cn.evvibex.tdztproject.app.utils;

import android.util.Base64;

/**
 * Base64 编码（标准字母表，带 = 补位，不换行）
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
