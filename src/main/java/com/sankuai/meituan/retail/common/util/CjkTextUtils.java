/*
 * Classifies strings by character kind and shortens text to a length budget. Character tests use
 * either isCjkChar, which accepts six Unicode blocks, or the three ASCII regex patterns.
 * Truncation and weighted length use chineseCharRegex instead, so the two families can disagree
 * about the same character. truncateWeighted measures the text with getWeightedLength, where each
 * chineseCharRegex match counts twice, or with the plain length. It then copies characters while a
 * running count stays within the limit, and appends an ellipsis.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CjkTextUtils {
    /**
     * Hook passed to each PatchProxy check in this class; when a check reports support, the method
     * returns the dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(378948721311707667L);
    }

    /**
     * Counts the characters accepted by isCjkChar and compares that count with the array length,
     * so an empty string returns true.
     */
    private static boolean isAllCjk(String s) {
        char[] ca = s.toCharArray();
        int k = 0;
        for (char c : ca) {
            if (isCjkChar(c))
                k++;
        }
        return k == ca.length;
    }

    public static boolean isCjkChar(char c) {
        // Besides ideographs, this also accepts general punctuation, CJK symbols and the
        // halfwidth/fullwidth forms block, so a fullwidth Latin letter or a general punctuation
        // mark counts as CJK here.
        return Character.UnicodeBlock.of(c).equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) || Character.UnicodeBlock.of(c).equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) || Character.UnicodeBlock.of(c).equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) || Character.UnicodeBlock.of(c).equals(Character.UnicodeBlock.GENERAL_PUNCTUATION) || Character.UnicodeBlock.of(c).equals(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) || Character.UnicodeBlock.of(c).equals(Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
    }

    /**
     * True when each character is either accepted by isCjkChar or matches letterPattern as a
     * one-character string; an empty string passes.
     */
    private static boolean isLettersOrCjk(String s) {
        for (char c : s.toCharArray()) {
            if (!isCjkChar(c)) { // skip CJK
                String x = String.valueOf(c);
                if (!letterPattern.matcher(x).matches()) { // skip latin
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The star quantifier lets all three patterns match the empty string, so the checks built on
     * them return true for "".
     */
    public static final Pattern letterPattern = Pattern.compile("[a-zA-Z]*");
    public static final Pattern alphanumericPattern = Pattern.compile("[0-9a-zA-Z]*");
    public static final Pattern digitPattern = Pattern.compile("[0-9]*");

    private static boolean isAllLetters(String s) {
        if (letterPattern.matcher(s).matches()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 判断是否字母数字。
     */
    private static boolean isAlphanumeric(String s) {
        if (alphanumericPattern.matcher(s).matches()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Only ASCII 0 to 9 pass; other Unicode digits fail.
     */
    private static boolean isAllDigits(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "a973e7dbbf4ee7cf03aa647a69265603", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "a973e7dbbf4ee7cf03aa647a69265603");
        }
        return digitPattern.matcher(s).matches();
    }

    private static String truncate(String text, int limit) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(limit)}, null, changeQuickRedirect, true, "ad666257a2f0dbff25e8a88742e958b0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, new Integer(limit)}, null, changeQuickRedirect, true, "ad666257a2f0dbff25e8a88742e958b0");
        }
        // Always uses accurate mode, so each chineseCharRegex match weighs two units.
        return truncateWeighted(text, limit, true);
    }

    /**
     * 截取指定长度的字符串，并在末尾添加…
     * @param text 原始字符串
     * @param limit 若不需要精确截取汉字，传入字符个数；若需要精确截取汉字，传入以英文为单位的个数
     * @param isAccurate 开启后，中文个数将严格按照指定大小进行截取
     */
    public static String truncateWeighted(String text, int limit, boolean isAccurate){
        if (PatchProxy.isSupport(new Object[]{text, new Integer(limit), new Byte(isAccurate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "99959ed2573a5f0b235d0c6104d91643", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, new Integer(limit), new Byte(isAccurate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "99959ed2573a5f0b235d0c6104d91643");
        }
        // Null and empty input both yield an empty string rather than null.
        if (text == null || text.length() == 0) {
            return "";
        }
        // Accurate mode counts each chineseCharRegex match twice, otherwise every char counts
        // once. For example, "中文ab" weighs 6 in accurate mode and 4 otherwise.
        int length = isAccurate ? getWeightedLength(text) : text.length();
        // Text already within the budget is returned unchanged, with no ellipsis.
        if (length <= limit) {
            return text;
        } else {
            StringBuilder sb = new StringBuilder();
            // length1记录截取的字符长度(精确模式下中文按2个英文计)
            int length1 = 0;
            for (int i = 0; length1 <= limit && i < text.length(); i++) {
                char c = text.charAt(i);
                String s = String.valueOf(c);
                // Only chineseCharRegex decides the weight here, not isCjkChar, so fullwidth forms
                // and CJK punctuation count as one unit.
                if (isSingleChineseChar(s)) {
                    length1 = isAccurate ? length1 + 2 : length1 + 1;
                } else {
                    length1++;
                }
                // The character that would push the count past limit is dropped, and the ellipsis
                // is not counted against limit. For "中文ab" with limit 4 in accurate mode: 中 gives
                // 2, 文 gives 4, a gives 5 > 4, so the result is "中文…". With limit 3 the result is
                // "中…".
                if (length1 > limit) {
                    return sb.toString() + "\u2026";
                }
                sb.append(c);
            }
            return sb.toString() + "\u2026";
        }
    }

    private static int countChineseChars(String text){
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "12ebbca0fb7a8d1e2f1788dc77c0b1c9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "12ebbca0fb7a8d1e2f1788dc77c0b1c9");
        }
        int count = 0;
        // Compiles chineseCharRegex on each call and counts non-overlapping matches; since the
        // class matches one character, this is the number of characters in its range.
        Pattern p = Pattern.compile(chineseCharRegex);
        Matcher m = p.matcher(text);
        while (m.find()) {
            count++;
        }
        return count;
    }

    private static boolean isSingleChineseChar(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "318ec848ac38b80e65ecb5f851f29e9e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "318ec848ac38b80e65ecb5f851f29e9e");
        }
        // Anything other than exactly one char is rejected before the regex runs.
        if (s == null || s.length() == 0) return false;
        if (s.length() > 1) return false;
        return Pattern.matches(chineseCharRegex, s);
    }

    /**
     * 获取“带权重”的字符串长度
     */
    private static int getWeightedLength(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "c25a50b59044e9455d99c3f92a382b1f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "c25a50b59044e9455d99c3f92a382b1f");
        }
        if (text == null || text.length() == 0) return 0;
        // Adds the match count to the plain length, so each character in the range weighs two:
        // "ab中" gives 3 + 1 = 4.
        return text.length() + countChineseChars(text);
    }

    /**
     * 基本汉字范围的正则
     */
    public static String chineseCharRegex = "[\u4e00-\u9fa5]";
}
