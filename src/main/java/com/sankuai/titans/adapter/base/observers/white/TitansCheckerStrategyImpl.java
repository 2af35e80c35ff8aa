/*
 * Finds the first IWebView in an activity's view tree, decides whether its page is short enough to
 * be checked for blankness, and gives the on-screen rectangle to inspect. shouldScreenshot must
 * run before checkRect, because it stores the found view in webViewHolder, which checkRect reads.
 * Both methods report any early stop through cancelCallback and return false or null instead of
 * throwing.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.protocol.utils.AppUtils;
import com.sankuai.titans.protocol.webcompat.IWebView;

import java.lang.ref.WeakReference;

public class TitansCheckerStrategyImpl extends BaseTitansCheckerStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4639896994161454705L);
    }

    public TitansCheckerStrategyImpl(WhiteScreenConfig config, ILogger logger, long startTimestamp, WeakReference<Activity> activityHolder) {
        super(config, logger, startTimestamp, activityHolder);
        Object[] args = {config, logger, new Long(startTimestamp), activityHolder};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c2f28b44013a4051584cbaaa2072f289", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c2f28b44013a4051584cbaaa2072f289");
            return;
        }
    }

    /**
     * Held weakly so detection does not keep the view alive; only shouldScreenshot sets it, and
     * checkRect cancels while it is unset or cleared.
     */
    public WeakReference<View> webViewHolder;

    private static View getWebView(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7a26ab62214a7f3c2f8cb38c53b2a966", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7a26ab62214a7f3c2f8cb38c53b2a966");
        }
        // Yields null when AppUtils.isActivityAlive reports false, which makes shouldScreenshot
        // cancel instead of walking the window.
        if (!AppUtils.isActivityAlive(activity)) {
            return null;
        }
        return doGetWebView((ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order: a direct IWebView child wins, otherwise each nested
     * ViewGroup is searched fully before the next sibling, so the first match in pre-order is
     * returned, or null when there is none.
     */
    private static View doGetWebView(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1a513729b4be1b7787211b561c0a4c64", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1a513729b4be1b7787211b561c0a4c64");
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof IWebView) {
                return child;
            } else if (child instanceof ViewGroup) {
                View webView = doGetWebView((ViewGroup) child);
                if (webView != null) {
                    return webView;
                }
            }
        }
        return null;
    }

    @Override
    public boolean shouldScreenshot() {
        try {
            View webViewObject = getWebView(activityHolder.get());
            if (webViewObject == null) {
                cancelCallback.onCancel(true, "fail to find WebView in activity");
                return false;
            }

            webViewHolder = new WeakReference<>(webViewObject);
            IWebView webView = (IWebView) webViewObject;
            // Scaled content height less 10, rounded down, is compared with the view height.
            // Content 800 at scale 2.0 gives floor(790 * 2) = 1580, which fits a 1600-pixel view,
            // so the check goes on; taller content cancels with false as the first argument.
            boolean isWebH5LessThanThreshold = ((int) Math.floor((webView.getContentHeight() - 10) * webView.getScale())) <= webViewObject.getHeight();
            if (!isWebH5LessThanThreshold) {
                cancelCallback.onCancel(false, "WebView content height > WebView height");
            }
            return isWebH5LessThanThreshold;
        } catch (Throwable e) {
            cancelCallback.onCancel(true, "shouldScreenshot error: " + Log.getStackTraceString(e));
            return false;
        }
    }

    @Override
    public Rect checkRect() {
        try {
            View webViewObject = webViewHolder == null ? null : webViewHolder.get();
            if (webViewObject == null) {
                cancelCallback.onCancel(true, "fail to find WebView in activity");
                return null;
            }

            int[] location = new int[2];
            webViewObject.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + webViewObject.getMeasuredWidth();
            int bottom = top + webViewObject.getMeasuredHeight();

            // 3dp动态计算判断白屏区域的顶部margin
            int yMargin = (int) (activityHolder.get().getApplicationContext().getResources().getDisplayMetrics().density * 3.f + 0.5f);
            // Window coordinates of the view, with the top pushed down by the margin: a view at
            // (0, 200) measuring 1080 by 1600 with margin 8 gives (0, 208, 1080, 1800).
            return new Rect(left, top + yMargin, right, bottom);
        } catch (Throwable e) {
            cancelCallback.onCancel(null, "checkRect error: " + e.getCause() + " " + Log.getStackTraceString(e));
            return null;
        }
    }
}
