/*
 * Provides decimal arithmetic, comparison, rounding, parsing and formatting helpers, plus spelling
 * of an int as Chinese numerals. Arithmetic on doubles mostly goes through BigDecimal.valueOf,
 * which uses the double's shortest decimal text, and arithmetic on strings goes through new
 * BigDecimal. Both then hand off to the add, subtract, multiply and divide BigDecimal helpers at
 * the end of the class. Errors are usually logged through LoggerFacade and replaced by a fallback
 * such as 0, an empty string or false. Methods that parse outside a try block, such as divide2,
 * divideToString and the compare helpers, throw instead. intToChinese splits the number into
 * four-digit sections and has appendChineseDigits spell each one.
 */
package com.rentenia.android.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.rentenia.android.logger.LoggerFacade;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NumberUtils {

    private static final String logTag = "KLNumberUtils";

    private static final long million = 1000000L;

    /**
     * Accepts a non-negative number with no leading zeros and at most two fraction digits. A dot
     * with no digits after it also matches, so "7." passes, while "-1", "01" and "1.234" do not.
     */
    private static final Pattern numberPattern = Pattern.compile("^(([1-9]\\d*)|([0]))(\\.(\\d){0,2})?$");

    private static final String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by a digit's position within one four-digit section.
     */
    private static final String[] chineseUnits = new String[]{"", "十", "百", "千"};
    /**
     * Indexed by section: units, ten-thousands, hundred-millions. Three entries cover any int,
     * since the int maximum of about 2.1 billion needs three sections.
     */
    private static final String[] chineseBigUnits = new String[]{"", "万", "亿"};
    private static final String[] chineseTens = new String[]{"一十", "十"};

    private static boolean matchesNumber(@NonNull String number) {
        if (numberPattern == null) {
            return false;
        }
        // matches() must cover the whole string, unlike find(), so a valid number followed by any
        // extra text fails.
        Matcher matcher = numberPattern.matcher(number);
        if (matcher == null) {
            return false;
        }
        return matcher.matches();
    }

    /**
     * 判断是否为0
     */
    private static boolean isZero(@NonNull String number) {
        boolean isZero = false;
        try {
            // Empty text is false without parsing, and text Double.parseDouble rejects is logged
            // and also false. A false result therefore does not prove the value is non-zero.
            if (!TextUtils.isEmpty(number)) {
                isZero = isZero(Double.parseDouble(number));
            }
        } catch (NumberFormatException exception) {
            LoggerFacade.getInstance().logError(exception, "isZero--数据格式错误");
        }
        return isZero;
    }

    /**
     * 判断是否为0
     */
    private static boolean isZero(double number) {
        boolean isZero = false;
        try {
            // The 1E-7 tolerance absorbs floating error: 0.1 + 0.2 - 0.3 is about 5.5E-17 and
            // counts as zero, while 0.000001 does not.
            if (Math.abs(number) < 1E-7) {
                isZero = true;
            }
        } catch (NumberFormatException exception) {
            LoggerFacade.getInstance().logError(exception, "isZero--数据格式错误");
        }
        return isZero;
    }

    /**
     * 将double转换为字符串
     */
    private static String doubleToString(double number) {
        String string = "";
        try {
            // Going through the string form keeps the short decimal text, so 0.1 becomes "0.1"
            // rather than its long binary expansion. Large values keep exponent form, so 1.0E10
            // gives "1.0E+10". NaN or infinity fail to parse, are logged, and give an empty
            // string.
            BigDecimal bigDecimal = new BigDecimal(number + "");
            string = bigDecimal.toString();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "doubleToString--数据格式错误");
        }
        return string;
    }

    /**
     * 判断String字段是否可以转化成数字
     */
    private static boolean isNumeric(@NonNull String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Allows one optional leading minus, at least one digit, and an optional fraction that
        // needs digits after the dot. "+1", ".5", "1." and "1e3" are rejected.
        return number.matches("-[0-9]+(\\.[0-9]+)?|[0-9]+(\\.[0-9]+)?");
    }

    /**
     * 判断number1和number2，number1是否大于number2
     */
    private static boolean isLarger(double number1, double number2) {
        boolean isLarger = false;
        try {
            // valueOf throws on NaN or infinity; the catch reports that case as not larger.
            int result = BigDecimal.valueOf(number1).compareTo(BigDecimal.valueOf(number2));
            if (result > 0) {
                isLarger = true;
            }
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "isLarger double--数据格式错误");
        }
        return isLarger;
    }

    private static boolean isLarger(@NonNull String number1, @NonNull String number2) {
        boolean isLarger = false;
        try {
            // Compares by numeric value, so "2.0" is not larger than "2". Unparsable text is
            // logged and gives false.
            int result = compareString(number1, number2);
            if (result > 0) {
                isLarger = true;
            }
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "isLarger string--数据格式错误");
        }
        return isLarger;
    }

    private static boolean isEqual(@NonNull String number1, @NonNull String number2) {
        boolean result = false;
        try {
            // compareTo ignores scale, so "2.50" equals "2.5" here, although BigDecimal.equals
            // would not.
            if (compareString(number1, number2) == 0) {
                result = true;
            }
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "isLarger string--数据格式错误");
        }
        return result;
    }

    /**
     * number1 + number2
     */
    private static double add2(double number1, double number2) {
        double ret = 0;
        try {
            BigDecimal numBig1 = BigDecimal.valueOf(number1);
            BigDecimal numBig2 = BigDecimal.valueOf(number2);
            // Decimal addition avoids binary error: 0.1 + 0.2 gives exactly 0.3 here, where double
            // addition gives 0.30000000000000004. Any failure yields 0.
            ret = addBigDecimal(numBig1, numBig2).doubleValue();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "add double two--数据格式错误");
        }
        return ret;
    }

    private static String addStrings(@NonNull String number1, @NonNull String number2) {
        String ret = "";
        try {
            BigDecimal numBig1 = new BigDecimal(number1);
            BigDecimal numBig2 = new BigDecimal(number2);
            // toPlainString never uses exponent notation, e.g. "1E+3" plus "1" gives "1001".
            // Unparsable input gives an empty string.
            ret = addBigDecimal(numBig1, numBig2).toPlainString();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "add string--数据格式错误");
        }
        return ret;
    }

    /**
     * number1 + number2 + number3
     */
    private static double addThree(double number1, double number2, double number3) {
        double ret = 0;
        try {
            BigDecimal numBig1 = BigDecimal.valueOf(number1);
            BigDecimal numBig2 = BigDecimal.valueOf(number2);
            BigDecimal numBig3 = BigDecimal.valueOf(number3);
            // Adds the first two, then the third, all as BigDecimal, so nothing is rounded before
            // the final doubleValue.
            ret = addBigDecimal(addBigDecimal(numBig1, numBig2), numBig3).doubleValue();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "add double three--数据格式错误");
        }
        return ret;
    }

    /**
     * number1-number2
     */
    private static double subtract(double number1, double number2) {
        double ret = 0;
        try {
            BigDecimal numBig1 = BigDecimal.valueOf(number1);
            BigDecimal numBig2 = BigDecimal.valueOf(number2);
            // Example: 0.3 - 0.1 gives 0.2 here, instead of the double result 0.19999999999999998.
            ret = subtractBigDecimal(numBig1, numBig2).doubleValue();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "subtract double--数据格式错误");
        }
        return ret;
    }

    private static String subtractStrings(@NonNull String number1, @NonNull String number2) {
        String ret = "";
        try {
            BigDecimal numBig1 = new BigDecimal(number1);
            BigDecimal numBig2 = new BigDecimal(number2);
            ret = subtractBigDecimal(numBig1, numBig2).toPlainString();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "subtract string--数据格式错误");
        }
        return ret;
    }


    /**
     * number1 * number2
     */
    private static double multiply2(double number1, double number2) {
        double ret = 0;
        try {
            BigDecimal numBig1 = BigDecimal.valueOf(number1);
            BigDecimal numBig2 = BigDecimal.valueOf(number2);
            // Example: 0.1 * 3 gives 0.3 rather than 0.30000000000000004.
            ret = multiplyBigDecimal(numBig1, numBig2).doubleValue();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "multiply double--数据格式错误");
        }
        return ret;
    }

    /**
     * number1 * number2 * number3
     */
    private static double multiplyThree(@NonNull String number1, @NonNull String number2, @NonNull String number3) {
        double ret = 0;
        try {
            // The first two strings are multiplied as exact decimals before the third. Text
            // BigDecimal cannot parse throws inside the try, so the result is 0.
            BigDecimal numBig1 = multiplyDecimalString(number1, number2);
            BigDecimal numBig3 = new BigDecimal(number3);
            ret = multiplyBigDecimal(numBig1, numBig3).doubleValue();
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "multiply double three--数据格式错误");
        }
        return ret;
    }

    private static String multiplyStrings(@NonNull String number1, @NonNull String number2) {
        String ret = "";
        try {
            BigDecimal numberB1 = multiplyDecimalString(number1, number2);
            // The product passes through double, so the text always has a decimal point and may
            // use exponent form: "2" times "3" gives "6.0", and 10000000 gives "1.0E7".
            ret = String.valueOf(numberB1.doubleValue());
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, " multiply(String)--数据格式错误");
        }
        return ret;
    }

    /**
     * number1 / number2
     */
    private static double divide2(double number1, double number2, int scale) {
        BigDecimal numBig1 = BigDecimal.valueOf(number1);
        BigDecimal numBig2 = BigDecimal.valueOf(number2);
        // There is no try here. divideBigDecimal turns division by zero into 0.0, but NaN or
        // infinite arguments make valueOf throw to the caller. A negative scale means two
        // decimals, so divide2(1, 3, -1) returns 0.33.
        return divideBigDecimal(numBig1, numBig2, scale).doubleValue();
    }

    private static String divideToString(@NonNull String number1, @NonNull String number2, int scale) {
        BigDecimal numBig1 = divideDecimal(number1, number2, scale);
        // With a negative scale, the two-decimal quotient is shown through double, so "4" / "2"
        // gives "2.0". With an explicit scale, toPlainString keeps trailing zeros, so scale 2
        // gives "2.00". Unparsable text throws out of this method.
        if (scale < 0) {
            return String.valueOf(numBig1.doubleValue());
        }
        return numBig1.toPlainString();
    }

    private static double roundDecimal(double number, int scale) {
        double ret = 0;
        try {
            BigDecimal numBig = BigDecimal.valueOf(number);
            // Applies HALF_UP to the decimal text of the double, so 2.675 rounds to 2.68, while
            // rounding the binary value would give 2.67. A negative scale rounds left of the
            // point: 1250 with scale -2 becomes 1300.0.
            BigDecimal bigDecimal = numBig.setScale(scale, BigDecimal.ROUND_HALF_UP);
            ret = bigDecimal.doubleValue();
        } catch (NumberFormatException exception) {
            LoggerFacade.getInstance().logError(exception, "remainDecimal 数据格式错误");
        }
        return ret;
    }

    /**
     * number1 / number2
     */
    private static double ratio(@NonNull String number1, @NonNull String number2, int scale) {
        double ratio;
        try {
            // Division by zero is absorbed by divideBigDecimal and yields 0.0. Only parse failures
            // reach the catch, which also returns 0.
            BigDecimal result = divideDecimal(number1, number2, scale);
            ratio = result.doubleValue();
            return ratio;
        } catch (NumberFormatException exception) {
            LoggerFacade.getInstance().logError(exception, "ratio 数据格式错误");
        }
        return 0;
    }

    //将数字字符串保留scale位后输出
    private static double strToDouble(@NonNull String value, int scale) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        double ret = 0;
        try {
            BigDecimal numBig = new BigDecimal(value);
            // A negative scale skips rounding; otherwise HALF_UP applies, so "3.14159" at scale 2
            // gives 3.14 and "2.5" at scale 0 gives 3.0. Unparsable text is logged and gives 0.
            if (scale < 0) {
                ret = numBig.doubleValue();
            } else {
                ret = numBig.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } catch (NumberFormatException exception) {
            LoggerFacade.getInstance().logError(exception, "strToDouble 数据格式错误");
        }
        return ret;
    }

    //将数字字符串保留scale位后输出
    private static float strToFloat(@NonNull String value, int scale) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        float ret = 0;
        try {
            BigDecimal numBig = new BigDecimal(value);
            // Follows the same rules as strToDouble but ends in float, so digits beyond float
            // precision, about seven significant ones, are lost.
            if (scale < 0) {
                ret = numBig.floatValue();
            } else {
                ret = numBig.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
            }
        } catch (NumberFormatException exception) {
            LoggerFacade.getInstance().logError(exception, "strToFloat 数据格式错误");
        }
        return ret;
    }

    /*
    * 将double转换成两位小数的百分数
    * */
    private static String formatPercent(double number) {
        // The percent format multiplies by 100 and follows the default locale. With at most two
        // fraction digits, 0.1234 shows as 12.34% and 0.5 as 50% in an English locale.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(number);
    }

    private static boolean isValidNumber(@NonNull String numberString) {
        try {
            // Only whether the constructor accepts the text matters. BigDecimal accepts signs,
            // exponents and a bare fraction, so "-1E5" and ".5" are valid here although isNumeric
            // rejects them.
            BigDecimal numberBig = new BigDecimal(numberString);
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "isValidityNumber 数据格式错误");
            return false;
        }
        return true;
    }

    /*
     * 将double转换成【保留后两位小数】的字符串
     * */
    private static String formatDecimal(double number) {
        // Rounds to at most two fraction digits and omits trailing zeros: 3.0 gives "3" and
        // 3.14159 gives "3.14". The separator follows the default locale.
        return new DecimalFormat("#.##").format(number);
    }

    private static String ratioNumber(int number1, int number2) {
        // A zero numerator returns "0" before dividing, so 0 / 0 never reaches the division.
        if (0 == number1) {
            return "0";
        }
        try {
            // Divides to one decimal with HALF_UP, then strips trailing zeros: 7 / 2 gives "3.5",
            // 4 / 2 gives "2" and 1 / 3 gives "0.3". A zero divisor with a non-zero numerator
            // throws ArithmeticException, which this NumberFormatException catch does not handle.
            return new BigDecimal(number1)
                    .divide(new BigDecimal(number2), 1, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString();
        } catch (NumberFormatException exception) {
            LoggerFacade.getInstance().logError(exception, "ratioNumber 数据格式错误");
            return "";
        }
    }

    /**
     * Unlike formatPercent, this leaves the maximum fraction digits at the percent format's
     * default.
     */
    private static String toPercentString(double number) {
        // format to percent string, such as 0.22 -->22%
        return NumberFormat.getPercentInstance().format(number);
    }

    private static String toPlainString2(double number) {
        // Gives the plain text of the shortest decimal form: 1.0E10 gives "10000000000" and 1.0E-5
        // gives "0.000010", the last zero coming from the "1.0" digits.
        return BigDecimal.valueOf(number).toPlainString();
    }


    /**
     * Negative input gives "-" and zero gives the zero digit. Otherwise the number is cut into
     * four-digit sections from the lowest up. Each section is spelled, gets its big unit if
     * non-zero, and is prepended to result. For 12345 the sections 2345 and 1 give 二千三百四十五, then
     * 一万 before it.
     */
    private static String intToChinese(int number) {
        if (number < 0) {
            return "-";
        }
        if (number == 0) {
            return chineseDigits[0];
        }
        StringBuilder result = new StringBuilder();
        StringBuilder section = new StringBuilder();
        boolean needZero = false;
        int secUnit = 0;
        int tmp;
        while (number > 0) {
            tmp = number % 10000;
            section.setLength(0);
            // A zero goes between sections when the section already written is non-zero but
            // shorter than four digits. For 10005, the section for 5 is written and needZero is
            // set; then the zero is prepended before 一万 is, giving 一万零五.
            if (needZero) {
                result.insert(0, chineseDigits[0]);
            }
            appendChineseDigits(section, tmp);
            // An all-zero section gets no big unit and no text, so 100000000 is written as just
            // 一亿.
            if (tmp != 0) {
                section.append(chineseBigUnits[secUnit]);
            }
            result.insert(0, section.toString());
            needZero = tmp < 1000 && tmp > 0;
            number /= 10000;
            secUnit++;
        }
        String ret = result.toString();

        // Drops the leading 一 of 一十 in short results, so 15, first spelled 一十五, becomes 十五, and 10
        // becomes 十.
        if ((ret.length() == 2 || ret.length() == 3) && ret.contains(chineseTens[0])) {
            //去掉十位的一
            ret = ret.substring(1);
        }
        // Longer results that start with 一十 are shortened the same way: 150000, spelled 一十五万,
        // becomes 十五万. 210 keeps its 一十 because the result does not start with it.
        if (ret.indexOf(chineseTens[0]) == 0) {
            ret = ret.replaceFirst(chineseTens[0], chineseTens[1]);
        }
        return ret;
    }

    /**
     * Walks digits from lowest to highest, inserting each at the front with its place unit. zero
     * starts true, so trailing zeros write nothing, and each run of inner zeros writes one zero
     * digit: 1050 gives 一千零五十 and 1005 gives 一千零五. A section of 0 leaves the builder unchanged.
     */
    private static StringBuilder appendChineseDigits(@NonNull StringBuilder result, int tmp) {
        int unit = 0;
        boolean zero = true;
        while (tmp > 0) {
            int digit = tmp % 10;
            if (digit == 0) {
                if (!zero) {
                    result.insert(0, chineseDigits[0]);
                    zero = true;
                }
            } else {
                result.insert(0, chineseUnits[unit]);
                result.insert(0, chineseDigits[digit]);
                zero = false;
            }
            unit++;
            tmp /= 10;
        }
        return result;
    }

    /**
     * 将两个double类型数据进行比较
     *
     * @return {@code 0} if {@code number1}=={@code number2};
     * {@code -1} if {@code number1}<{@code number2}; 大于0 即<br />
     * {@code 1} if {@code number1}>{@code number2}; 大于0 即>
     */
    private static int compareDouble(double number1, double number2) {
        // Comparing through BigDecimal treats -0.0 and 0.0 as equal. NaN or infinity make valueOf
        // throw to the caller.
        BigDecimal numberB1 = BigDecimal.valueOf(number1);
        BigDecimal numberB2 = BigDecimal.valueOf(number2);
        return numberB1.compareTo(numberB2);
    }

    /**
     * 将两个String类型数据进行比较
     *
     * @return {@code 0} if {@code number1}=={@code number2};
     * {@code -1} if {@code number1}<{@code number2}; 大于0 即<br />
     * {@code 1} if {@code number1}>{@code number2}; 大于0 即>
     */
    private static int compareString(@NonNull String number1, @NonNull String number2) {
        // Parses outside any try, so unparsable text throws NumberFormatException; the string
        // isLarger and isEqual catch it.
        BigDecimal numberB1 = new BigDecimal(number1);
        BigDecimal numberB2 = new BigDecimal(number2);
        return numberB1.compareTo(numberB2);
    }

    private static BigDecimal divideDecimal(double number1, double number2, int scale) {
        BigDecimal numberB1 = BigDecimal.valueOf(number1);
        BigDecimal numberB2 = BigDecimal.valueOf(number2);
        return divideBigDecimal(numberB1, numberB2, scale);
    }

    private static BigDecimal divideDecimal(@NonNull String number1, @NonNull String number2, int scale) {
        // Parsing happens before divideBigDecimal's try, so bad text throws from here rather than
        // becoming 0.
        BigDecimal numberB1 = new BigDecimal(number1);
        BigDecimal numberB2 = new BigDecimal(number2);
        return divideBigDecimal(numberB1, numberB2, scale);
    }

    private static BigDecimal divideBigDecimal(@NonNull BigDecimal numBig1, @NonNull BigDecimal numBig2, int scale) {
        BigDecimal numberB;
        try {
            if (scale < 0) { //未明确精度，则默认保留2位小数进行运算
                scale = 2;
            }
            // Divides with HALF_UP at the given scale, so 2 / 3 at scale 2 is 0.67. Division by
            // zero throws ArithmeticException, which the catch turns into 0.0, so a zero result
            // can also mean a zero divisor.
            numberB = numBig1.divide(numBig2, scale, BigDecimal.ROUND_HALF_UP);
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "div divByBigDecimal--数据格式错误");
            numberB = BigDecimal.valueOf(0.0);
        }
        return numberB;
    }

    private static BigDecimal multiplyBigDecimal(@NonNull BigDecimal numBig1, @NonNull BigDecimal numBig2) {
        BigDecimal numberB;
        try {
            // BigDecimal multiplication is exact, the result's scale being the sum of both scales:
            // 1.5 × 0.25 = 0.375.
            numberB = numBig1.multiply(numBig2);
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "multiply double--数据格式错误");
            numberB = BigDecimal.valueOf(0.0);
        }
        return numberB;
    }

    private static BigDecimal multiplyDecimal(double number1, double number2) {
        BigDecimal numberB1 = BigDecimal.valueOf(number1);
        BigDecimal numberB2 = BigDecimal.valueOf(number2);
        return multiplyBigDecimal(numberB1, numberB2);
    }

    private static BigDecimal multiplyDecimalString(@NonNull String number1, @NonNull String number2) {
        BigDecimal numberB1 = new BigDecimal(number1);
        BigDecimal numberB2 = new BigDecimal(number2);
        return multiplyBigDecimal(numberB1, numberB2);
    }

    private static BigDecimal subtractBigDecimal(@NonNull BigDecimal numBig1, @NonNull BigDecimal numBig2) {
        BigDecimal numberB;
        try {
            // Subtraction is exact, with the larger of the two scales, so "1.50" minus "0.5" gives
            // "1.00".
            numberB = numBig1.subtract(numBig2);
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "subtract string--数据格式错误");
            numberB = BigDecimal.valueOf(0.0);
        }
        return numberB;
    }

    private static BigDecimal addBigDecimal(@NonNull BigDecimal numBig1, @NonNull BigDecimal numBig2) {
        BigDecimal numberB;
        try {
            numberB = numBig1.add(numBig2);
        } catch (Exception exception) {
            LoggerFacade.getInstance().logError(exception, "add double three--数据格式错误");
            numberB = BigDecimal.valueOf(0.0);
        }
        return numberB;
    }
}
