/*
 * Bridges a web page's share request to the JSB performer held by BridgeManager, passing the
 * call's args() and this handler. isApiSupported and jsHandlerType read that same performer, so
 * with none registered the API is unsupported and the base type applies. Once the share activity
 * returns, onActivityResult turns cancellation or a callback code of 1 or 2 into error -300.
 */
package com.dianping.titansadapter.js;

import android.content.Intent;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titansmodel.TTShare;
import com.dianping.titansmodel.apimodel.ShareTitans;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareJsHandler extends DelegatedJsHandler<ShareTitans, TTShare> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("dde362a21a41b89f70b8798cca05a5c9");
    }

    @Override
    public void exec() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShareJsHandler.changeQuickRedirect;
        // When PatchProxy reports that a patch covers this method, the call goes to accessDispatch
        // and the body below is skipped; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "9e0bfc650240540ab3ea5d52b4c728dc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "9e0bfc650240540ab3ea5d52b4c728dc");
            return;
        }
        // With no performer registered the request is dropped, and no success or failure callback
        // is sent from here.
        if (BridgeManager.getJSBPerformer() != null) {
            BridgeManager.getJSBPerformer().share(args(), this);
        }
    }

    @Override
    public boolean isApiSupported() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShareJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "8a1d8f6493a95aaf7ac7dd4cf3f3ac43",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false,
                    "8a1d8f6493a95aaf7ac7dd4cf3f3ac43");
        }
        return BridgeManager.getJSBPerformer() != null;
    }

    @Override
    public int jsHandlerType() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShareJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ac87a3057e095e584308cc2eeb7270b4",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false,
                    "ac87a3057e095e584308cc2eeb7270b4");
        }
        // Returns 1 only if the performer reports common capability 20; otherwise the base type is
        // used, as it also is when no performer exists.
        if (BridgeManager.getJSBPerformer() != null && BridgeManager.getJSBPerformer().isCommonSupported(20)) {
            return 1;
        }
        return super.jsHandlerType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] params = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect = ShareJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "fe7403b3fd3e0e3fd74791c7213ddf56",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "fe7403b3fd3e0e3fd74791c7213ddf56");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled share is reported to the caller as a failure
        if (resultCode == 0) {
            TTShare TTShare = new TTShare();
            TTShare.errorCode = -300;
            TTShare.errorMsg = "unshare";
            failCallback(TTShare);
        } else if (data != null && data.hasExtra("extra_call_back")) {
            // Only callback values 1 and 2 produce the -300 failure; any other value, including
            // the -1 default, reports nothing here. For example, resultCode -1 with
            // extra_call_back set to 2 still fails with unshare.
            int callback = data.getIntExtra("extra_call_back", -1);
            if (callback == 1 || callback == 2) {
                TTShare TTShare = new TTShare();
                TTShare.errorCode = -300;
                TTShare.errorMsg = "unshare";
                failCallback(TTShare);
            }
        }
    }
}
