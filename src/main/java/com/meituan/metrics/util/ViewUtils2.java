/*
 * Static helpers that read a view's scroll offset, screen position, left/top bounds, a touch
 * event's raw coordinates and view tags, and decide whether a view should be treated as
 * scrollable. getScrollOffset and canScroll both rely on hasTranslation, which treats a ViewGroup
 * whose first child is translated as a scrolled container. canScroll also uses isScrolled, plus a
 * web-page check backed by PageInfoUtils. Each method first asks PatchProxy whether a redirect is
 * registered for it, via the shared static changeQuickRedirect field, and if so returns the
 * dispatched result instead of running its own body. The tag helpers log any Throwable rather than
 * letting it propagate.
 */
package com.meituan.metrics.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewUtils2 {
    /**
     * Shared by every method here as the handle passed to PatchProxy.isSupport and
     * PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Picks the offset source by view type in a fixed order: ScrollView, then ScrollingView, then
     * a ViewGroup with a translated first child, then ListView, and otherwise the view's own
     * scroll position. The order matters because a view can match several checks; for example, a
     * plain ViewGroup whose first child has translationY -120 yields (0, -120) before the ListView
     * check is reached.
     */
    public static Point getScrollOffset(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered, PatchProxy's dispatched result replaces the whole method
        // body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "35d3231f9caa2b946e09350f92d238cb", 4611686018427387904L)) {
            return (Point) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "35d3231f9caa2b946e09350f92d238cb");
        }
        // Fallback value, returned when the compute calls throw or when the translated-child
        // branch finds no child.
        Point point = new Point(0, 0);
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            return new Point(scrollView.getScrollX(), scrollView.getScrollY());
        } else if (view instanceof ScrollingView) {
            // Any Throwable from the compute calls is logged through Logan and the zero point is
            // returned, so callers never see an exception from this branch.
            try {
                ScrollingView scrollingView = (ScrollingView) view;
                return new Point(scrollingView.computeHorizontalScrollOffset(), scrollingView.computeVerticalScrollOffset());
            } catch (Throwable th) {
                Logan.w("ViewUtils , computeHorizontalScrollOffset " + th.getLocalizedMessage(), 3);
                return point;
            }
        } else if (hasTranslation(view)) {
            // hasTranslation only returns true for ViewGroups, so this guard does not fire after
            // it; it keeps the cast below valid.
            if (!(view instanceof ViewGroup)) {
                return point;
            }
            View childAt = ((ViewGroup) view).getChildAt(0);
            if (childAt != null) {
                // The int casts truncate toward zero, so a translation of 12.9 becomes 12 and -3.7
                // becomes -3.
                return new Point((int) childAt.getTranslationX(), (int) childAt.getTranslationY());
            }
            return point;
        } else {
            // For a ListView, both coordinates carry the first visible item position rather than
            // pixels; any other view reports its own scrollX and scrollY.
            return view instanceof ListView ? new Point(((ListView) view).getFirstVisiblePosition(), ((ListView) view).getFirstVisiblePosition()) : new Point(view.getScrollX(), view.getScrollY());
        }
    }

    /**
     * View.getLocationOnScreen fills a two-element array with absolute screen x and y, which is
     * wrapped here as a Point.
     */
    public static Point getLocationOnScreen(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "633061b8d2bde1e5155f824624a7c6df", 4611686018427387904L)) {
            return (Point) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "633061b8d2bde1e5155f824624a7c6df");
        }
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        return new Point(iArr[0], iArr[1]);
    }

    /**
     * Position relative to the parent, taken from the layout bounds, so any translation is not
     * included.
     */
    public static Point getLeftTop(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "520d2f426aa05f9509566bc288390705", 4611686018427387904L)) {
            return (Point) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "520d2f426aa05f9509566bc288390705");
        }
        return new Point(view.getLeft(), view.getTop());
    }

    /**
     * Raw coordinates are in screen space, unlike getX and getY, which are relative to the view
     * that received the event.
     */
    public static PointF getRawPoint(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0a5717f30e271b7cfccbc04d293c9b48", 4611686018427387904L)) {
            return (PointF) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0a5717f30e271b7cfccbc04d293c9b48");
        }
        return new PointF(motionEvent.getRawX(), motionEvent.getRawY());
    }

    /**
     * Non-ViewGroups are never scrollable. A known scrolling container type, a translated first
     * child or a non-zero scroll position each give true at once, and only when all of those fail
     * does the web-view test decide the result.
     */
    public static boolean canScroll(Activity activity, View view) {
        boolean z;
        Object[] objArr = {activity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a615c71f677edc440c0d5016ed83d1f8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a615c71f677edc440c0d5016ed83d1f8")).booleanValue();
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        if ((view instanceof ScrollingView) || (view instanceof ListView) || (view instanceof ScrollView) || (view instanceof ViewPager) || (view instanceof HorizontalScrollView) || hasTranslation(view)) {
            return true;
        }
        if (isScrolled(view)) {
            return true;
        }
        // An unscrolled view only counts as scrollable when it is a web view on a web page
        Object[] objArr2 = {activity, view};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Uses the same PatchProxy key and the same steps as isWebView, so both give the same
        // answer for a given activity and view.
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "1a802066b42bf194b2faf6ea106fd273", 4611686018427387904L)) {
            z = ((Boolean) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "1a802066b42bf194b2faf6ea106fd273")).booleanValue();
        } else {
            boolean isKnbWebViewActivity = PageInfoUtils.isKnbWebViewActivity(activity);
            // Unless PageInfoUtils flags the activity as a web page or a Knb web view activity, no
            // view is treated as a web view.
            if (!PageInfoUtils.isWebPage(activity) && !isKnbWebViewActivity) {
                z = false;
            } else if (view instanceof WebView) {
                z = true;
            } else {
                // Matches by class name, walking up from the superclass. A view whose own class is
                // MTWebView is therefore not matched here, only its subclasses, and the loop ends
                // when getSuperclass returns null at the top of the hierarchy.
                Class<?> cls = view.getClass();
                while (true) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        z = false;
                        break;
                    } else if ("com.meituan.mtwebkit.MTWebView".equals(cls.getName())) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return z;
    }

    /**
     * True for a WebView, or a subclass of com.meituan.mtwebkit.MTWebView, but only when
     * PageInfoUtils flags the activity as a web page or a Knb web view activity.
     */
    private static boolean isWebView(Activity activity, View view) {
        Object[] objArr = {activity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1a802066b42bf194b2faf6ea106fd273", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1a802066b42bf194b2faf6ea106fd273")).booleanValue();
        }
        boolean isKnbWebViewActivity = PageInfoUtils.isKnbWebViewActivity(activity);
        if (!PageInfoUtils.isWebPage(activity) && !isKnbWebViewActivity) {
            return false;
        }
        if (view instanceof WebView) {
            return true;
        }
        // Walk up the class hierarchy looking for MTWebView
        Class<?> cls = view.getClass();
        // The first step moves to the superclass, so the view's own class name is never compared.
        while (true) {
            cls = cls.getSuperclass();
            if (cls == null) {
                return false;
            }
            if ("com.meituan.mtwebkit.MTWebView".equals(cls.getName())) {
                return true;
            }
        }
    }

    /**
     * Only the first child is inspected. An empty ViewGroup or a non-ViewGroup gives false, and
     * any non-zero translation on either axis gives true, e.g. (0, -1.5).
     */
    private static boolean hasTranslation(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "08e2d8c03a2a5928ba3249d70ec1bf16", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "08e2d8c03a2a5928ba3249d70ec1bf16")).booleanValue();
        }
        if (view instanceof ViewGroup) {
            View childAt = ((ViewGroup) view).getChildAt(0);
            return childAt != null && !(childAt.getTranslationX() == 0.0f && childAt.getTranslationY() == 0.0f);
        }
        return false;
    }

    /**
     * A null view counts as unscrolled; a scroll of (0, 40) counts as scrolled.
     */
    private static boolean isScrolled(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3385106c22c9194605090a211c6a379d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3385106c22c9194605090a211c6a379d")).booleanValue();
        } else if (view == null || (view.getScrollY() == 0 && view.getScrollX() == 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null for a null view, despite the NonNull annotation, and also returns null for any
     * Throwable from getTag, which is logged through XLog; callers cannot tell a failure from an
     * unset tag.
     */
    public static Object getViewTag(@NonNull View view, int i) {
        Object[] objArr = {view, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e2cde9230f6a4c98b28b21f8db61bba0", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e2cde9230f6a4c98b28b21f8db61bba0");
        } else if (view == null) {
            return null;
        } else {
            try {
                return view.getTag(i);
            } catch (Throwable th) {
                XLog.i("ViewUtils", "getTag error: " + th.getMessage());
                return null;
            }
        }
    }

    /**
     * Skips a null view without notice and logs, rather than throws, any Throwable from setTag, so
     * the caller gets no signal that the tag was not stored.
     */
    public static void setViewTag(@NonNull View view, int i, Object obj) {
        Object[] objArr = {view, new Integer(i), obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "19bf36b5fd121a9537cc69fe14da16c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "19bf36b5fd121a9537cc69fe14da16c7");
        } else if (view != null) {
            try {
                view.setTag(i, obj);
            } catch (Throwable th) {
                XLog.i("ViewUtils", "setTag error: " + th.getMessage());
            }
        }
    }
}
