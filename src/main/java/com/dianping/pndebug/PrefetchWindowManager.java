/*
 * Owns one floating DebugInfoView window: createSmallWindow builds the view and shared layout
 * params, then adds the view only where overlay drawing is allowed, while removeSmallWindow takes
 * it off again. isWindowShowing reports only whether the view field is set, and failed adds clear
 * it so a later call can retry. Layout params and the WindowManager are static, so they are built
 * once and shared by all instances. setType maps legacy window types on newer Android levels.
 */
package com.dianping.pndebug;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;

import com.dianping.util.ViewUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrefetchWindowManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6562055092946456799L);
    }

    /**
     * Static, so the params are built once and reused by every instance and every later window.
     */
    public static WindowManager.LayoutParams smallWindowParams;
    /**
     * Static cache of the first context's WindowManager, shared by all instances.
     */
    public static WindowManager mWindowManager;
    /**
     * Non-null is what counts as a showing window.
     */
    public DebugInfoView smallWindow;

    public void createSmallWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "259e4756696c6b38456548845225875e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "259e4756696c6b38456548845225875e");
            return;
        }
        WindowManager windowManager = getWindowManager(context);
        ViewUtils.getScreenWidthPixels(context);
        int screenHeight = ViewUtils.getScreenHeightPixels(context);

        if (smallWindow == null) {
            smallWindow = new DebugInfoView(context);

            if (smallWindowParams == null) {
                smallWindowParams = new WindowManager.LayoutParams();

                // KITKAT through M use TYPE_TOAST; other levels go through setType with
                // TYPE_PHONE, which from O on becomes TYPE_APPLICATION_OVERLAY.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    smallWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;

                } else {
                    setType(smallWindowParams, WindowManager.LayoutParams.TYPE_PHONE);
                }
                smallWindowParams.format = PixelFormat.RGBA_8888;

                // The window takes no focus and lets touches outside it reach the windows below.
                smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

                smallWindowParams.gravity = Gravity.START | Gravity.TOP;
                smallWindowParams.width = DebugInfoView.viewWidth;
                smallWindowParams.height = DebugInfoView.viewHeight;
                // Anchored top-left: x is 10 dp in pixels, y is screen height minus 120 dp, so
                // with dip2px giving 360 px for 120 dp on a 1920 px screen, y is 1560.
                smallWindowParams.x = ViewUtils.dip2px(context, 10.0F);
                smallWindowParams.y = screenHeight - ViewUtils.dip2px(context, 120.0F);
            }
        }
        // Params are applied to the view on every call, including when the view already existed.
        smallWindow.setParams(smallWindowParams);

        try {
            // Up to API 24 the view is added without a permission check. Above that it is added
            // only if canDrawOverlays allows it. Otherwise the view object is dropped so a later
            // call can try again.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || Settings.canDrawOverlays(context))
                windowManager.addView(smallWindow, smallWindowParams);
            else
                smallWindow = null;
        } catch (WindowManager.BadTokenException e) {
            // Dropping the view on a bad token makes isWindowShowing false, so the next tick tries
            // again.
            smallWindow = null;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // An IllegalStateException is only logged; smallWindow stays set and isWindowShowing
            // stays true.
            e.printStackTrace();
        }
    }

    public void updateDebugInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f59925efa1fd60518d2d63388099864d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f59925efa1fd60518d2d63388099864d");
            return;
        }
        // Does nothing while no window exists.
        if (smallWindow != null) {
            smallWindow.updateInfo();
        }
    }

    public void removeSmallWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "15b6da8cfc7107eca387a59523f05e91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "15b6da8cfc7107eca387a59523f05e91");
            return;
        }
        // Only a view with a parent is removed; a view that exists but has no parent stays in
        // smallWindow and still counts as showing.
        if (smallWindow != null && smallWindow.getParent() != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(smallWindow);
            smallWindow = null;
        }
    }

    public boolean isWindowShowing() {
        // Reflects the field, not what the WindowManager actually holds.
        return smallWindow != null;
    }

    private WindowManager getWindowManager(Context context) {
        // Filled on the first call; contexts passed later are not used.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    public static void setType(@NonNull WindowManager.LayoutParams params, int type) {
        // Mapping happens only on O and later; earlier levels keep the type given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            switch (type) {
                case WindowManager.LayoutParams.TYPE_PHONE:
                case WindowManager.LayoutParams.TYPE_PRIORITY_PHONE:
                case WindowManager.LayoutParams.TYPE_SYSTEM_ALERT:
                case WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY:
                case WindowManager.LayoutParams.TYPE_SYSTEM_ERROR:
                    //根据Android文档描述，8.0版本这几种类型已经废弃，要改用TYPE_APPLICATION_OVERLAY
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    break;
                default:
                    break;
            }
        }
        // Null params are skipped, so the call then does nothing.
        if (params != null) {
            params.type = type;
        }
    }
}
