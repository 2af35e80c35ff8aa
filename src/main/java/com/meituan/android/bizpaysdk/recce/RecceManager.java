/*
 * Performs one-time setup of the Recce runtime for the pay SDK. init reads the config delegate
 * from MTBizPayManager and registers a BizPayBridgeInfoProvider with CashierBridge and a
 * BizPayFingerprintHost with FingerprintBridge. It then registers the pay.bizpay JS handler and
 * finally starts RecceSdk with an environment provider built by createRecceConfig. State lives in
 * static fields shared by every caller.
 */
package com.meituan.android.bizpaysdk.recce;

import android.content.Context;
import android.util.Log;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.knbbridge.MTKNBRequestBizPaymentJsHandler;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.platform.horn.RecceConfigManager;
import com.meituan.android.cashier.bridge.CashierBridge;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.fingerprint.FingerprintBridge;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceSdk;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RecceManager {
    /**
     * Read by init as its guard; this class never clears it.
     */
    public static boolean initialized;
    /**
     * Epoch milliseconds at which init last began its setup steps; a call made after a successful
     * init returns before updating it.
     */
    public static long initTimeMillis;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7814840879176624622L);
    }

    public static void init(Context context) {
        // A call after a successful init returns at once, so the bridges, JS handler and Recce are
        // not registered twice.
        if (initialized) {
            return;
        }
        initTimeMillis = System.currentTimeMillis();
        // The bridge provider and the fingerprint host share this delegate; createRecceConfig
        // later fetches its own from MTBizPayManager.
        MTBizPayConfigDelegate mtBizPayConfigDelegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        CashierBridge.register(new BizPayBridgeInfoProvider(mtBizPayConfigDelegate));
        FingerprintBridge.init(new BizPayFingerprintHost(mtBizPayConfigDelegate));
        registerBizPayJsHandler();
        // Recce is started only after the bridges and the JS handler are registered.
        initRecce(context);
        // Set only after every step returns; if one throws, the flag stays false and the next call
        // repeats the whole sequence, registering the bridges again.
        initialized = true;
    }

    private static void registerBizPayJsHandler() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a matching patch, the patch runs instead of the registration.
        if (PatchProxy.isSupport(args, null, redirect, true, "5c112bb4c19c239cf3e7e63125db4e84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "5c112bb4c19c239cf3e7e63125db4e84");
        } else {
            // Binds the pay.bizpay method name to MTKNBRequestBizPaymentJsHandler; the second
            // argument is passed through exactly as given.
            JsHandlerFactory.registerJsHandler("pay.bizpay", "qucWhhgCMaPT4/cjEfOSGu79e0lzwP1UPHAZgNeU1QybrnSfvMpTe21o7ZT80nE2qIfqkXsNvhf4S1MTmltNgA==", MTKNBRequestBizPaymentJsHandler.class);
        }
    }

    private static void registerBridges() {
        MTBizPayConfigDelegate mtBizPayConfigDelegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        CashierBridge.register(new BizPayBridgeInfoProvider(mtBizPayConfigDelegate));
        FingerprintBridge.init(new BizPayFingerprintHost(mtBizPayConfigDelegate));
    }

    private static void releaseResources() {
    }

    private static void resetState() {
    }

    /**
     * Builds a RecceAppEnvProvider whose identity and app getters read the delegate captured when
     * this method runs, while network type and no-cookie paths come from RecceConfigManager on
     * each call.
     */
    public static RecceAppEnvProvider createRecceConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4c75f7e3b7372b426642729689d6f70d", 4611686018427387904L)) {
            return (RecceAppEnvProvider) PatchProxy.accessDispatch(args, null, redirect, true, "4c75f7e3b7372b426642729689d6f70d");
        }
        // Captured once as final: if the manager has no delegate yet, every delegate-backed getter
        // returns an empty string for the provider's whole life instead of picking up a delegate
        // set later.
        final MTBizPayConfigDelegate configDelegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        return new RecceAppEnvProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final List<String> getNoCookiesPaths() {
                return RecceConfigManager.getNoCookiesPaths();
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getNetworkType() {
                return RecceConfigManager.getNetworkType();
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getUserId() {
                MTBizPayConfigDelegate delegate = configDelegate;
                // For example, with a null delegate this returns ""; otherwise it returns the
                // delegate's value as is, even if that is null.
                return delegate != null ? delegate.getUserId() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getUserToken() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getUserToken() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getUnionId() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getUnionId() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getLatitude() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getLatitude() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getLongitude() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getLongitude() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getCityId() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getCityId() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getAppName() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getAppName() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getNbAppVersion() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getNBAppVersion() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getAppFlavor() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getAppFlavor() : "";
            }

            @Override // com.meituan.android.recce.RecceAppEnvProvider
            public final String getAppChannel() {
                MTBizPayConfigDelegate delegate = configDelegate;
                return delegate != null ? delegate.getAppChannel() : "";
            }
        };
    }

    private static void initRecce(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A registered patch replaces the whole Recce start-up, including the log line.
        if (PatchProxy.isSupport(args, null, redirect, true, "ff8f20112450024bfc0ef84347c1563a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ff8f20112450024bfc0ef84347c1563a");
            return;
        }
        Log.i("Recce-Android", "bizpay initRecce ");
        // Each call builds a fresh provider, which captures whatever delegate the manager holds at
        // this moment.
        RecceSdk.init(context, createRecceConfig());
    }
}
