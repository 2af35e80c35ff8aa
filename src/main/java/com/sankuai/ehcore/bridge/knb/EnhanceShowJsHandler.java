/*
 * Shows the EH content for the calling page. exec resolves the page's EHCoreModule and registers a
 * callback with EHBridgeActions.show. It then calls module.show(), logs, and answers the page with
 * jsCallback. The callback replies success from onSuccess and 30002 show exception from onError. A
 * missing module gives 30009, and any exception thrown inside exec gives 30002.
 */
package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.bridge.EHBridgeActions;
import com.sankuai.ehcore.module.core.EHCoreModule;
import com.sankuai.ehcore.tools.EHLogger;

public class EnhanceShowJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.preload("311f6eb98007fd1fe9056b1ae1a308fa");
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EnhanceShowJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "72407ecc34c4a5bb15884f5418816d48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72407ecc34c4a5bb15884f5418816d48");
            return;
        }
        try {
            final EHCoreModule module = EHModuleResolver.resolve(this);
            if (module == null) {
                jsCallbackError(30009, "call exception");
                return;
            }
            // The anonymous callback reaches the outer handler through EnhanceShowJsHandler.this,
            // so it holds a reference to the handler for as long as EHBridgeActions keeps it.
            EHBridgeActions.show(module, new EHBridgeActions.EHBridgeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object result) {
                    // The result is cast to Void, so only null is accepted. Any other object
                    // throws ClassCastException before the redirect check.
                    Object[] objArr = {(Void) result};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "c1d2f5eacd250b3d542525cdc703b4ef", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "c1d2f5eacd250b3d542525cdc703b4ef");
                    } else {
                        EnhanceShowJsHandler.this.jsCallback();
                    }
                }

                private void onShowDone(Void result) {
                    Object[] objArr = {result};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "c1d2f5eacd250b3d542525cdc703b4ef", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "c1d2f5eacd250b3d542525cdc703b4ef");
                    } else {
                        EnhanceShowJsHandler.this.jsCallback();
                    }
                }

                @Override
                public final void onError() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "692daa53286c49cf0985cde68c8dd133", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "692daa53286c49cf0985cde68c8dd133");
                    } else {
                        // Uses the same 30002 code as the catch in exec, so the page cannot tell
                        // the two failures apart by code.
                        EnhanceShowJsHandler.this.jsCallbackError(30002, "show exception");
                    }
                }
            });
            // module.show() runs only after the callback has been handed to EHBridgeActions.show.
            module.show();
            EHLogger.log("EH Show 调起");
            jsCallback();
        } catch (Exception e) {
            // Covers exceptions from resolving the module, registering the callback, showing or
            // logging.
            jsCallbackError(30002, "show exception");
        }
    }
}
