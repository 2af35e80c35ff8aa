/*
 * Development helpers for view geometry and first-screen grid checks. getLocationView adds up hit
 * rectangles along the parent chain, from just below a given root down to the target, and takes
 * ancestors' scroll offsets off. This gives the target's bounds relative to that root.
 * getLocationOnScreen instead reads the screen position directly and adds the measured size.
 * gridChecker runs a GridsChecker over the activity's root view with text and image matchers, then
 * hands the checker to the current Logger's afterOnePiece for reporting.
 */
package com.meituan.android.common.weaver.dev;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewParent;

import com.meituan.android.common.weaver.impl.natives.GridsChecker;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.common.weaver.impl.natives.matchers.ImageViewMatcher;
import com.meituan.android.common.weaver.impl.natives.matchers.TextViewMatcher;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.LinkedList;

public class DevUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6030007211328968216L);
    }

    @NonNull
    public static Rect getLocationView(@NonNull View root, @NonNull View view) {
        ChangeQuickRedirect changeQuickRedirect = DevUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{root, view}, null, changeQuickRedirect, true, "354eebd424471cf14a148eb9abdf3759", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(new Object[]{root, view}, null, changeQuickRedirect, true, "354eebd424471cf14a148eb9abdf3759");
        }
        // Filled with addFirst, so the loop below walks from the outermost ancestor inward and
        // each hit rect is offset by the parents already accumulated.
        LinkedList<View> list = new LinkedList<>();
        View currView = view;
        // Collect the chain of views from just below root down to view
        while (true) {
            list.addFirst(currView);
            ViewParent parent = currView.getParent();
            // Stops at root itself, or when the parent is null or not a View; in that case the
            // result is relative to the topmost view that was reached.
            if (parent == root || !(parent instanceof View)) {
                break;
            }
            currView = (View) parent;
        }
        Rect current = new Rect();
        Rect temp = new Rect();
        for (View next : list) {
            next.getHitRect(temp);
            Logger.getLogger().d("getLocationView: ", temp);
            int scrollY = 0;
            // An ancestor's scroll shifts where its children appear, so it is taken off before the
            // next child's hit rect is added. The target's own scroll moves only its content, not
            // its bounds, so it is not taken off.
            int scrollX = next == view ? 0 : next.getScrollX();
            if (next != view) {
                scrollY = next.getScrollY();
            }
            // Example: a parent with hit rect (0,100,1080,900) and scrollY 50 gives
            // (0,50,1080,850). A target child with hit rect (10,20,110,70) then gives
            // (10,70,110,120).
            current.set((current.left + temp.left) - scrollX, (current.top + temp.top) - scrollY, (current.left + temp.right) - scrollX, (current.top + temp.bottom) - scrollY);
            Logger.getLogger().d("getLocationResult: ", current);
        }
        return current;
    }

    @NonNull
    public static Rect getLocationOnScreen(@NonNull View view) {
        ChangeQuickRedirect changeQuickRedirect = DevUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "9e719e43ab55a7c0f34a4ef495271f5b", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "9e719e43ab55a7c0f34a4ef495271f5b");
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Uses the measured size, so a view that has not been measured yet yields a zero-size rect
        // at its screen position.
        return new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    public static void gridChecker(@NonNull Activity activity) {
        ChangeQuickRedirect changeQuickRedirect = DevUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "0a6eaee13dca11f936e6e974ce4f12d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "0a6eaee13dca11f936e6e974ce4f12d6");
            return;
        }
        GridsChecker checker = new GridsChecker(17);
        // getRootView climbs from the content frame to the top of the window's hierarchy, so the
        // checker also sees views outside the content area.
        View root = activity.findViewById(android.R.id.content).getRootView();
        if (root == null) {
            Logger.getLogger().d("rootView is null");
            return;
        }
        // The image matcher is handed the same checker that drives the walk.
        checker.onePiece(activity, root, Arrays.asList(new AbstractViewMatcher[]{new TextViewMatcher(), new ImageViewMatcher(activity, checker)}), false);
        // afterOnePiece reads the results that onePiece filled in, so it must run after it.
        Logger.getLogger().afterOnePiece(checker);
    }
}
