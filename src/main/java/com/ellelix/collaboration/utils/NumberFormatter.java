/*
 * Turns numbers and amount strings into display text: percentages, thousand-separated amounts,
 * values in units of ten thousand, and padded percent labels. Amount strings lose the 万 and 元 unit
 * characters, and the traditional 万 from ChineseTextUtils, before Float parsing; parseAmount also
 * removes commas. Text that still cannot be parsed throws NumberFormatException. Rounding is
 * half-up through BigDecimal, and getPercentInt keeps its last result in a static field.
 */
package com.ellelix.collaboration.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字格式化
 *
 * 
 */
public class NumberFormatter {

    /**
     * 比例
     */
    public static String getPercentString(float number, float totalNumber) {
        // A zero total returns "0%" without dividing; 1 of 3 gives 33.33, which rounds to "33%".
        if (totalNumber != 0) {
            BigDecimal a = new BigDecimal(number / totalNumber * 100);
            BigDecimal b = a.setScale(0, BigDecimal.ROUND_HALF_UP);// 四舍五入
            return b + "%";
        }
        return "0%";
    }

    //获取两个金额中的最大值
    public static float getMaxAmount(String str1, String str2) {
        // Commas are not removed here, so "1,200" throws. Equal values return the second argument;
        // ("5万", "12万元") gives 12.0.
        if ((Float.valueOf(str1.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), "")) > Float.valueOf(str2.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), "")))) {
            return Float.valueOf(str1.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), ""));
        }
        return Float.valueOf(str2.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), ""));
    }

    //获取两个金额中的最小值
    public static float getMinAmount(String str1, String str2) {
        if ((Float.valueOf(str1.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), "")) < Float.valueOf(str2.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), "")))) {
            return Float.valueOf(str1.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), ""));
        }
        return Float.valueOf(str2.replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), ""));
    }


    /**
     * Shared by every call and overwritten by each getPercentInt.
     */
    private static float lastPercent;

    /**
     * 比例值   较小值*100/较大值
     */
    public static int getPercentInt(String str1, String str2) {
        // The smaller value times 100 over the larger, cut to an int: ("3万", "4万") and ("4", "3")
        // both give 75; a larger value of 0 gives 0.
        if (getMaxAmount(str1, str2) != 0) {
            lastPercent = getMinAmount(str1, str2) * 100 / getMaxAmount(str1, str2);
        } else {
            lastPercent = 0;
        }
        return (int) lastPercent;
    }

    /**
     * 百分比数字  (String)
     */
    public static String toPercentString(String temp) {
        if (!TextUtils.isEmpty(temp)) {
            // The input is a fraction: "0.456" becomes 45.6 and then "46%"; null or empty gives
            // "0%".
            BigDecimal a = new BigDecimal(Double.parseDouble(temp) * 100);
            BigDecimal b = a.setScale(0, BigDecimal.ROUND_HALF_UP);// 四舍五入,去除小数位
            return b + "%";
        }

        return "0%";
    }

    /**
     * 百分比数字,前面补空白对齐
     */
    public static String formatPercentPadded(String temp) {
        if (!TextUtils.isEmpty(temp)) {
            // Rounds to two decimals, then multiplies by 100 and truncates. One-digit results get
            // four "\r" before them, two-digit results two, and 100 or above or negative none. For
            // example "0.5" gives "\r\r50%".
            float result = Float.valueOf(String.format(Locale.US, "%.2f", Double.parseDouble(temp)));
            int progressInt = (int) (result * 100);// 0-100
            if (progressInt >= 0 && progressInt < 10) {
                String div = "\r";
                return div + div + div + div + progressInt + "%";
            } else if (10 <= progressInt && progressInt < 100) {
                String div = "\r";
                return div + div + progressInt + "%";
            }
            return progressInt + "%";
        }
        String div = "\r";
        return div + div + div + div + "0%";
    }


    // 判断一个字符串是否都为数字
    public static boolean isNumeric(String str) {
        // Optional minus, digits, then an optional dot and digits: "12", "-3." and "4.50" match;
        // ".5", "1,000" and "" do not.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 四舍五入取整
     */
    public static int toInt(double temp) {
        // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
        return (int) Math.round(temp);
    }

    /**
     * 百分比数字 (int)
     */
    public static int toPercentInt(double temp) {
        // Zero or negative gives 0; 0.125 gives 12.5, which rounds to 13.
        if (temp > 0) {
            BigDecimal a = new BigDecimal(temp * 100);
            BigDecimal b = a.setScale(0, BigDecimal.ROUND_HALF_UP);// 四舍五入,去除小数位
            return Integer.valueOf(b + "");
        }
        return 0;
    }


    // 调整为每隔3位,分割一次;多个金额以"/"分隔时逐个格式化
    public static String formatAmount(String amount) {
        if (amount != null)
            amount = amount.trim();
        if (amount != null && isNumeric(amount)) {
            // Groups every three digits and keeps two decimals, using the default locale's
            // symbols: "1234567.8" gives "1,234,567.80".
            DecimalFormat format = new DecimalFormat(",###,##0.00");
            return format.format(Double.parseDouble(amount));
        }
        // Each "/"-separated part is formatted through formatWithPrefix, which joins the results
        // with " / ": "1000/2500.5" gives "1,000.00 / 2,500.50". Other non-numeric text comes back
        // trimmed, and null stays null.
        if (amount != null && amount.contains("/")) {
            String[] ss = amount.split("/");
            String formatAmount = "";
            for (String temp : ss) {
                formatAmount = formatWithPrefix(temp.trim(), formatAmount);
            }
            return formatAmount;
        }
        return amount;
    }

    /**
     * 万元作为单位
     */
    public static String toWanString(String unit) {
        if (!TextUtils.isEmpty(unit)) {
            // Divides by 10000, keeps two decimals, then rounds to an integer: "125000" gives 12.5
            // and then "13".
            float result = Float.valueOf(String.format(Locale.US, "%.2f", parseAmount(unit) / 10000));
            BigDecimal b = new BigDecimal(result);
            unit = "" + b.setScale(0, BigDecimal.ROUND_HALF_UP);// 四舍五入
        } else {
            unit = "0";
        }

        return unit;
    }

    //去除逗号和单位后转为数字,空值为0
    public static Float parseAmount(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return 0f;
        }
        // Unlike getMaxAmount, commas are removed as well, so "1,200元" parses to 1200.
        return Float.valueOf(unit.replace(",", "").replace("万", "").replace("元","").replace(ChineseTextUtils.toTraditional("万"), ""));
    }

    //默认值为0
    public static String defaultAmount(String unit) {
        if (!TextUtils.isEmpty(unit)) {
            return unit;
        }
        // Unlike the numeric helpers, an empty value falls back to a string that includes the
        // unit.
        return "0万元";
    }

    /**
     * formatMoney is the text built so far; on the first call it is empty, so no separator is
     * added before the first part.
     */
    public static String formatWithPrefix(String temp, String formatMoney) {
        if (!TextUtils.isEmpty(formatMoney)) {
            temp = formatMoney + " / " + formatAmount(temp);
        } else {
            temp = formatMoney + formatAmount(temp);
        }
        return temp;
    }
}
