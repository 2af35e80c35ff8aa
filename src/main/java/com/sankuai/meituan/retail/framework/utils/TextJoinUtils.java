/*
 * Joins the trimmed toString values of list items with a separator, dropping null items and those
 * that are blank after trimming.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

public final class TextJoinUtils {

    @NonNull
    public static String join(String splitStr, List<?> stringList) {
        if (stringList == null || stringList.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i) != null) {
                String text = stringList.get(i).toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // The separator goes only between kept items: ["a", " ", null, "b "] with ","
                    // gives "a,b"; a null or empty separator just concatenates.
                    if (result.length() > 0 && !TextUtils.isEmpty(splitStr)) {
                        result.append(splitStr);
                    }
                    result.append(text);
                }
            }
        }
        return result.toString();
    }

    /**
     * True for null, for an empty list, or for one whose items are all null or blank after
     * trimming.
     */
    public static boolean isEmptyList(List<?> stringList) {
        return TextUtils.isEmpty(join("", stringList));
    }
}
