/*
 * Carries out page-level requests for a host activity: closing it, styling its status bar, and
 * routing navigation bar visibility and its four title buttons to the KnbNavigationBar. Each
 * update method takes a defaultValue flag. True restores the default state and ignores the node,
 * while false applies the given node. setStatusBarStyle returns false when nothing could be
 * applied, and also when redirect is enabled and only the style was set.
 */
package com.meituan.android.knb.core.runtime;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.meituan.android.knb.bridge.api.webview_api.KnbStatusBarStyleParam;
import com.meituan.android.knb.common.ColorUtil;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.StatusBarUtils2;
import com.meituan.android.knb.protocol.KnbFlagHolder;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.knb.protocol.KnbTitleButton;
import com.meituan.android.knb.viewManager.KnbNavigationBar;
import com.meituan.android.paladin.Paladin;

/**
 * <b>Description</b>: Page Controller Implementation<br>
 *
 */
public final class KnbBridgeExtension implements KnbPageController {
    static {
        Paladin.record(5735418225689020379L);
    }

    /**
     * Logged together with the "knb_core" module name.
     */
    public static final String TAG = "KnbBridgeExtension";

    public Activity activity;

    public KnbNavigationBar navigationBar;

    /**
     * Read for the redirect flag in setStatusBarStyle and the auto-refresh flag in
     * updateNavigationBarVisibility.
     */
    public KnbPageParams pageHost;

    /**
     * Constructor method
     * @param activity The host activity
     * @param navigationBar navigationBar
     * @param pageHost page host object
     */
    public KnbBridgeExtension(@NonNull final Activity activity,
                              @NonNull final KnbNavigationBar navigationBar, KnbPageParams pageHost) {
        this.activity = activity;
        this.navigationBar = navigationBar;
        this.pageHost = pageHost;
    }

    @Override
    public final void closePage() {
        // Skips finish once the activity is finishing or destroyed, so a repeated close request
        // does nothing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    @Override
    public final boolean setStatusBarStyle(KnbStatusBarStyleParam param) {
        // The activity must be non-null here; unlike closePage, there is no null check.
        Window window = activity.getWindow();
        if (window == null) {
            KnbLog.warn("knb_core", TAG, "window is null");
            return false;
        }
        if (param == null) {
            KnbLog.warn("knb_core", TAG, "param is null");
            return false;
        }

        // With redirect enabled, only the light or dark style is applied and the background color
        // is never parsed.
        if (StartupParamsUtils.isRedirectEnabled(pageHost)) {
            StatusBarUtils2.setLightStatusBar(window, param.style);
            KnbLog.info("knb_core", TAG, "status bar is hidden, can not set status bar background");
            return false;
        }

        int color;
        // If parsing throws, for example on a missing or malformed color string, control drops to
        // the style-only fallback below.
        try {
            color = ColorUtil.parseColor(param.backgroundColor);
        } catch (Exception e) {
            // No usable background color: apply the style alone
            try {
                StatusBarUtils2.setTransparentStatusBar(window, param.style);
                return true;
            } catch (Exception ex) {
                KnbLog.error("knb_core", TAG, "setStatusBarStyle failed", ex);
                return false;
            }
        }

        try {
            // Reached only with a parsed color; a failure here is logged and the method falls
            // through to return false.
            StatusBarUtils2.setTransparentStatusBarWithColor(window, param.style, color);
            return true;
        } catch (Exception e) {
            KnbLog.error("knb_core", TAG, "setStatusBarStyle failed", e);
        }

        return false;
    }

    @Override
    public final void updateNavigationBarVisibility(final KnbFlagHolder node, final boolean defaultValue) {
        // In default mode the node is ignored: an auto-refresh page hides the bar, any other page
        // shows it.
        if (defaultValue) {
            if (pageHost.isAutoRefresh()) {
                navigationBar.setVisibility(View.GONE);
            } else {
                navigationBar.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Without a node outside default mode, the bar keeps its current visibility.
        if (node == null) {
            return;
        }

        // An enabled flag means hide, so node.enabled true gives GONE and false gives VISIBLE.
        if (node.enabled) {
            navigationBar.setVisibility(View.GONE);
        } else {
            navigationBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void updateLLButton(final KnbTitleButton node, final boolean defaultValue) {
        // False applies the given button; true restores the bar's own left-left button.
        if (!defaultValue) {
            navigationBar.setLLButton(node);
        } else {
            navigationBar.restoreLlButton();
        }
    }

    @Override
    public final void updateLRButton(final KnbTitleButton node, final boolean defaultValue) {
        // Same rule as updateLLButton, for the left-right button.
        if (!defaultValue) {
            navigationBar.setLRButton(node);
        } else {
            navigationBar.restoreLrButton();
        }
    }

    @Override
    public final void updateRLButton(final KnbTitleButton node, final boolean defaultValue) {
        // Same rule, for the right-left button.
        if (!defaultValue) {
            navigationBar.setRLButton(node);
        } else {
            navigationBar.restoreRlButton();
        }
    }

    @Override
    public final void updateRRButton(final KnbTitleButton node, final boolean defaultValue) {
        // Same rule, for the right-right button.
        if (!defaultValue) {
            navigationBar.setRRButton(node);
        } else {
            navigationBar.restoreRrButton();
        }
    }

    @Override
    public final void handleJumpToLink() {
        // Sent by the msi event "onJumpToLink"; the page itself handles the jump, so only log it.
        KnbLog.info("knb_core", TAG, "handleJumpToLink");
    }
}
