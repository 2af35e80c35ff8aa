/*
 * Holds the single process-wide tool mode (none, distance measuring or page building) as a public
 * int that other classes read and write directly. getInstance hands out one instance through a
 * nested holder class. reset is the shutdown path: when a mode is active it tells the current
 * activity's WebView to turn that plugin off, clears the menu selection for it, and only then
 * falls back to MODE_NONE. Every method except getMode first asks PatchProxy whether to divert the
 * call, and returns the dispatched result instead when it does.
 */
package com.meituan.android.uitool.helper;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * measure mode 相关类
 */
public final class MeasureMode {

    /**
     * Sentinel for no active mode; reset treats any other value as something to switch off.
     */
    public static final int MODE_NONE = -1;
    /**
     * 1 and 2 are the same numbers OnionH5Bridge.notifyPlugin maps to its measure and page
     * actions, so mode can be passed to it unchanged.
     */
    public static final int MODE_MEASURE = 1;
    public static final int MODE_PAGE = 2;
    /**
     * Read by each PatchProxy.isSupport check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(819527302629006360L);
    }

    private MeasureMode() {
    }

    public static MeasureMode getInstance() {
        // When PatchProxy reports a redirect for this method, its dispatched result is returned in
        // place of the holder lookup.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6cc9e65da37520a7017bf8f3fccf1999", 4611686018427387904L)) {
            return (MeasureMode) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6cc9e65da37520a7017bf8f3fccf1999");
        }
        // The holder class is initialised, and the instance built, only when the first call
        // reaches this line.
        return SingletonHolder.getInstance();
    }

    /**
     * 当前模式，默认为 MODE_NONE
     */
    public int mode = MODE_NONE;

    /**
     * 设置模式，关闭时重置为 MODE_NONE
     */
    private void setMode(int mode, boolean enable) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(mode), Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed74637497e358cc158a45bebd0ca7d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(mode), Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed74637497e358cc158a45bebd0ca7d7");
            return;
        }
        // The mode argument is ignored when disabling: setMode(2, false) leaves mode at -1, not 2.
        if (enable) {
            this.mode = mode;
        } else {
            this.mode = MODE_NONE;
        }
    }

    /**
     * Plain equality on the shared field, so isMode(MODE_NONE) is true whenever no mode is active.
     */
    public final boolean isMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(mode)}, this, changeQuickRedirect, false, "4834805826e9cd61eda4b55c5eb4af34", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(mode)}, this, changeQuickRedirect, false, "4834805826e9cd61eda4b55c5eb4af34")).booleanValue();
        } else if (this.mode != mode) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否是测距模式
     */
    private boolean isMeasureMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a5fe3ae1b6cf7b02f7fb2ac714d22ad", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a5fe3ae1b6cf7b02f7fb2ac714d22ad")).booleanValue();
        }
        return isMode(MODE_MEASURE);
    }

    /**
     * 是否是页面搭建模式
     */
    private boolean isPageMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04352044d3e2a8933a6e65ab973b82aa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04352044d3e2a8933a6e65ab973b82aa")).booleanValue();
        }
        return isMode(MODE_PAGE);
    }

    private int getMode() {
        return mode;
    }

    public final void reset(Activity currentActivity) {
        if (PatchProxy.isSupport(new Object[]{currentActivity}, this, changeQuickRedirect, false, "6723ef3362f059b8c22ed75bd302b237", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentActivity}, this, changeQuickRedirect, false, "6723ef3362f059b8c22ed75bd302b237");
            return;
        }
        // With mode at -1 nothing is sent, so a second reset in a row notifies neither the WebView
        // nor the menu.
        if (mode != MODE_NONE) {//关闭H5 测量能力
            // Both calls below read the still-active mode; clearing it first would pass -1 to
            // them, and notifyPlugin acts only on 1 and 2.
            OnionH5Bridge.notifyPlugin(currentActivity, mode, 0);
            UiToolManager.getPxeMenu().setViewSelectedByType(false, mode);
            mode = MODE_NONE;
        }
    }

    private static final class SingletonHolder {
        public static MeasureMode INSTANCE = new MeasureMode();

        public SingletonHolder() {
        }

        public static MeasureMode getInstance() {
            return INSTANCE;
        }
    }

}
