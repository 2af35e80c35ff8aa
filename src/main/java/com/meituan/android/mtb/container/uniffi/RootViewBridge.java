/*
 * Lets the core drive a host RecceRootView. Lifecycle callbacks become foreground, background,
 * show, appear, disappear and unmount calls, back presses are forwarded, and size updates rewrite
 * the view's layout params. The view is held only through a WeakReference, so each callback body
 * first resolves it and does nothing once it has been collected, except back presses, which return
 * false. Sizes arrive as RecceRootViewSize: IntSize is a dp value converted with the system
 * display density, and FloatSize is a percentage of the screen width or height.
 */
package com.meituan.android.mtb.container.uniffi;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;

import com.meituan.android.mtb.container.MtbContainer;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.ScreenUtils;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import uniffi.mtb_container_recce_core.RecceRootViewInterface;
import uniffi.mtb_container_recce_core.RecceRootViewSize;

public final class RootViewBridge implements RecceRootViewInterface {
    public static final String LOG_TAG = "RecceRootViewInter";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 持有 RecceRootView 引用，使用弱引用避免内存泄露
     */
    @NonNull
    public WeakReference<RecceRootView> rootViewRef;

    static {
        Paladin.record(-4371505079603982975L);
    }

    public RootViewBridge(@NonNull RecceRootView rootView) {
        Object[] args = {rootView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab0496d54b76554d5f3cd42ed21ee912",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ab0496d54b76554d5f3cd42ed21ee912");
            return;
        }
        this.rootViewRef = new WeakReference<>(rootView);
    }

    @Override
    public final Boolean onBackPressed() {
        RecceRootView rootView = rootViewRef.get();
        // A collected view reports the press as not handled.
        return rootView != null ? rootView.onBackPressed() : false;
    }

    @Override
    public final void onLoadStarted() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5c7f2b7f311dea1b89966f64e410a6bb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5c7f2b7f311dea1b89966f64e410a6bb");
            return;
        }
        // Load start maps to toForeground and onError maps to toBackground, so a failed load sends
        // the view back.
        RecceRootView rootView = rootViewRef.get();
        if (rootView != null) {
            rootView.toForeground();
        }
    }

    @Override
    public final void onError() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c1cd01ce12ec77c840e70cedaa223585",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c1cd01ce12ec77c840e70cedaa223585");
            return;
        }
        RecceRootView rootView = rootViewRef.get();
        if (rootView != null) {
            rootView.toBackground();
        }
    }

    @Override
    public final void onReady() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dfea77af7752eda5d147e987a8c3f710",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dfea77af7752eda5d147e987a8c3f710");
            return;
        }
        RecceRootView rootView = rootViewRef.get();
        if (rootView != null) {
            // onPageShow runs before appear, and both are skipped if the view is gone.
            rootView.onPageShow();
            rootView.appear();
        }
    }

    @Override
    public final void onClose() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f8c798e876f03acd0a96060e71e9640d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f8c798e876f03acd0a96060e71e9640d");
            return;
        }
        RecceRootView rootView = rootViewRef.get();
        if (rootView != null) {
            rootView.disappear();
        }
    }

    @Override
    public final void onRefresh() {
        RecceRootView rootView = rootViewRef.get();
        if (rootView != null) {
            // A refresh request unmounts the current Recce application from the view rather than
            // reloading it here.
            rootView.unmountRecceApplication();
        }
    }

    @Override
    public final void onContentSizeChanged(RecceRootViewSize size) {
        Object[] args = {size};
        // When PatchProxy reports a redirect for this method, the call goes through accessDispatch
        // and the body below is skipped; the other redirected methods open with the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0e789edb2fdafe96d3fdaa150f3955d6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0e789edb2fdafe96d3fdaa150f3955d6");
            return;
        }
        RecceRootView rootView = rootViewRef.get();
        if (rootView == null) {
            // Without a view there are no layout params to change, so the update is logged and
            // dropped.
            Log.e(LOG_TAG, "mRecceRootView is null");
            return;
        }
        // The params object is edited in place, and the requestLayout call afterwards applies the
        // new width. A size of any other subtype leaves params untouched but still requests
        // layout.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (size instanceof RecceRootViewSize.IntSize) {
            int value = ((RecceRootViewSize.IntSize) size).value;
            // IntSize is in dp: 100 dp at density 2.75 gives 275 px.
            params.width = dpToPx(value);
        } else if (size instanceof RecceRootViewSize.FloatSize) {
            float value = ((RecceRootViewSize.FloatSize) size).value;
            // FloatSize is a percentage of screen width: 50.0 on a 1080 px screen gives 1080 * 50
            // / 100 = 540 px, truncated by the int cast.
            params.width = (int) (ScreenUtils.getScreenWidth(MtbContainer.getAppContext()) * value / 100.0f);
        }
        rootView.requestLayout();
    }

    /**
     * Converts dp to pixels with the system display density and truncates toward zero; for
     * example, 15 dp at density 1.5 is 22.5 and becomes 22.
     */
    private static int dpToPx(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    @Override
    public final void onRootSizeChanged(RecceRootViewSize size) {
        Object[] args = {size};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5cca756f3b4c625c3745b0e6ec6bf2f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5cca756f3b4c625c3745b0e6ec6bf2f2");
            return;
        }
        RecceRootView rootView = rootViewRef.get();
        if (rootView == null) {
            Log.e(LOG_TAG, "mRecceRootView is null");
            return;
        }
        // Uses the same conversion as onContentSizeChanged but sets height, with percentages taken
        // of screen height; for example, 25.0 on a 2400 px screen gives 600 px.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (size instanceof RecceRootViewSize.IntSize) {
            int value = ((RecceRootViewSize.IntSize) size).value;
            params.height = dpToPx(value);

        } else if (size instanceof RecceRootViewSize.FloatSize) {
            float value = ((RecceRootViewSize.FloatSize) size).value;
            params.height = (int) (ScreenUtils.getScreenHeight(MtbContainer.getAppContext()) * value / 100.0f);
        }
        rootView.requestLayout();
    }
}
