/*
 * Collects the views of a tree and hands each one, paired with a new TouchInterceptor, to
 * ShellBridge.main3. addToWatch gathers views with collectViews, removes duplicates, then calls
 * installTouchListener per view. That method gets the view's current listener from main3 with code
 * 13, stores it in the interceptor, and passes view and interceptor to main3 with code 14.
 * queryWatchMode reads an integer through main3 with code 11, giving 0 when the call yields null.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.detection.uiautomator;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.mtguard.ShellBridge;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ViewWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static int queryWatchMode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ViewWatcher.changeQuickRedirect;
        Object mode;
        if (PatchProxy.isSupport(args, null, redirect, true, "e35f458105ba507353c7d6be81126bed",
                6917529027641081856L)) {
            mode = PatchProxy.accessDispatch(args, null, redirect, true, "e35f458105ba507353c7d6be81126bed");
        } else {
            Object[] result = ShellBridge.main3(11, new Object[]{});
            if (result == null) {
                return 0;
            }
            // Only the first element is read; it is cast to Integer, as is a patched result at the
            // return below.
            mode = result[0];
        }
        return (Integer) mode;
    }

    private static List<View> collectViews(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = ViewWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0d285ea992d9eeba982d8631f0c69116",
                6917529027641081856L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0d285ea992d9eeba982d8631f0c69116");
        }
        // A parent adds each child, and a child's own recursive call adds it again when it is a
        // leaf, so leaves appear twice: root with TextView A and ViewGroup B holding C gives A, A,
        // B, C, C. The starting view is included only when it is a leaf or an empty ViewGroup.
        List<View> list = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) view;
            if (root.getChildCount() == 0) {
                list.add(view);
            }
            for (int i = 0; i < root.getChildCount(); ++i) {
                View it = root.getChildAt(i);
                list.add(it);
                list.addAll(collectViews(it));
            }
        } else {
            list.add(view);
        }
        return list;
    }

    public static void addToWatch(@NonNull View rootView, boolean backgroundMode) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch arguments.
        Object[] args = {rootView, new Byte(backgroundMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = ViewWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "81959e9d94231b1b255a49783fa6a66d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "81959e9d94231b1b255a49783fa6a66d");
            return;
        }
        MTGuardLog.setLogan("addToWatch: " + true);
        List<View> watchedView = collectViews(rootView);

        // Drop duplicate views before installing listeners
        HashSet<View> set = new HashSet<>(watchedView);
        watchedView.clear();
        watchedView.addAll(set);

        for (View view : watchedView) {
            installTouchListener(view, backgroundMode);
        }

    }

    private static void installTouchListener(View view, boolean backgroundMode) {
        Object[] args = {view, new Byte(backgroundMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = ViewWatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "75abfa7a1919c21a3c711aafe0af457d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "75abfa7a1919c21a3c711aafe0af457d");
            return;
        }
        // A null result leaves this view without an interceptor.
        Object[] result = ShellBridge.main3(13, new Object[]{view});
        if (result == null) {
            return;
        }
        TouchInterceptor interceptor = new TouchInterceptor(backgroundMode);
        // The first element is cast to OnTouchListener and stored on the interceptor before the
        // code-14 handoff, so the interceptor holds it from the start; backgroundMode is passed
        // unchanged to its constructor.
        View.OnTouchListener originalListener = (View.OnTouchListener) result[0];
        if (originalListener != null) {
            interceptor.originalListener = originalListener;
        }
        ShellBridge.main3(14, new Object[]{view, interceptor});
    }
}
