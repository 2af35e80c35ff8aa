/*
 * Holds two methods with empty bodies, so calls through them have no effect.
 */
package com.meituan.android.elsa.clipper.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;

public final class ClipperNoOpUtils {

    static {
        Paladin.record(-2015927194689624836L);
    }

    private static void noOp(String event) {

    }

    public static void noOp(Context context, String key) {

    }
}
