/*
 * Moves the EH transition by a step for the calling page. exec resolves the module and calls
 * EHBridgeActions.trans with the step argument and a callback. The callback replies success from
 * onSuccess and 30003 trans exception from onError. A missing module gives 30009, and an exception
 * while starting also gives 30003. exec sends no reply of its own on success, so the page hears
 * back only through the callback.
 */
package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.bridge.EHBridgeActions;
import com.sankuai.ehcore.module.core.EHCoreModule;

public class EnhanceTransJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.preload("fab2b4cd0c6bc33458dd0e0faf9402f3");
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EnhanceTransJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02b07d3af553aab52408447fe7292156", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02b07d3af553aab52408447fe7292156");
            return;
        }
        try {
            EHCoreModule module = EHModuleResolver.resolve(this);
            if (module == null) {
                jsCallbackError(30009, "call exception");
                return;
            }
            // step is read with optInt, so a missing or non-numeric value becomes 0. For example,
            // {"step":2} passes 2 and {} passes 0.
            EHBridgeActions.trans(module, jsBean().argsJson.optInt("step"), new EHBridgeActions.EHBridgeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object result) {
                    // The Void cast accepts only null. A non-null result throws ClassCastException
                    // before the redirect check.
                    Object[] objArr = {(Void) result};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "06ac92a7f5be3245d829bf0cd328a1fa", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "06ac92a7f5be3245d829bf0cd328a1fa");
                    } else {
                        EnhanceTransJsHandler.this.jsCallback();
                    }
                }

                private void onTransDone(Void result) {
                    Object[] objArr = {result};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "06ac92a7f5be3245d829bf0cd328a1fa", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "06ac92a7f5be3245d829bf0cd328a1fa");
                    } else {
                        EnhanceTransJsHandler.this.jsCallback();
                    }
                }

                @Override
                public final void onError() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "27be987c6f8f5f36b42911a2b34de668", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "27be987c6f8f5f36b42911a2b34de668");
                    } else {
                        // This handler uses 30003, while the transition-complete handler reports
                        // its failures as 30004.
                        EnhanceTransJsHandler.this.jsCallbackError(30003, "trans exception");
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions from resolving the module, reading step or starting trans.
            jsCallbackError(30003, "trans exception");
        }
    }
}
