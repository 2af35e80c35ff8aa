/*
 * Runs Reflection.unseal with the static context at most once per process. The flag is set before
 * the attempt, so a failure is printed and never retried.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.android.common.weaver.dev.tracer.reflection.Reflection;

public class ReflectHide {

    /**
     * Must be assigned before register, because it is passed straight to unseal.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static boolean registered;

    public static synchronized void register() {
        if (registered) return;
        registered = true;
        try {
            registeredInner();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void registeredInner() {
        Reflection.unseal(context);
    }
}
