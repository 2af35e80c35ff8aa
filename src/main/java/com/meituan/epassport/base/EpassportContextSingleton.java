/*
 * Holds one process-wide Context in a volatile static, so a value bound on one thread is seen by
 * readers on other threads; it stays null until bound.
 */
package com.meituan.epassport.base;

import android.content.Context;

import com.meituan.android.paladin.Paladin;

public class EpassportContextSingleton {
    static {
        Paladin.record(8962667199451650263L);
    }

    public static volatile Context instance;

    public static void bindInstance(Context context) {
        instance = context;
    }

    public static Context getInstance() {
        return instance;
    }
}
