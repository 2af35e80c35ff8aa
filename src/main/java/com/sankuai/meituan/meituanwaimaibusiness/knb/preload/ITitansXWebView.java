/*
 * Wraps a KNB web container in a FrameLayout so it can be placed like an ordinary view. Every
 * constructor funnels into initView, which creates the container and builds a TitansUIManager
 * whose default title bar is a TakeoutKNBTitleBar. It installs that manager in the container's web
 * settings and adds the container's view as this layout's child. The remaining methods forward URL
 * loads, listener registration and the pull-to-refresh flag to that container, and loadUrl also
 * stamps lastLoadTime. Each constructor and forwarding method first offers the call to PatchProxy
 * and skips its own body when a redirect takes it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.preload;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dianping.titans.ui.TitansUIManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.knb.TakeoutKNBTitleBar;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.android.knb.listener.OnWebChromeClientListener;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;
import com.sankuai.meituan.android.knb.listener.FilterTouchListener;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

public class ITitansXWebView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in initView and never replaced; each forwarding method dereferences it, so initView
     * must have run before any of them is called.
     */
    private KNBWebCompat knbService;
    private TitansUIManager titansUi;
    /**
     * The same instance registered as the UI manager's default title bar, exposed through
     * getTitleBar so callers can reach setTitleImg.
     */
    private TakeoutKNBTitleBar titleBar;
    /**
     * Wall-clock milliseconds stamped after the latest loadUrl call returned; stays 0 until the
     * first load.
     */
    private long lastLoadTime;

    public ITitansXWebView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "560b6984a82baf2ea8df5d75cded6a94", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "560b6984a82baf2ea8df5d75cded6a94", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Views built in code have no attribute set, so null is passed. initView runs only on
            // the unpatched path; with a redirect, the fields stay as the redirect leaves them.
            this.initView(context, null);
        }
    }

    public ITitansXWebView(final Context context, final AttributeSet set) {
        super(context, set);
        if (PatchProxy.isSupport(new Object[]{context, set}, this, changeQuickRedirect, false, "2623bf0dcb15db0561fcf6f046bcf959", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, set}, this, changeQuickRedirect, false, "2623bf0dcb15db0561fcf6f046bcf959", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.initView(context, set);
        }
    }

    /**
     * The style attribute n reaches only the FrameLayout super constructor; initView receives just
     * the context and attributes.
     */
    public ITitansXWebView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        if (PatchProxy.isSupport(new Object[]{context, set, new Integer(n)}, this, changeQuickRedirect, false, "dbe7f046c3137a68cea5f8e87dd68294", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, set, new Integer(n)}, this, changeQuickRedirect, false, "dbe7f046c3137a68cea5f8e87dd68294", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.initView(context, set);
        }
    }

    private void initView(final Context context, final AttributeSet set) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, set}, this, changeQuickRedirect, false, "d5fec00346eaed74a9ab27e2610ea75f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, set}, this, changeQuickRedirect, false, "d5fec00346eaed74a9ab27e2610ea75f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // The container is obtained from the factory, then onCreate is given a fresh empty Bundle
        // rather than any saved state.
        this.knbService = KNBWebCompactFactory.getKNBCompact(1);
        this.knbService.onCreate(context, new Bundle());
        // The title bar and back icon are set on the UI manager before the next step hands it to
        // the web settings.
        this.titansUi = new TitansUIManager();
        this.titleBar = new TakeoutKNBTitleBar(context);
        this.titansUi.setDefaultTitleBar(this.titleBar);
        this.titansUi.setBackIconId(R.drawable.ic_actionbar_back);
        // hand the configured title UI over to the KNB container
        this.knbService.getWebSettings().setUIManager(this.titansUi);
        // The container's view is created only after the UI manager is installed, with this layout
        // passed as parent, and the returned view becomes this layout's child.
        this.addView(this.knbService.onCreateView(LayoutInflater.from(context), this));
    }

    /**
     * Not patch-guarded; exposes the container for calls this wrapper does not forward.
     */
    public final KNBWebCompat getKnbService() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.knbService;
    }

    public final void loadUrl(final String s) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "928c1a449b513fb81fcbe1b1cad4cfb0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "928c1a449b513fb81fcbe1b1cad4cfb0", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The timestamp is taken after the handler's loadUrl returns; if that call throws,
        // lastLoadTime keeps its previous value.
        this.knbService.getWebHandler().loadUrl(s);
        this.lastLoadTime = System.currentTimeMillis();
    }

    public final void reload() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1411499640d1dcd7ec69fbc29f0e5b79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1411499640d1dcd7ec69fbc29f0e5b79", new Class[0], Void.TYPE);
            return;
        }
        // The container's e() step, the one after onStop (a() to d() are onStart to onStop in
        // KNBFragment): it ends the container, and KNBFragment calls it from its onDestroy.
        // Does not update lastLoadTime, so getLastLoadTime still reports the last loadUrl.
        this.knbService.onDestroy();
    }

    public void setOnWebViewClientListener(final OnWebClientListener webViewClientListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{webViewClientListener}, this, changeQuickRedirect, false, "e6babbf5b422e8d2a90d1bb276ae03bc", 4611686018427387904L, new Class[]{OnWebClientListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webViewClientListener}, this, changeQuickRedirect, false, "e6babbf5b422e8d2a90d1bb276ae03bc", new Class[]{OnWebClientListener.class}, Void.TYPE);
            return;
        }
        // Passed straight to the container; this wrapper keeps no reference of its own to the
        // listener.
        this.knbService.setOnWebViewClientListener(webViewClientListener);
    }

    public void setOnWebChromeClientListener(final OnWebChromeClientListener webChromeClientListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{webChromeClientListener}, this, changeQuickRedirect, false, "30d1d0f46f49b73cf65f5a70eba1a893", 4611686018427387904L, new Class[]{OnWebChromeClientListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webChromeClientListener}, this, changeQuickRedirect, false, "30d1d0f46f49b73cf65f5a70eba1a893", new Class[]{OnWebChromeClientListener.class}, Void.TYPE);
            return;
        }
        // Same pass-through as the web-client listener above.
        this.knbService.setOnWebChromeClientListener(webChromeClientListener);
    }

    public void setOnAppendAnalyzeListener(final OnAnalyzeParamsListener appendAnalyzeListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{appendAnalyzeListener}, this, changeQuickRedirect, false, "72909627c0810680aa55b1e227e1cdab", 4611686018427387904L, new Class[]{OnAnalyzeParamsListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appendAnalyzeListener}, this, changeQuickRedirect, false, "72909627c0810680aa55b1e227e1cdab", new Class[]{OnAnalyzeParamsListener.class}, Void.TYPE);
            return;
        }
        // Registered on the container as its analyze-params listener; this wrapper adds nothing
        // for the append in the method name.
        this.knbService.setOnAnalyzeParamsListener(appendAnalyzeListener);
    }

    public void setOnFilterTouchListener(final FilterTouchListener filterTouchListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{filterTouchListener}, this, changeQuickRedirect, false, "cfdd5aee47956d4450831ec0fcda9430", 4611686018427387904L, new Class[]{FilterTouchListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterTouchListener}, this, changeQuickRedirect, false, "cfdd5aee47956d4450831ec0fcda9430", new Class[]{FilterTouchListener.class}, Void.TYPE);
            return;
        }
        // Forwarded unchanged; touch filtering itself happens inside the container.
        this.knbService.setOnFilterTouchListener(filterTouchListener);
    }

    public void setPullToRefreshEnabled(final boolean pullToRefreshEnabled) {
        Exist.b(Exist.a() ? 1 : 0);
        // The boolean is boxed as a Byte of 1 or 0 for the patch's argument array; the unpatched
        // path passes the flag through as is.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte)(pullToRefreshEnabled ? 1 : 0))}, this, changeQuickRedirect, false, "9e72043888104bccb41d04785f4c5f80", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte)(pullToRefreshEnabled ? 1 : 0))}, this, changeQuickRedirect, false, "9e72043888104bccb41d04785f4c5f80", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.knbService.setPullToRefreshEnabled(pullToRefreshEnabled);
    }

    public final TitansUIManager getTitansUi() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.titansUi;
    }

    public final TakeoutKNBTitleBar getTitleBar() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.titleBar;
    }

    /**
     * Returns 0 when loadUrl has never completed on this view; otherwise, subtracting it from
     * System.currentTimeMillis gives the age of the last load in milliseconds.
     */
    public final long getLastLoadTime() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.lastLoadTime;
    }
}
