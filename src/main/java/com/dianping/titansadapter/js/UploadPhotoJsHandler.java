/*
 * Forwards a web page's photo-upload request to the JSB performer held by BridgeManager, passing
 * the call's args() and this handler. isApiSupported and jsHandlerType both depend on that same
 * performer being registered. The handler type switches to 1 only when the performer supports
 * common capability 22. Unlike the share handler, this class has no activity-result handling.
 */
package com.dianping.titansadapter.js;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titansmodel.TTUploadPhoto;
import com.dianping.titansmodel.apimodel.UploadPhotoTitans;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UploadPhotoJsHandler extends DelegatedJsHandler<UploadPhotoTitans, TTUploadPhoto> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("a5e71856c260d94bee88e45c5b920607");
    }

    @Override
    public void exec() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UploadPhotoJsHandler.changeQuickRedirect;
        // Each method first asks PatchProxy whether a patch covers it; if so, the dispatched
        // result is returned and the body never runs.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ccbed2deccf28b2bb9ee0a64343b5be0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ccbed2deccf28b2bb9ee0a64343b5be0");
            return;
        }
        // Without a registered performer the request is ignored, and isApiSupported reports false
        // in that same state.
        if (BridgeManager.getJSBPerformer() != null) {
            BridgeManager.getJSBPerformer().uploadPhoto(args(), this);
        }
    }

    @Override
    public boolean isApiSupported() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UploadPhotoJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c8ddc38aba14c086bac67366303c0b0d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false,
                    "c8ddc38aba14c086bac67366303c0b0d");
        }
        return BridgeManager.getJSBPerformer() != null;
    }

    @Override
    public int jsHandlerType() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UploadPhotoJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "aeec5a4d74a7c4e69bc35bcb0b6d3f6a",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false,
                    "aeec5a4d74a7c4e69bc35bcb0b6d3f6a");
        }
        // Capability 22 is checked on every call rather than cached, so a performer registered or
        // replaced later changes the returned type.
        if (BridgeManager.getJSBPerformer() != null && BridgeManager.getJSBPerformer().isCommonSupported(22)) {
            return 1;
        }
        return super.jsHandlerType();
    }
}
