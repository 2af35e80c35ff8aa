// Stand-in for the Weaver (first-screen paint) SDK's FFPDebugger (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.PagePathHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Debug hooks of the first-screen paint check. The base instance does nothing; the dev module installs
 * its own implementation in {@link #debuger}, which turns debug mode on.
 */
public class FFPDebugger {

    private static final FFPDebugger NONE = new FFPDebugger();

    public static FFPDebugger debuger = NONE;

    public static FFPDebugger getFFPDebugger() {
        return debuger;
    }

    /** True once a debug implementation has been installed. */
    public static boolean isDebug() {
        return debuger != NONE;
    }

    public void setActivity(Activity activity) {
    }

    public void showResult(String result, long endTime) {
    }

    public void showResult(String result) {
    }

    public void showDebugView(Activity activity, Object... messages) {
    }

    public void hideDebugView(Activity activity) {
    }

    public void highLightView(Context context, HashSet<View> viewList) {
    }

    public void highLightUnstableView(Set<View> unstableViews) {
    }

    public void onStartActivity(long routerStartMs) {
    }

    public void updateStartTime(long routerStartMs) {
    }

    public void detectBlank(PagePathHelper helper, boolean isBlank, Bitmap bitmap) {
    }

    public boolean isBlanksDebug() {
        return false;
    }

    public boolean isFullSample() {
        return false;
    }

    public void setFullSample(boolean isFullSample) {
    }

    public boolean correctFFP() {
        return false;
    }

    public boolean filterIgnore() {
        return false;
    }

    public void setCorrectFFP(boolean correct) {
    }
}
