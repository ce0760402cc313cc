/*
 * Checks text against the mainland mobile pattern; null gives false.
 */
package cn.evvibex.tdztproject.app.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {

    // 大陆手机号：1 开头，第二位 3-9，共 11 位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * matches() needs the whole string, so surrounding spaces fail.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
