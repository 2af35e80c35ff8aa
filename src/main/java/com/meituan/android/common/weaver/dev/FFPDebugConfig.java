/*
 * Holds debug switches and a tracker string as public mutable fields on one shared instance,
 * sConfig. None of these fields are read within this class.
 */
package com.meituan.android.common.weaver.dev;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FFPDebugConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1335939463937058435L);
    }

    /**
     * Created when the class loads, so every reader sees the same object.
     */
    public static FFPDebugConfig sConfig = new FFPDebugConfig();
    public boolean blankDebug = false;
    public boolean blankPic = false;
    /**
     * Fields without an initializer start as false, or null for tracker.
     */
    public boolean correctFFP;
    public boolean filterIgnore;
    public boolean fullSample;
    public boolean logVerbose;
    public boolean show18Grids;
    public boolean showForeground;
    public String tracker;
}
