/*
 * Decides whether the soft keyboard is showing by comparing the root view's height with the
 * window's visible display frame on every global layout pass of a registered view.
 * registerFragment and registerActivity each reduce their argument to one view and pass it to
 * registerView, which attaches the layout listener. The listener reads the shared
 * mVisibilityListener field on each pass, so the callback may be set before or after registration.
 * The register methods and the setter return this for chaining.
 */
package com.meituan.epassport.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardStatusDetector {
    /**
     * A value in dp, scaled by screen density before it is compared with pixel heights.
     */
    private static final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128;
    public static ChangeQuickRedirect changeQuickRedirect;
    private KeyboardVisibilityListener mVisibilityListener;

    static {
        b.a("e5cf6d3c6138afa2964b979a624b2433");
    }

    public KeyboardStatusDetector() {
    }

    public KeyboardStatusDetector registerFragment(Fragment fragment) {
        Object[] args = {fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // its result is returned instead of running the body; the same guard opens each method
        // below.
        if (PatchProxy.isSupport(args, this, redirect, false, "644c280f9d52e9d50e81152798308f22",
                4611686018427387904L)) {
            return (KeyboardStatusDetector) PatchProxy.accessDispatch(args, this, redirect, false,
                    "644c280f9d52e9d50e81152798308f22");
        }
        // The fragment's view must already exist, since registerView calls a method on it.
        return registerView(fragment.getView());
    }

    public KeyboardStatusDetector registerActivity(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "06660a5e7e47c26ca4f6a67551eac13b",
                4611686018427387904L)) {
            return (KeyboardStatusDetector) PatchProxy.accessDispatch(args, this, redirect, false,
                    "06660a5e7e47c26ca4f6a67551eac13b");
        }
        // Watches the content frame under the decor view.
        return registerView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public KeyboardStatusDetector registerView(final View v) {
        Object[] args = {v};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2f58822b722b33b07c205e0613569e6f",
                4611686018427387904L)) {
            return (KeyboardStatusDetector) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2f58822b722b33b07c205e0613569e6f");
        }
        // Each call adds another listener, and the callback fires on every layout pass, not only
        // when visibility changes.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                Object[] noArgs = new Object[0];
                ChangeQuickRedirect layoutRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(noArgs, this, layoutRedirect, false, "f6d3540532ad7fe8bf2b38ec9b7532e4",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(noArgs, this, layoutRedirect, false,
                            "f6d3540532ad7fe8bf2b38ec9b7532e4");
                    return;
                }
                Rect r = new Rect();

                v.getWindowVisibleDisplayFrame(r);
                DisplayMetrics dm = v.getResources().getDisplayMetrics();

                /** 两者相差的高度对应于该密度的比*/
                int heightDiff = v.getRootView().getHeight() - (r.bottom - r.top);

                /** SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD判断距离的阈值 128*/
                boolean visible = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
                // With no listener set, the result is dropped.
                if (mVisibilityListener != null) mVisibilityListener.onVisibilityChanged(visible);
            }
        });
        return this;
    }

    public KeyboardStatusDetector setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
        return this;
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }
}
