/*
 * Singleton error delegate that reacts to one kind of failure: when the reporting context's class
 * name contains MTBizPayCommonActivity's class name and the throwable's message contains
 * "StartActivity Error", it wraps the supplied bundle in a Message with what 259 and posts it to
 * BizPayHandleUtils' mainHandler. All other errors, and any call with a null context, throwable or
 * bundle, are ignored. Both entry points first offer the call to PatchProxy, which can take it
 * over.
 */
package com.meituan.android.bizpaysdk.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.meituan.android.bizpaysdk.delegate.ArbiterErrorDelegate;
import com.meituan.android.bizpaysdk.ui.MTBizPayCommonActivity;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArbiterErrorHandler implements ArbiterErrorDelegate {
    public static ArbiterErrorHandler instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8676990987860381512L);
    }

    public static ArbiterErrorHandler getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, its dispatched result is returned
        // and the lazy creation below never runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "91c23dd260908de4b89cb599189e50c7", 4611686018427387904L)) {
            return (ArbiterErrorHandler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "91c23dd260908de4b89cb599189e50c7");
        }
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two racing threads from each constructing one.
        if (instance == null) {
            synchronized (ArbiterErrorHandler.class) {
                if (instance == null) {
                    instance = new ArbiterErrorHandler();
                }
            }
        }
        return instance;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.ArbiterErrorDelegate
    public final void arbiterOnErrorListener(Context context, String str, Throwable th, Bundle bundle) {
        if (context == null) {
            return;
        }
        // The check uses contains rather than equals, so nested classes of the activity, whose
        // names begin with its full name, also match.
        String name = context.getClass().getName();
        if (name.contains(MTBizPayCommonActivity.class.getName()) && th != null) {
            if (th.getMessage() != null && th.getMessage().contains("StartActivity Error") && bundle != null) {
                BizPayHandleUtils handleUtils = BizPayHandleUtils.getInstance();
                Object[] objArr = {bundle};
                ChangeQuickRedirect changeQuickRedirect2 = BizPayHandleUtils.changeQuickRedirect;
                // This check uses BizPayHandleUtils' own redirect, so a replacement registered
                // there for the bundle-posting step takes over and no Message is sent.
                if (PatchProxy.isSupport(objArr, handleUtils, changeQuickRedirect2, false, "41e39078bf2471f14618df1e3dfff543", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, handleUtils, changeQuickRedirect2, false, "41e39078bf2471f14618df1e3dfff543");
                    return;
                }
                // The caller's bundle becomes the message data, so the main-thread handler
                // receives exactly these extras under what 259.
                Message obtain = Message.obtain();
                obtain.what = 259;
                if (bundle != null) {
                    obtain.setData(bundle);
                }
                handleUtils.mainHandler.sendMessage(obtain);
            }
        }
    }
}
