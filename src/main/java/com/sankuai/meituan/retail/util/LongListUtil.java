/*
 * Joins Long values into a comma-separated string.
 */
package com.sankuai.meituan.retail.util;

import android.support.annotation.NonNull;

import java.util.List;

public final class LongListUtil {

    public static String join(@NonNull List<Long> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (Long l : list) {
                builder.append(l);
                builder.append(",");
            }
        }
        // Every element is followed by a comma, so dropping the last character trims the trailing
        // one: [3, 5] builds "3,5," and yields "3,5". A null or empty list yields an empty string.
        String str = dropLastChar(builder);

        return str;
    }

    private static String dropLastChar(@NonNull StringBuilder builder) {
        String str = "";
        if (builder == null) {
            return str;
        }

        int length = builder.toString().length();

        if (length > 0) {
            str = builder.toString().substring(0, length - 1);
        }
        return str;
    }
}
