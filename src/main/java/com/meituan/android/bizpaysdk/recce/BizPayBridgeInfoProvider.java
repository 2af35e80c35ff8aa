/*
 * Adapts the pay SDK's config delegate to the cashier bridge's BridgeInfoProvider, so the cashier
 * can query host values through it. Every getter tolerates a null delegate and then returns an
 * empty string.
 */
package com.meituan.android.bizpaysdk.recce;

import android.util.Log;

import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.cashier.bridge.BridgeInfoProvider;
import com.meituan.robust.ChangeQuickRedirect;

// Only the WeChat key is handed on; the other values are just logged.
public final class BizPayBridgeInfoProvider implements BridgeInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; each getter checks it before reading from it.
     */
    public final MTBizPayConfigDelegate delegate;

    public BizPayBridgeInfoProvider(MTBizPayConfigDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // com.meituan.android.cashier.bridge.BridgeInfoProvider
    public final String getUserId() {
        MTBizPayConfigDelegate configDelegate = this.delegate;
        if (configDelegate != null) {
            // The value logged here is the delegate's app name; with or without a delegate, the
            // caller receives an empty string.
            Log.i("Recce-Android", "third getAppName = " + this.delegate.getAppName());
            configDelegate.getAppName();
        }
        return "";
    }

    @Override // com.meituan.android.cashier.bridge.BridgeInfoProvider
    public final String getCityId() {
        MTBizPayConfigDelegate configDelegate = this.delegate;
        if (configDelegate != null) {
            Log.i("Recce-Android", "third getCityId = " + this.delegate.getCityId());
            configDelegate.getCityId();
        }
        return "";
    }

    @Override // com.meituan.android.cashier.bridge.BridgeInfoProvider
    public final String getToken() {
        MTBizPayConfigDelegate configDelegate = this.delegate;
        if (configDelegate != null) {
            // Both the NB and plain app versions are read for the log line, yet the token handed
            // back is empty.
            Log.i("Recce-Android", "third getNBAppVersion = " + this.delegate.getNBAppVersion() + " getAppVersion = " + this.delegate.getAppVersion());
            configDelegate.getNBAppVersion();
        }
        return "";
    }

    @Override // com.meituan.android.cashier.bridge.BridgeInfoProvider
    public final String getChannel() {
        MTBizPayConfigDelegate configDelegate = this.delegate;
        if (configDelegate != null) {
            Log.i("Recce-Android", "third getWechatKey = " + this.delegate.getWechatKey());
            // The delegate is asked for the WeChat key a second time after logging, and that value
            // is what the cashier receives as its channel.
            return this.delegate.getWechatKey();
        }
        return "";
    }

    @Override // com.meituan.android.cashier.bridge.BridgeInfoProvider
    public final String getAppId() {
        MTBizPayConfigDelegate configDelegate = this.delegate;
        if (configDelegate != null) {
            Log.i("Recce-Android", "third getUnionId = " + this.delegate.getUnionId());
            // Logs the delegate's union id; the app id returned is empty either way.
            configDelegate.getUnionId();
        }
        return "";
    }
}
