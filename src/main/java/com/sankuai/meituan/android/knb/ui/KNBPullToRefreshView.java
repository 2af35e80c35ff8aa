/*
 * A pull-to-refresh web view container that supplies its own refreshable WebView and an
 * image-style loading header. createRefreshableView, which overrides the base hook, forwards to
 * createRefreshableWebView, and that method builds a PullWebView tied to this container and stores
 * it in the inherited mWebView. createLoadingLayout builds each header from the refreshing
 * animation, the pull-end animation and a default image resource. Every method except the two
 * bridging ones and getDefaultResId first gives PatchProxy a chance to take over.
 */
package com.sankuai.meituan.android.knb.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.dianping.titans.pulltorefresh.LoadingLayout;
import com.dianping.titans.pulltorefresh.PullToRefreshBase;
import com.dianping.titans.pulltorefresh.PullToRefreshWebView;
import com.dianping.titans.pulltorefresh.PullWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.R;

import pnf.this_.object.does.not.Exist;

public class KNBPullToRefreshView extends PullToRefreshWebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createRefreshableView(Context context, AttributeSet attributeSet) {
        Exist.b(Exist.a() ? 1 : 0);
        // Forwarding keeps web view creation in one place, so overriding or patching
        // createRefreshableWebView also changes this path.
        return createRefreshableWebView(context, attributeSet);
    }

    public KNBPullToRefreshView(Context context) {
        super(context);
        // The dispatch runs after super has already built the view, so a patched constructor
        // cannot skip the base construction.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2290b181530e2a72feb709893c769a22", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2290b181530e2a72feb709893c769a22", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public KNBPullToRefreshView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // As in the one-argument constructor, super runs before the patch check.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "52a6f98cd62078dd978127b6a6d26082", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "52a6f98cd62078dd978127b6a6d26082", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public WebView createRefreshableWebView(Context context, AttributeSet attributeSet) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e0fe8dd0a81bcd55209ff1ab6b5514d7", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, WebView.class)) {
            return (WebView) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e0fe8dd0a81bcd55209ff1ab6b5514d7", new Class[]{Context.class, AttributeSet.class}, WebView.class);
        }
        // Assigning the inherited field makes the new PullWebView the web view that the container
        // holds, and the same object is returned to the caller.
        this.mWebView = new PullWebView(this, context, attributeSet);
        return this.mWebView;
    }

    @Override
    public LoadingLayout createLoadingLayout(Context context, PullToRefreshBase.Mode mode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, mode}, this, changeQuickRedirect, false, "e1fdf7048ec694af7643b78bc86d2691", 4611686018427387904L, new Class[]{Context.class, PullToRefreshBase.Mode.class}, LoadingLayout.class)) {
            return (LoadingLayout) PatchProxy.accessDispatch(new Object[]{context, mode}, this, changeQuickRedirect, false, "e1fdf7048ec694af7643b78bc86d2691", new Class[]{Context.class, PullToRefreshBase.Mode.class}, LoadingLayout.class);
        }
        // Each call builds a new LoadingLayout in image mode from both animation drawables and the
        // default image id. A subclass changes the header by overriding those three getters.
        return new LoadingLayout(context, mode, LoadingLayout.ShowType.IMAGE, getLoadingDrawable(), getPullEndDrawable(), getDefaultResId());
    }

    @SuppressLint({"ResourceType"})
    public Drawable getLoadingDrawable() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a0f26f6e4bceedb7ac7007d2d569040", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a0f26f6e4bceedb7ac7007d2d569040", new Class[0], Drawable.class);
        }
        // This drawable is shown while a refresh is in progress.
        return getResources().getDrawable(R.drawable.knb_refreshing_center_animation);
    }

    @SuppressLint({"ResourceType"})
    public Drawable getPullEndDrawable() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "863dd426e28b0245b57d4d6322967aea", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "863dd426e28b0245b57d4d6322967aea", new Class[0], Drawable.class);
        }
        // This drawable is passed as the header's pull-end image.
        return getResources().getDrawable(R.drawable.knb_pull_end_animation);
    }

    /**
     * Unlike the drawable getters, this one has no PatchProxy check, so only a subclass override
     * changes it.
     */
    public int getDefaultResId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.drawable.pull_image;
    }
}
