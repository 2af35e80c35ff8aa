// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The display metrics React code sizes with; taken from the system until a Context sets them. */
public class DisplayMetricsHolder {

    private static DisplayMetrics sWindowDisplayMetrics;
    private static DisplayMetrics sScreenDisplayMetrics;

    public static void initDisplayMetricsIfNotInitialized(Context context) {
        if (sScreenDisplayMetrics == null) {
            initDisplayMetrics(context);
        }
    }

    public static void initDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        sWindowDisplayMetrics = displayMetrics;
        DisplayMetrics screen = new DisplayMetrics();
        screen.setTo(displayMetrics);
        sScreenDisplayMetrics = screen;
    }

    public static DisplayMetrics getWindowDisplayMetrics() {
        return sWindowDisplayMetrics != null ? sWindowDisplayMetrics : Resources.getSystem().getDisplayMetrics();
    }

    public static DisplayMetrics getScreenDisplayMetrics() {
        return sScreenDisplayMetrics != null ? sScreenDisplayMetrics : Resources.getSystem().getDisplayMetrics();
    }

    /** getScreenDisplayMetrics, under the name part of the app calls it by. */
    public static DisplayMetrics a() {
        return getScreenDisplayMetrics();
    }

    /** getWindowDisplayMetrics, under the name part of the app calls it by. */
    public static DisplayMetrics b() {
        return getWindowDisplayMetrics();
    }
}
