/*
 * Provides a vertical pull-to-refresh container whose scrollable child is a PullWebView, created
 * in createRefreshableView and kept in mWebView. Whether a pull can start or end is judged from
 * the web view's scroll offset against its scaled content height. The header loading layout is
 * exposed to callers and takes the same background colour as the container. Each method that calls
 * PatchProxy first asks it whether a replacement exists and, if so, returns the dispatched result
 * instead of running its own body.
 */
package com.dianping.titans.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is set only by createRefreshableView. The readiness checks and
     * PullWebView.getScrollRange dereference it, so they must not run before the refreshable view
     * is created.
     */
    protected WebView mWebView;

    public PullToRefreshWebView(Context context) {
        super(context);
        // The superclass constructor has already run by this point, so a dispatched replacement
        // can only add work here; it cannot skip the base setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5fac00644a667e01ced7b13961ad6262", 4611686018427387904L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5fac00644a667e01ced7b13961ad6262", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2be547a2dc49f3c9b30bc265e1b9a019", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2be547a2dc49f3c9b30bc265e1b9a019", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        Exist.b(Exist.a() ? 1 : 0);
        return Orientation.VERTICAL;
    }

    @Override
    public WebView createRefreshableView(Context context, AttributeSet attrs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0e8a9bde8e555eaa0aa3b6fe07b42576", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class}, WebView.class)) {
            return (WebView) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0e8a9bde8e555eaa0aa3b6fe07b42576", new Class[]{Context.class, AttributeSet.class}, WebView.class);
        } else {
            // Passing this container in lets the web view's touch and over-scroll handling change
            // the container's scroll position and refreshing state.
            mWebView = new PullWebView(this, context, attrs);
            return mWebView;
        }
    }

    @Override
    public boolean isReadyForPullEnd() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d5e6adb59ef6784cfb3a31e36b48c3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d5e6adb59ef6784cfb3a31e36b48c3", new Class[0], Boolean.TYPE);
        } else {
            // Content height is multiplied by the zoom scale and floored to get on-screen pixels.
            // For example, content height 1000 at scale 1.5 gives 1500, so with a 600-pixel-high
            // view the end is reached once scrollY is at least 900.
            float exactContentHeight = (float) Math.floor(mWebView.getContentHeight() * mWebView.getScale());
            return mWebView.getScrollY() >= (exactContentHeight - mWebView.getHeight());
        }
    }

    @Override
    public boolean isReadyForPullStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f76cc7bd4338bdf226741ccbff062837", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f76cc7bd4338bdf226741ccbff062837", new Class[0], Boolean.TYPE);
        } else {
            // Only an exact top position counts, so any positive scroll offset stops a pull from
            // the start.
            return mWebView.getScrollY() == 0;
        }
    }

    public WebView getWebView() {
        Exist.b(Exist.a() ? 1 : 0);
        return mWebView;
    }

    public LoadingLayout getPullLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "093695e6002f080e09b3a399ff2b930b", 4611686018427387904L, new Class[0], LoadingLayout.class)) {
            return (LoadingLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "093695e6002f080e09b3a399ff2b930b", new Class[0], LoadingLayout.class);
        } else {
            // This is the same header layout that setBackgroundColor recolours.
            return getHeaderLayout();
        }
    }

    @Override
    public LoadingLayout createLoadingLayout(Context context, Mode mode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, mode}, this, changeQuickRedirect, false, "3d86a5412787e93ef3168fac1e4994f7", 4611686018427387904L,
                new Class[]{Context.class, Mode.class}, LoadingLayout.class)) {
            return (LoadingLayout) PatchProxy.accessDispatch(new Object[]{context, mode}, this, changeQuickRedirect, false, "3d86a5412787e93ef3168fac1e4994f7",
                    new Class[]{Context.class, Mode.class}, LoadingLayout.class);
        } else {
            // A new LoadingLayout is built on each call for the mode the base class asks for.
            return new LoadingLayout(context, mode);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "258f0c516061d22c4703761a27cfb36a", 4611686018427387904L, new Class[]{Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "258f0c516061d22c4703761a27cfb36a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The header is recoloured too, so the strip revealed while pulling matches the
            // container's background.
            super.setBackgroundColor(color);
            getHeaderLayout().setBackgroundColor(color);
        }

    }
}
