/*
 * Classifies views from the mmp view layer and gathers shell views below a root. collectShellViews
 * walks breadth-first: each non-root shell that isNonTextShell accepts is collected and not
 * entered further, while other ViewGroups have their children queued. isTextShell and
 * isRoundImageShell check the view held by a ViewInfo2. Each method first asks PatchProxy whether
 * it supports the call and, if so, returns the dispatched result instead.
 */
package com.meituan.msc.dev.performance;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.image.MPRoundImageView;
import com.meituan.msc.mmpviews.shell.ShellView;
import com.meituan.msc.mmpviews.text.MPTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Helpers for locating shell, text and image views.
 */
public final class PerfViewFinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8407898932174427750L);
    }

    /**
     * A ShellView is rejected only when it is the single child of an MPTextView. Example: an
     * MPTextView with one ShellView child gives false, but with two children each ShellView gives
     * true.
     */
    private static boolean isNonTextShell(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d330e04979513e36d075f1d7925b802e", 4611686018427387904L)
                ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d330e04979513e36d075f1d7925b802e")).booleanValue()
                : (view instanceof ShellView) && !((view.getParent() instanceof MPTextView) && ((MPTextView) view.getParent()).getChildCount() == 1);
    }

    public static boolean isTextShell(ViewInfo2 viewInfo) {
        Object[] objArr = {viewInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "56aa3cf2e70ec0d9a7961ebeb00ea699", 4611686018427387904L)
                ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "56aa3cf2e70ec0d9a7961ebeb00ea699")).booleanValue()
                : viewInfo.getView() instanceof MPTextView;
    }

    public static boolean isRoundImageShell(ViewInfo2 viewInfo) {
        Object[] objArr = {viewInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5ed8e41221b17edb784732bd58dd3f05", 4611686018427387904L)
                ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5ed8e41221b17edb784732bd58dd3f05")).booleanValue()
                : viewInfo.getView() instanceof MPRoundImageView;
    }

    /**
     * A root that is not a ViewGroup yields an immutable empty list. Any other root yields a new
     * mutable list, which may be empty. Results come in breadth-first order, children by index,
     * and shells nested inside a collected shell are left out. Example: a root holding shell A and
     * group B, where B holds shell C, gives [A, C].
     */
    public static List<View> collectShellViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3ab4a1f4279ab4f6fdda05a0510c41f9", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3ab4a1f4279ab4f6fdda05a0510c41f9");
        }
        if (!(view instanceof ViewGroup)) {
            return Collections.emptyList();
        }
        List<View> arrayList = new ArrayList<>();
        Queue<View> queue = new LinkedList<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View poll = queue.poll();
            // The identity check keeps the root out of the result even when it is a ShellView, so
            // the walk always goes into its children.
            if (poll != view && isNonTextShell(poll)) {
                arrayList.add(poll);
            } else if (poll instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) poll;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    queue.add(viewGroup.getChildAt(i));
                }
            }
        }
        return arrayList;
    }
}
