/*
 * Subclass of BridgeApi that every app-scope factory must return, because
 * KnbApiManager.registerAppApis casts each created instance to this type. Those factories receive
 * null for both the context and the page.
 */
package com.meituan.android.knb.bridge.api.app_api;

import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class AppApiBridge extends BridgeApi {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private void onContainerCreate(KnbContext knbContext) {
    }

    private void onContainerDestroy(KnbContext knbContext) {
    }

    private void onContainerHide(KnbContext knbContext) {
    }

    private void onContainerShow(KnbContext knbContext) {
    }

    static {
        Paladin.record(7898439481805262552L);
    }

    public AppApiBridge() {
    }
}
