/*
 * A container module that wires the JS bridge into one container. The constructor creates a
 * BridgeInitializer, returned by getCallback for bridge injection, and a BridgeChannel, returned
 * by getHandler. It also registers a WebViewApiManager for this container with the shared
 * KnbApiManager, which is set up from the BridgeApiRegistry singleton. Page-context changes go to
 * the initializer, then the channel, then the container's WebViewApiManager. Each lifecycle
 * callback first notifies KnbApiManager with host and then forwards the event to the channel.
 */
package com.meituan.android.knb.bridge.initializer;

import android.content.Intent;

import com.meituan.android.knb.bridge.api.manager.KnbApiManager;
import com.meituan.android.knb.bridge.api.manager.WebViewApiManager;
import com.meituan.android.knb.bridge.registry.BridgeApiRegistry;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.knb.protocol.bridge.KnbBridgeCallback;
import com.meituan.android.knb.protocol.bridge.KnbBridgeHandler;
import com.meituan.android.knb.protocol.bridge.KnbBridgeProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Knb框架jsbridge扩展实现
 */
public final class BridgeModule extends KnbBaseModule implements KnbBridgeProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "KnbBridgeModule";
    /**
     * Injection side of the bridge; it receives page-context changes so that its next injection
     * uses the current context.
     */
    public final KnbBridgeCallback bridgeHandler;
    /**
     * Call-handling side of the bridge; it receives page-context changes, lifecycle events and
     * activity results from this module.
     */
    public final KnbBridgeHandler apiBridge;

    static  {
        Paladin.record(-6787984315440416263L);
    }

    public BridgeModule(KnbContext container) {
        super(container, TAG);

        BridgeApiRegistry registry = BridgeApiRegistry.getInstance();
        bridgeHandler = new BridgeInitializer(container);
        apiBridge = new BridgeChannel(container);

        // init runs before getInstance is read below; the null check skips binding when no
        // instance is available.
        KnbApiManager.init(registry);
        // Each module builds its own WebViewApiManager on the shared registry, bound to this
        // container.
        WebViewApiManager webViewApiManager = new WebViewApiManager(registry, container);
        if (KnbApiManager.getInstance() != null) {
            KnbApiManager.getInstance().bindWebViewApiManager(container, webViewApiManager);
        }
    }

    @Override
    public final void bindInfo(KnbPageInfo oldContext, KnbPageInfo newContext) {
        if (PatchProxy.isSupport(new Object[]{oldContext, newContext}, this, changeQuickRedirect, false, "f95d7bde8f9468613523c5c307897e52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldContext, newContext}, this, changeQuickRedirect, false, "f95d7bde8f9468613523c5c307897e52");
            return;
        }
        // The initializer and channel always get the new context. The WebViewApiManager update
        // below happens only when a manager is found for host.
        bridgeHandler.bindInfo(oldContext, newContext);
        apiBridge.bindInfo(oldContext, newContext);

        // update contextApi
        if (KnbApiManager.getInstance() != null) {
            // A missing KnbApiManager instance or no manager for host leaves the API context
            // unchanged without error.
            WebViewApiManager webViewApi = KnbApiManager.getInstance().getWebViewApiManager(host);
            if (webViewApi != null) {
                webViewApi.replaceWindowContext(oldContext, newContext);
            }
        }
    }

    @Override
    public final KnbBridgeCallback getCallback() {
        return bridgeHandler;
    }

    @Override
    public final KnbBridgeHandler getHandler() {
        return apiBridge;
    }

    @Override
    public final void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcc47676e8040981091bf32141e09974", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcc47676e8040981091bf32141e09974");
            return;
        }
        // dispatch onContainerCreate
        KnbApiManager.getInstance().onContainerCreate(host);
        // The channel gets onCreate only after KnbApiManager has been told the container was
        // created.
        apiBridge.onCreate();
    }

    @Override
    public final void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c21c7e3dde78109b40496b9bc506e596", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c21c7e3dde78109b40496b9bc506e596");
            return;
        }
        // dispatch onContainerShow
        KnbApiManager.getInstance().onContainerShow(host);
        // The same order holds as in onCreate: KnbApiManager is notified of the show first, then
        // the channel resumes.
        apiBridge.onResume();
    }

    @Override
    public final void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb1e8d0bed9170f494cfa2add8ef2039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb1e8d0bed9170f494cfa2add8ef2039");
            return;
        }
        // Hide is sent to KnbApiManager before the channel pauses.
        KnbApiManager.getInstance().onContainerHide(host);
        apiBridge.onPause();
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29130f11d6a338b9eb8a00f8741454fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29130f11d6a338b9eb8a00f8741454fd");
            return;
        }
        // Destroy is sent to KnbApiManager before the channel is destroyed.
        KnbApiManager.getInstance().onContainerDestroy(host);
        apiBridge.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base module handles the result first, then the same three values go to the channel
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        apiBridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final String getVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfce775f7707306dbcc13a52df76e20d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfce775f7707306dbcc13a52df76e20d");
        }
        // A fixed version string, returned whenever no patch is installed.
        return "1.0.0";
    }

    @Override
    public final String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4031e35fa83d3018ee234405123610a8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4031e35fa83d3018ee234405123610a8");
        }
        // Returns the same TAG string that the constructor passes to the base module.
        return TAG;
    }
}
