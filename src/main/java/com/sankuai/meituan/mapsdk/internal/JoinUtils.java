package com.sankuai.meituan.mapsdk.internal;

import com.meituan.android.paladin.Paladin;

public final class JoinUtils {

    /**
     * Delimiters for callers of joinValues.
     */
    public static final String PIPE = "|";
    public static final String COMMA = ",";

    static {
        Paladin.record(9181071405054094070L);
    }

    /**
     * Joins the values of the given providers, skipping values already contained in the result.
     *
     * @param delimiter      separator placed between the values
     * @param valueProviders providers of the values to join
     * @return the joined values, or null if no providers are given
     */
    public static String joinValues(String delimiter, ValueProvider... valueProviders) {
        if (valueProviders == null || valueProviders.length <= 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < valueProviders.length; i++) {
            ValueProvider valueProvider = valueProviders[i];
            if (valueProvider == null) {
                continue;
            }
            // This is a substring check, so "ab" followed by "a" keeps only "ab". A skipped or
            // null provider also adds no delimiter.
            if (sb.indexOf(valueProvider.getValue()) == -1) {
                if (sb.length() > 0) {
                    sb.append(delimiter);
                }
                sb.append(valueProvider.getValue());
            }
        }
        return sb.toString();
    }

    public interface ValueProvider {
        String getValue();
    }
}
