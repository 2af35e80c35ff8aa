/*
 * Keeps one process-wide Context in a volatile static field; the DAO session and favorite
 * controller factories in this package read it inside their create methods.
 */
package com.meituan.android.singleton;

import android.content.Context;

import com.meituan.android.paladin.Paladin;

public final class ContextHolder {

    static {
        Paladin.record(8238241366959542868L);
    }

    public static volatile Context context;

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
