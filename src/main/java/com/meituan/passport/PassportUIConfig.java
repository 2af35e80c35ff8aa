package com.meituan.passport;

import android.view.View;

/**
 * UI options the host app gives passport: the toolbar help menu and its click handler, and the
 * display priority (non-zero means another entry is shown before one-key login).
 */
public final class PassportUIConfig {
    public static volatile boolean showHelpMenu;
    public static volatile View.OnClickListener helpClickListener;
    public static volatile int displayPriority;

    public static boolean isShowHelpMenu() {
        return showHelpMenu;
    }

    public static View.OnClickListener getHelpClickListener() {
        return helpClickListener;
    }

    public static int getDisplayPriority() {
        return displayPriority;
    }
}
