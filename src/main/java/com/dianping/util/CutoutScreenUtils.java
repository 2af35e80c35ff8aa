/*
 * Reports whether the current window has a display cutout, either at once from the root view's
 * insets or later through a one-shot insets listener that passes the result to a CutoutListener.
 * The Context overloads cast to Activity and forward that window's decor view to the View
 * overloads, which do the work. Below Android P, hasCutOut returns false and hasCutOutAsync
 * installs nothing, so its callback is never called. Each public method first offers the call to
 * PatchProxy and uses the dispatched result when a redirect is present.
 */
package com.dianping.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/*
  刘海屏适配工具类
 */

public class CutoutScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7238303710163854106L);
    }

    /**
     * The async check calls this with true and the non-empty bounding rects, or with false and
     * null rects.
     */
    public interface CutoutListener {
        void getCutout(boolean result, List<Rect> boundingRect);
    }

    /**
     * 返回当前界面是否有刘海屏，如果有刘海屏，显示在java代码中动态隐藏刘海
     * 在activity 的 onWindowFocusChanged 或者 onResume或者onCreate中调用，若在获得焦点前调用，则结果为没有刘海屏，不准确
     * @param context 当前Activity
     * @return 是否有刘海屏
     */
    public static boolean hasCutOut(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = CutoutScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "65ea24dce3eb486a8a1231bc66fdba60",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "65ea24dce3eb486a8a1231bc66fdba60");
        }
        // Throws ClassCastException if the context is not an Activity.
        return hasCutOut(((Activity) context).getWindow().getDecorView());
    }

    /**
     * 返回当前界面是否有刘海屏，如果有刘海屏，显示在java代码中动态隐藏刘海
     * @param view 当前Activity的DecorView
     * @return 是否有刘海屏
     */
    public static boolean hasCutOut(final View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = CutoutScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "20f1c52fcddd31cbf141e2f9cfd400c3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "20f1c52fcddd31cbf141e2f9cfd400c3");
        }
        // DisplayCutout is only available from API 28, so older devices always report no cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This is null when the view is not attached, which makes an early call return false
            // even on a device with a cutout.
            WindowInsets windowInsets = view.getRootWindowInsets();
            if (null != windowInsets) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (null != displayCutout) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    // A cutout object with a null or empty rect list still counts as no cutout.
                    if (null != rects && rects.size() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 异步检测是否有刘海屏，并获取刘海信息。需要在DecorView的onWindowFocusChanged中回调
     * @param context 当前Activity
     * @param listener 回调
     */
    public static void hasCutOutAsync(Context context, CutoutListener listener) {
        Object[] os = {context, listener};
        ChangeQuickRedirect changeQuickRedirect = CutoutScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "77b2e9be73a777fac467c756ba12dcec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "77b2e9be73a777fac467c756ba12dcec");
            return;
        }
        // Same Activity cast as the synchronous overload; a non-Activity context throws here.
        hasCutOutAsync(((Activity) context).getWindow().getDecorView(), listener);
    }

    /**
     * 异步检测是否有刘海屏，并获取刘海信息。需要在DecorView的onWindowFocusChanged中回调
     * @param view 当前Activity的DecorView
     * @param listener 回调
     */
    public static void hasCutOutAsync(final View view, final CutoutListener listener) {
        Object[] os = {view, listener};
        ChangeQuickRedirect changeQuickRedirect = CutoutScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "9a481318b368349fd6c3c54ee9423719",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "9a481318b368349fd6c3c54ee9423719");
            return;
        }
        // On older versions the method returns without installing anything, so the listener is
        // never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Replaces any insets listener already set on the view. Because it is cleared after
            // its first call, an earlier listener is not restored.
            view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    Object[] args = {v, insets};
                    ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                    // The anonymous listener has its own redirect field, so it can be patched
                    // apart from the outer methods.
                    if (PatchProxy.isSupport(args, this, listenerRedirect, false, "19da84edd9050ba17ff0b3415f851340",
                            4611686018427387904L)) {
                        return (WindowInsets) PatchProxy.accessDispatch(args, this, listenerRedirect, false,
                                "19da84edd9050ba17ff0b3415f851340");
                    }
                    if (null != insets) {
                        DisplayCutout displayCutout = insets.getDisplayCutout();
                        if (null != displayCutout) {
                            List<Rect> rects = displayCutout.getBoundingRects();
                            // A cutout whose rect list is null or empty counts as no cutout.
                            if (null != rects && rects.size() > 0) {
                                // The rect list is passed on exactly as DisplayCutout returned it.
                                listener.getCutout(true, rects);
                            } else {
                                listener.getCutout(false, null);
                            }
                        } else {
                            listener.getCutout(false, null);
                        }
                    } else {
                        listener.getCutout(false, null);
                    }
                    // Removing itself makes the listener one-shot: only the first insets dispatch
                    // reaches the callback, and later ones get the view's default handling.
                    view.setOnApplyWindowInsetsListener(null);
                    // Hands the insets to the view's own handling so normal inset processing still
                    // happens, and returns that result to the framework.
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
    }
}
