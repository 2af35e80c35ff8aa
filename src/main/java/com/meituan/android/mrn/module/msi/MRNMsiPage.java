/*
 * Implements IPage over a React Native screen: it shows and hides toast views and finds native
 * views by React tag. Show and hide requests are posted to the UI thread. There, a toast view is
 * kept per root view id in the ToastViewRegistry, or on the current MRNBaseActivity when no root
 * view can be resolved. View lookups go through the UIManagerModule of the held
 * ReactApplicationContext, both in the inner PageViewResolver and in the method that attaches a
 * size-change listener.
 */
package com.meituan.android.mrn.module.msi;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.MRNRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.google.gson.JsonObject;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.module.msi.msiviews.MRNMSIViewGroup;
import com.meituan.android.mrn.utils.UiThreadUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.page.IPage;
import com.meituan.msi.view.ToastView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MRNMsiPage implements IPage {
    static {
        Paladin.record(8965027848956234420L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * React tag of the root view this page is bound to, or -1 when none is known; it is both the
     * key into toastViews and the tag resolved to find the toast's host.
     */
    public int viewId;
    public ReactApplicationContext reactContext;
    /**
     * Built once in each constructor and handed out by a(); it reads reactContext through the
     * outer instance, so it sees any later change to that field.
     */
    public PageViewResolver viewResolver;

    /**
     * Supplied by the caller, so whoever builds pages decides whether several of them share one
     * registry.
     */
    @NonNull
    public ToastViewRegistry toastViews;

    public MRNMsiPage(ReactApplicationContext reactContext, int viewId, @NonNull ToastViewRegistry toastViews) {
        Object[] objArr = {reactContext, new Integer(viewId), toastViews};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the call goes to accessDispatch and none of the
        // fields below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4c4200a3446c359a5ca3eaebb4d9aaa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4c4200a3446c359a5ca3eaebb4d9aaa");
            return;
        }
        // -1 is written first and then replaced by the argument.
        this.viewId = -1;
        this.reactContext = reactContext;
        this.viewId = viewId;
        this.toastViews = toastViews;
        this.viewResolver = new PageViewResolver();
    }

    /**
     * Leaves viewId at -1, so unless it is assigned later, getRootViewGroup returns null and
     * toasts use the current MRNBaseActivity.
     */
    public MRNMsiPage(ReactApplicationContext reactContext, @NonNull ToastViewRegistry toastViews) {
        Object[] objArr = {reactContext, toastViews};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6f155c2f2d1504aefa25743c5aeb304", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6f155c2f2d1504aefa25743c5aeb304");
            return;
        }
        this.viewId = -1;
        this.reactContext = reactContext;
        this.toastViews = toastViews;
        this.viewResolver = new PageViewResolver();
    }

    @Override // com.meituan.msi.page.IPage
    public com.meituan.msi.page.c a() {
        return this.viewResolver;
    }

    @Override // com.meituan.msi.page.IPage
    public String b() {
        return null;
    }

    @Override // com.meituan.msi.page.IPage
    public com.meituan.msi.page.b c() {
        return null;
    }

    @Override // com.meituan.msi.page.IPage
    public void a(final int level, final View view, final a callback) {
        // Handed to the UI thread because showToast adds views and changes visibility, which
        // Android only allows there.
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                MRNMsiPage.this.showToast(level, view, callback);
            }
        });
    }

    /**
     * Takes the host path when the root view resolves, otherwise the activity path; if neither
     * applies, nothing is shown.
     */
    private void showToast(int level, View view, a callback) {
        Object[] objArr = {new Integer(level), view, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01bbba43b0b3be0cfecce41980f6ae31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01bbba43b0b3be0cfecce41980f6ae31");
            return;
        }
        ViewGroup viewGroup = getRootViewGroup();
        if (viewGroup != null) {
            // The toast already stored for this root wins; the passed view is used only the first
            // time, so it must be a ToastView then or the cast throws ClassCastException.
            ToastView toastView = this.toastViews.getToastView(this.viewId);
            if (toastView == null) {
                toastView = (ToastView) view;
                this.toastViews.putToastView(this.viewId, toastView);
                // Hidden before it is attached so it does not appear until it is fully set up.
                toastView.setVisibility(View.GONE);
            }
            // The toast is attached next to the React root view, not inside it
            if (toastView.getParent() == null && (viewGroup instanceof MRNRootView) && (viewGroup.getParent() instanceof ViewGroup)) {
                ((ViewGroup) viewGroup.getParent()).addView(toastView);
            }
            toastView.setVisibility(View.VISIBLE);
            return;
        }
        // Fallback when viewId is -1 or the root tag does not resolve to a ViewGroup: one toast
        // view per MRNBaseActivity.
        Activity currentActivity = this.reactContext.getCurrentActivity();
        if (currentActivity != null && (currentActivity instanceof MRNBaseActivity)) {
            MRNBaseActivity mRNBaseActivity = (MRNBaseActivity) currentActivity;
            ToastView toastView2 = mRNBaseActivity.getToastView();
            if (toastView2 == null) {
                toastView2 = (ToastView) view;
                mRNBaseActivity.setToastView(toastView2);
                toastView2.setVisibility(View.GONE);
            }
            // Added to the activity's root view only once, while it has no parent.
            if (toastView2.getParent() == null) {
                mRNBaseActivity.getRootView().addView(toastView2);
            }
            toastView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null if the context is missing, viewId is -1, the UIManagerModule is absent, or the
     * tag resolves to something other than a ViewGroup.
     */
    private ViewGroup getRootViewGroup() {
        ReactApplicationContext reactApplicationContext = this.reactContext;
        if (reactApplicationContext == null || this.viewId == -1) {
            return null;
        }
        UIManagerModule uIManagerModule = (UIManagerModule) reactApplicationContext.getNativeModule(UIManagerModule.class);
        if (uIManagerModule == null) {
            return null;
        }
        View resolveView = uIManagerModule.resolveView(this.viewId);
        if (resolveView instanceof ViewGroup) {
            return (ViewGroup) resolveView;
        }
        return null;
    }

    @Override // com.meituan.msi.page.IPage
    public View a(int i, a callback) {
        View view;
        int i2 = this.viewId;
        if (i2 != -1) {
            view = this.toastViews.getToastView(i2);
        } else {
            view = null;
        }
        if (view != null) {
            return view;
        }
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return null;
        }
        if (currentActivity instanceof MRNBaseActivity) {
            return ((MRNBaseActivity) currentActivity).getToastView();
        }
        return null;
    }

    @Override // com.meituan.msi.page.IPage
    public void b(final int level, final View view, final a callback) {
        // Posted to the UI thread for the same reason as showing: hideToast removes the view from
        // its parent.
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                MRNMsiPage.this.hideToast(level, view, callback);
            }
        });
    }

    /**
     * Anything that is not a ToastView is ignored. The view is hidden and detached first, then its
     * bookkeeping is cleared.
     */
    private void hideToast(int level, View view, a callback) {
        Object[] objArr = {new Integer(level), view, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce92d549152169820ba71e79bd74a454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce92d549152169820ba71e79bd74a454");
        } else if (view instanceof ToastView) {
            ToastView toastView = (ToastView) view;
            toastView.setVisibility(View.GONE);
            ViewParent parent = toastView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toastView);
            }
            ToastView toastView2 = this.toastViews.getToastView(this.viewId);
            // The registry entry is removed only if it holds this same view. If the registry holds
            // a different toast, neither the registry nor the activity is touched.
            if (toastView2 != null && toastView2 == toastView) {
                this.toastViews.removeToastView(this.viewId);
            } else if (toastView2 == null) {
                Activity currentActivity = getCurrentActivity();
                if (currentActivity instanceof MRNBaseActivity) {
                    MRNBaseActivity mRNBaseActivity = (MRNBaseActivity) currentActivity;
                    // The activity slot is cleared only when it points at this same view, so a
                    // newer toast set there is kept.
                    if (mRNBaseActivity.getToastView() == toastView) {
                        mRNBaseActivity.setToastView(null);
                    }
                }
            }
        }
    }

    /**
     * Resolves a React tag to a native view through the page's UIManagerModule; its other three
     * methods do nothing.
     */
    private final class PageViewResolver implements com.meituan.msi.page.c {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PageViewResolver() {
            Object[] objArr = {MRNMsiPage.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff28f0477994a463d328ed42c4c7dfa4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff28f0477994a463d328ed42c4c7dfa4");
            }
        }

        @Override // com.meituan.msi.page.c
        public View a(int viewId, int i) {
            if (MRNMsiPage.this.reactContext == null) {
                return null;
            }
            UIManagerModule uIManagerModule = (UIManagerModule) MRNMsiPage.this.reactContext.getNativeModule(UIManagerModule.class);
            if (uIManagerModule == null) {
                return null;
            }
            View resolveView = uIManagerModule.resolveView(viewId);
            // For an MRNMSIViewGroup wrapper, the inner view from getMsiView is returned instead
            // of the wrapper.
            if (resolveView instanceof MRNMSIViewGroup) {
                return ((MRNMSIViewGroup) resolveView).getMsiView();
            }
            return resolveView;
        }

        @Override // com.meituan.msi.page.c
        public void a(View view, JsonObject jsonObject) {
        }

        @Override // com.meituan.msi.page.c
        public void a(int viewId, JsonObject jsonObject) {
        }

        @Override // com.meituan.msi.page.c
        public void a(View view) {
        }
    }

    @Override // com.meituan.msi.page.IPage
    public View a(int viewId, String truncated, final com.meituan.msi.page.d listener) {
        final View view;
        UIManagerModule uIManagerModule = (UIManagerModule) this.reactContext.getNativeModule(UIManagerModule.class);
        if (uIManagerModule == null) {
            return null;
        }
        try {
            // A null or empty string gives a null view without a lookup.
            if (!TextUtils.isEmpty(truncated)) {
                // Integer.valueOf throws NumberFormatException for text such as "abc", which the
                // catch below logs before returning null; "12" resolves tag 12.
                view = uIManagerModule.resolveView(Integer.valueOf(truncated));
                if (view != null) {
                    // The tag marks views that already carry the size-change listener
                    Object tag = view.getTag(R.id.has_add_layout_change_listener);
                    // Only a Boolean true tag counts as already registered, so on later calls for
                    // the same view the new listener is not attached and the first listener stays
                    // in place.
                    if (tag == null || !(tag instanceof Boolean) || !((Boolean) tag).booleanValue()) {
                        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                // Fires only when width or height changes. A move from left 0,
                                // right 100 to left 10, right 110 keeps width 100, so with an
                                // unchanged height nothing is reported.
                                if (!(oldRight - oldLeft == right - left && oldBottom - oldTop == bottom - top)) {
                                    listener.onViewChanged(v);
                                }
                            }
                        });
                        // Set after the listener is attached, which marks the view for the check
                        // above.
                        view.setTag(R.id.has_add_layout_change_listener, true);
                    }
                }
            } else {
                view = null;
            }
        } catch (NumberFormatException unused) {
            // The raw string is logged with the failure so the bad tag can be seen.
            com.facebook.common.logging.b.d("MRNMsiPage", "转换异常:" + truncated);
            return null;
        }
        return view;
    }

    private Activity getCurrentActivity() {
        // Throws NullPointerException if reactContext is null; callers reach this only after using
        // the context elsewhere or through the hide path.
        return this.reactContext.getCurrentActivity();
    }
}
