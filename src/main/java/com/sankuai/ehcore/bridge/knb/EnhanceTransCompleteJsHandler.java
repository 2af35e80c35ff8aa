/*
 * Completes the EH transition for the calling page. exec resolves the module and passes the dr and
 * useAnimation arguments, with a callback, to EHBridgeActions.transComplete. The callback replies
 * success from onSuccess and 30004 trans exception from onError. A missing module gives 30009, and
 * an exception while starting the call also gives 30004. exec itself sends no success reply, so
 * the page hears back only through the callback.
 */
package com.sankuai.ehcore.bridge.knb;

import android.os.Handler;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.bridge.EHBridgeActions;
import com.sankuai.ehcore.module.core.EHCoreModule;

public class EnhanceTransCompleteJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler mHandler;

    static {
        PaladinResolver.preload("e2f398b2cbc3408a5780abcf96f5814b");
    }

    /**
     * new Handler() with no Looper binds to the constructing thread's Looper. The handler must be
     * constructed on a thread that has one, or the constructor throws.
     */
    public EnhanceTransCompleteJsHandler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EnhanceTransCompleteJsHandler.changeQuickRedirect;
        // When a redirect is registered for the constructor, PatchProxy runs instead and mHandler
        // stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5a8b05cbc0003031500d9b4b91778ff", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5a8b05cbc0003031500d9b4b91778ff");
        } else {
            this.mHandler = new Handler();
        }
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EnhanceTransCompleteJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "43a46cb9c76064dad49cc1322ed32304", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "43a46cb9c76064dad49cc1322ed32304");
            return;
        }
        try {
            EHCoreModule module = EHModuleResolver.resolve(this);
            if (module == null) {
                jsCallbackError(30009, "call exception");
                return;
            }
            // dr defaults to 0 and useAnimation to true when absent. For example, {"dr":300}
            // passes 300 with animation on, {} passes 0 with animation on, and
            // {"useAnimation":false} passes 0 with animation off.
            EHBridgeActions.transComplete(module, jsBean().argsJson.optInt("dr"), jsBean().argsJson.optBoolean("useAnimation", true), new EHBridgeActions.EHBridgeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object result) {
                    // The Void cast accepts only null. Any other result object throws
                    // ClassCastException here.
                    Object[] objArr = {(Void) result};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "cf1f8bc268d3df75e4b98f77a8e760fc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "cf1f8bc268d3df75e4b98f77a8e760fc");
                    } else {
                        EnhanceTransCompleteJsHandler.this.jsCallback();
                    }
                }

                private void onTransCompleteDone(Void result) {
                    Object[] objArr = {result};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "cf1f8bc268d3df75e4b98f77a8e760fc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "cf1f8bc268d3df75e4b98f77a8e760fc");
                    } else {
                        EnhanceTransCompleteJsHandler.this.jsCallback();
                    }
                }

                @Override
                public final void onError() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "47ca93ab5eec284df5469aa4a427f6a9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "47ca93ab5eec284df5469aa4a427f6a9");
                    } else {
                        // Same code as the catch below, so a failure to start and a failure
                        // reported later look alike to the page.
                        EnhanceTransCompleteJsHandler.this.jsCallbackError(30004, "trans exception");
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions from resolving the module, reading the arguments or starting
            // transComplete.
            jsCallbackError(30004, "trans exception");
        }
    }
}
