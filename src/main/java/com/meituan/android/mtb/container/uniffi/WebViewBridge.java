/*
 * Maps the core's WebviewLifecycleProvider callbacks onto the KNBWebCompat of an
 * MTBContainerWebView. Show runs onStart then onResume, hide runs onPause then onStop, destroy
 * runs onDestroy, and back presses go to the web compat. The container view is held weakly, and
 * once it is collected, or when it has no webCompat, the lifecycle callbacks do nothing.
 * goBackIfPossible is the static step that BackClickListener calls when the title bar's button row
 * is tapped.
 */
package com.meituan.android.mtb.container.uniffi;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompat;

import java.lang.ref.WeakReference;

import uniffi.mtb_container_recce_core.WebviewLifecycleProvider;

public final class WebViewBridge implements WebviewLifecycleProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public WeakReference<MTBContainerWebView> webViewRef;

    static {
        Paladin.record(-901364535124300503L);
    }

    public WebViewBridge(@NonNull MTBContainerWebView webView) {
        Object[] args = {webView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8dda40ae3c428380d7bc856b04a2ae64",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8dda40ae3c428380d7bc856b04a2ae64");
            return;
        }
        this.webViewRef = new WeakReference<>(webView);
    }

    @Override
    public final void bindLifecycle(@Nullable WebviewLifecycleProvider lifecycle) {
    }

    @Override
    public final void onShow() {
        MTBContainerWebView containerWebView = webViewRef.get();
        if (containerWebView == null) {
            return;
        }

        KNBWebCompat webCompat = containerWebView.webCompat;
        if (webCompat != null) {
            // onStart precedes onResume here, and onPause precedes onStop in onHide, matching
            // Android activity lifecycle order.
            webCompat.onStart();
            webCompat.onResume();
        }
    }

    @Override
    public final void onHide() {
        MTBContainerWebView containerWebView = webViewRef.get();
        if (containerWebView == null) {
            return;
        }

        KNBWebCompat webCompat = containerWebView.webCompat;
        if (webCompat != null) {
            webCompat.onPause();
            webCompat.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        MTBContainerWebView containerWebView = webViewRef.get();
        if (containerWebView == null) {
            return;
        }

        KNBWebCompat webCompat = containerWebView.webCompat;
        if (webCompat != null) {
            webCompat.onDestroy();
        }
    }

    @Override
    public final Boolean onBackPressed() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9d9f08b761d2cd23e6960526029cd164",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9d9f08b761d2cd23e6960526029cd164");
        }
        MTBContainerWebView containerWebView = webViewRef.get();
        if (containerWebView == null) {
            // With the container gone, the press is reported as unhandled.
            return false;
        }

        KNBWebCompat webCompat = containerWebView.webCompat;
        // Each back press rebinds the title bar's button row when the host is a BaseTitleBar with
        // a non-null mButtonLL, so a tap on it goes back in web history through BackClickListener.
        if (webCompat != null && webCompat.getTitleBarHost() instanceof BaseTitleBar) {
            BaseTitleBar compat = (BaseTitleBar) webCompat.getTitleBarHost();
            if (compat.mButtonLL != null) {
                compat.mButtonLL.setOnClickListener(BackClickListener.create(webCompat));
            }
        }

        if (webCompat != null) {
            webCompat.onBackPressed();
        }
        // Any press reaching here counts as handled, whether or not a webCompat existed.
        return true;
    }

    public static void goBackIfPossible(KNBWebCompat compat, View v) {
        Object[] args = {compat, v};
        // This is a static method, so PatchProxy is queried with a null receiver and the static
        // flag set.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "18ac865df42566a1e1b81ebacff5b2c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "18ac865df42566a1e1b81ebacff5b2c7");
            return;
        }
        // Does nothing when the compat has no web view or the web view has no earlier history
        // entry; compat itself must be non-null.
        if (compat.getWebView() != null && compat.getWebView().canGoBack()) {
            compat.getWebView().goBack();
        }
    }
}
