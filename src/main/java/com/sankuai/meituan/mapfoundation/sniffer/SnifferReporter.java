/*
 * Declares a final, deprecated holder of private static entry points that take a Context with a
 * SnifferProvider, or a string with a SnifferServiceModel. Its static block records a fixed long
 * value with Paladin when the class loads.
 */
package com.sankuai.meituan.mapfoundation.sniffer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public final class SnifferReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6133205328324627849L);
    }

    private static void initialize(@NonNull Context context, @NonNull SnifferProvider provider) {
    }

    private static void report(@NonNull String s, @NonNull SnifferServiceModel model) {
    }

    private static void reportSilently(@NonNull String s, @NonNull SnifferServiceModel model) {
    }

}
