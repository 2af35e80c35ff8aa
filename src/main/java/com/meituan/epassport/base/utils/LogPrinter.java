/*
 * Debug printer that sends each message to logcat at debug level under one fixed tag.
 */
package com.meituan.epassport.base.utils;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 打印器  for debug
 */
public class LogPrinter implements ILogPrinter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-462389597970246260L);
    }

    @Override
    public void print(String msg) {
        // The tag is constant, so filtering logcat on it shows all SDK output.
        Log.d("===epassport===", msg);
    }
}
