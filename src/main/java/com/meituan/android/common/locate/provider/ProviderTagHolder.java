/*
 * Holds one process-wide tag string that setTag overwrites.
 */
package com.meituan.android.common.locate.provider;

public class ProviderTagHolder {
    public static String tag;

    public static void setTag(String tag) {
        ProviderTagHolder.tag = tag;
    }
}
