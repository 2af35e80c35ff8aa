/*
 * Logger2 that writes to logcat under the constructor tag joined to the per-call tag. logOrThrow
 * can turn a message into a thrown exception.
 */
package com.meituan.elsa;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LogcatLogger implements Logger2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String tag;

    static {
        Paladin.record(-6710786708585042658L);
    }

    public LogcatLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void debug(String tag, String msg) {
        // Tags are joined with no separator: "Elsa" plus "Surface" logs under "ElsaSurface".
        Log.d(this.tag + tag, msg);
    }

    @Override
    public final void info(String tag, String msg) {
        Log.i(this.tag + tag, msg);
    }

    @Override
    public final void warn(String tag, String msg) {
        Log.w(this.tag + tag, msg);
    }

    @Override
    public final void error(String tag, String msg) {
        Log.e(this.tag + tag, msg);
    }

    @Override
    public final void logException(String tag, Throwable throwable) {
        // Ignores the tag and prints through printStackTrace, not through Log.
        throwable.printStackTrace();
    }

    @Override
    public final void logOrThrow(String tag, String msg, boolean showOnDeveloperBuild) {
        // When true, the caller receives a RuntimeException carrying msg; otherwise msg is logged
        // at error level.
        if (showOnDeveloperBuild){
            throw new RuntimeException(msg);
        } else {
            error(tag, msg);
        }
    }
}
