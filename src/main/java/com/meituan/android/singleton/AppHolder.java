/*
 * Keeps one process-wide Application in a volatile static field, so a value stored by
 * setApplication is seen by getApplication on any thread.
 */
package com.meituan.android.singleton;

import android.app.Application;

import com.meituan.android.paladin.Paladin;

public final class AppHolder {

    static {
        Paladin.record(-6480599072378215487L);
    }

    public static volatile Application application;

    public static void setApplication(Application application) {
        AppHolder.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
