package com.meituan.android.common.weaver.impl.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.GridsChecker;

/**
 * FFP debug logger. Until a subclass is installed in sLogger (WeaverDev installs LoggerImpl)
 * getLogger returns a shared instance whose methods do nothing, so release builds log nothing.
 */
public class Logger {
    public static volatile Logger sLogger;
    private static final Logger EMPTY = new Logger();

    @NonNull
    public static Logger getLogger() {
        Logger logger = sLogger;
        return logger != null ? logger : EMPTY;
    }

    /**
     * Class, identity hash, id and on-screen bounds of view; "null" for a null view.
     */
    public static String getViewInfo(View view) {
        if (view == null) {
            return "null";
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return view.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(view))
                + ", id=" + view.getId() + ", rect=" + rect.toShortString();
    }

    /**
     * True only once a logger is installed; level is not distinguished further.
     */
    public boolean isFullLogEnabled(int level) {
        return this != EMPTY;
    }

    public void df(String formatter, Object... args) {
    }

    public void d(String log) {
    }

    public void d(Object... log) {
    }

    /**
     * Info messages go the same way as d.
     */
    public void i(Object... log) {
        d(log);
    }

    public void afterOnePiece(@NonNull GridsChecker checker) {
    }

    public void update18Grids(int bitmap, int render, int index, int total, int type) {
    }
}
