/*
 * Computes an age in whole years from the birth date inside an 18-character ID number. It parses
 * that date strictly, takes the difference in years from today, and subtracts one if this year's
 * birthday has not yet come.
 */
package cn.evvibex.tdztproject.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 身份证号工具
 */
public class IDCardUtil {

    /**
     * 根据18位身份证号中的出生日期（第7-14位，yyyyMMdd）计算到今天的周岁
     *
     * @throws IllegalArgumentException 号码不是18位，或出生日期不是有效日期
     */
    public static int getAge(String idCard) {
        // A null idCard fails here with NullPointerException instead of IllegalArgumentException.
        if (idCard.length() != 18) {
            throw new IllegalArgumentException("身份证号应为18位：" + idCard);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // March.
        format.setLenient(false);
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(format.parse(idCard.substring(6, 14)));
        } catch (ParseException e) {
            throw new IllegalArgumentException("身份证号中的出生日期无效：" + idCard, e);
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: born month 6 day 10; on month 6 day 9 the year difference drops by one, and
        // from day 10 on it stays. Someone born on Feb 29 gains the year on Mar 1 in non-leap
        // years.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
