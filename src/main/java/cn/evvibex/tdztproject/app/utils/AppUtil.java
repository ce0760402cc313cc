/*
 * Static helpers used across screens, keeping no state between calls. They format money to two
 * decimals and dates from epoch seconds, mask card numbers, build the last seven day labels for a
 * chart, check connectivity, hide the keyboard and open the dialer. The three date formatters all
 * go through the private format method.
 */
package cn.evvibex.tdztproject.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：金额和时间格式化、网络检查、软键盘、拨号
 *
 * The formatTime methods take epoch seconds, one unit for all of them: GoldLog.fTime is an
 * Integer, which can only hold seconds, and DataEngine's sample message time is in seconds. They
 * format in the device's time zone.
 */
public class AppUtil {

    /**
     * 金额保留两位小数（四舍五入），不带千分位，例如 2.5 → "2.50"
     */
    public static String formatDouble(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 stays 2.675 and rounds HALF_UP
        // to 2.68. new BigDecimal(2.675) would give 2.67. toPlainString avoids exponent notation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 金额保留两位小数（四舍五入），带千分位，例如 1234567.8 → "1,234,567.80"
     */
    public static String formatMoneyThousands(double value) {
        // Locale.CHINA fixes ',' and '.' as separators whatever the device locale. Rounding
        // HALF_UP first leaves nothing for DecimalFormat's own HALF_EVEN rounding to change.
        DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.CHINA));
        return format.format(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * 去掉整数金额的 ".0"，例如 100.0 → "100"，100.5 → "100.5"
     */
    public static String doubleTrans(double value) {
        // Math.rint equals the value only for whole numbers. For example, 100.0 passes, and the
        // long cast prints "100".
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        // Double.toString applies, so values of 10^7 and above come out in exponent form, e.g.
        // 12345678.5 → "1.23456785E7".
        return String.valueOf(value);
    }

    /**
     * 日期，例如 "2015-06-08"
     */
    public static String formatTime(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    /**
     * 日期和时间（到秒），例如 "2015-06-08 14:06:39"
     */
    public static String formatTimeSecond(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    /**
     * 日期和时间（不带秒），例如 "2015-06-08 14:06"
     */
    public static String formatTimeSecondNoS(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    /**
     * A new SimpleDateFormat per call avoids sharing one instance, which that class does not
     * support across threads. Multiplying by 1000L turns seconds into the milliseconds Date takes,
     * in long arithmetic.
     */
    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * 银行卡号等只显示前4位和后4位，中间用*代替；8位及以下原样返回
     */
    public static String convertHideNum(String num) {
        // Stars fill indices 4 to length-5, so "123456789" becomes "1234*6789". A 16-character
        // number gets 8 stars.
        if (num == null || num.length() <= 8) {
            return num;
        }
        StringBuilder sb = new StringBuilder(num.substring(0, 4));
        for (int i = 4; i < num.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(num.substring(num.length() - 4));
        return sb.toString();
    }

    /**
     * 图表横轴用的最近7天（含今天），从早到晚，格式 "MM-dd"
     */
    public static List<String> getServerDays() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Going back six days and then adding one day seven times ends on today. Calendar.add
        // crosses month ends; on 03-02 of a non-leap year, the labels run 02-24 … 03-02.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        List<String> days = new ArrayList<String>();
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check below
        // covers.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 隐藏软键盘
     */
    public static void closeSoftInput(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开拨号界面并填好号码，由用户确认拨打（不需要 CALL_PHONE 权限）
     */
    public static void dialPhone(Context context, String phone) {
        // The phone text is appended after "tel:" unchecked.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
