/*
 * String helpers for the URL set ID code: failure results, slicing with negative offsets, left
 * padding that also truncates, regex splitting that keeps delimiters, separator interleaving and
 * indexed list iteration. All methods are static and stateless.
 */
package com.meituan.android.knb.common.url_set_id.utils;

import android.text.TextUtils;

import com.meituan.android.knb.common.url_set_id.type.Result2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils2 {

    /**
     * Builds a failed Result2 whose message is the tag and message joined by " >> ".
     */
    public static <T> Result2<T> errorResult(String tag, String message) {
        return Result2.failure(tag + " >> " + message);
    }

    /**
     * A negative start counts back from the end and is clamped at 0, and the end is clamped to the
     * input length; e.g. "abcdef" with start -2 and length 3 gives start 4, end 7 clipped to 6, so
     * "ef". The start must stay below input.length() or charAt/substring throw.
     */
    public static String substringOrChar(String input, int start, int length) {
        if (start < 0) {
            start = input.length() + start;
            if (start < 0) {
                start = 0;
            }
        }

        if (length < 0) {
            // length < 0 时，只返回 start 位置的单个字符
            return String.valueOf(input.charAt(start));
        }

        int end = start + length;
        if (end > input.length()) {
            end = input.length();
        }
        return input.substring(start, end);
    }

    public static String charAtIndex(String input, int index) {
        return substringOrChar(input, index, -1);
    }

    /**
     * Null or empty values come back unchanged. Shorter values are right-aligned with spaces by
     * String.format, then every space becomes the first char of fill, so ("7", 3, "0") gives
     * "007". Values of len or more are cut to their first len chars, so ("12345", 3) gives "123".
     */
    public static String padLeft(String value, int len, String fill) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.length() < len) {
            return String.format("%" + len + "s", value).replace(' ', fill.charAt(0));
        } else {
            return value.substring(0, len);
        }
    }

    private static String padLeftWithZero(String value, int len) {
        return padLeft(value, len, "0");
    }

    /**
     * Returns text, match, text, and so on, always with an odd count, because each match adds two
     * items and the tail adds one. It uses "" where no text precedes a match or follows the last
     * one; e.g. "a,b," split on "," gives ["a", ",", "b", ",", ""].
     */
    public static List<String> splitKeepDelimiters(String content, Pattern pattern) {
        List<String> result = new ArrayList<>();
        int lastEnd = 0;
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()) {
            // 添加匹配项之前的未匹配部分
            if (matcher.start() > lastEnd) {
                result.add(content.substring(lastEnd, matcher.start()));
            } else if (matcher.start() == lastEnd) {
                result.add("");
            }
            // 添加定界符（分隔符或分组）
            result.add(matcher.group());
            lastEnd = matcher.end();
        }

        // 添加剩余内容
        if (lastEnd < content.length()) {
            result.add(content.substring(lastEnd));
        } else if (lastEnd == content.length()) {
            result.add("");
        }

        return result;
    }

    /**
     * Puts c between every pair of characters and optionally before the first and after the last;
     * e.g. ("abc", "-", true, false) gives "-a-b-c". Empty s or c returns s as is.
     */
    public static String interleave(String s, String c, boolean headC, boolean tailC) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(c)) {
            return s;
        }

        StringBuilder result = new StringBuilder();
        if (headC) {
            result.append(c);
        }
        result.append(s.charAt(0));
        for (int i = 1; i < s.length(); i++) {
            result.append(c);
            result.append(s.charAt(i));
        }
        if (tailC) {
            result.append(c);
        }
        return result.toString();
    }

    public interface ListItemCallback {
        void call(String value, int index, List<String> rawList);
    }

    /**
     * In reverse mode the index passed to the callback counts iterations, not list positions: [x,
     * y, z] yields (z, 0), (y, 1), (x, 2).
     */
    public static void forEachWithIndex(List<String> list, boolean reverse, ListItemCallback callback) {
        int index = 0;
        if (reverse) {
            for (int i = list.size() - 1; i >= 0; i--) {
                callback.call(list.get(i), index++, list);
            }
        } else {
            for (; index < list.size(); index++) {
                callback.call(list.get(index), index, list);
            }
        }
    }

    /**
     * Prefixes or suffixes target with separator; if either is empty, target is returned
     * unchanged.
     */
    private static String concatWithSeparator(String target, String separator, boolean sep2Left) {
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(separator)) {
            return target;
        }
        return sep2Left ? new StringBuilder().append(separator).append(target).toString() :
                new StringBuilder().append(target).append(separator).toString();
    }
}
