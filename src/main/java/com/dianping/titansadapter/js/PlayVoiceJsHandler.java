/*
 * Bridges a JavaScript request to play a voice clip onto whatever performer BridgeManager
 * currently holds, so support, handler type and execution all depend on
 * BridgeManager.getJSBPerformer() being non-null. Every method first asks PatchProxy whether a
 * patch redirect is installed; if one is, the dispatched result replaces the method's own body.
 */
package com.dianping.titansadapter.js;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titansmodel.TTResult;
import com.dianping.titansmodel.apimodel.PlayVoiceTitans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Takes PlayVoiceTitans as its parsed arguments and TTResult as its result type.
 */
public class PlayVoiceJsHandler extends DelegatedJsHandler<PlayVoiceTitans, TTResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isApiSupported() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, this, redirect, false, "21197f8e706093d00cd06aec00e1a19c", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "21197f8e706093d00cd06aec00e1a19c")).booleanValue() : BridgeManager.getJSBPerformer() != null;
    }

    @Override
    public int jsHandlerType() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "41d845387391593928beb6519072673b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, false, "41d845387391593928beb6519072673b")).intValue();
        }
        // Type 1 is reported only when a performer exists and it says it commonly supports 18.
        // With no performer, or no such support, the inherited type is used.
        return (BridgeManager.getJSBPerformer() == null || !BridgeManager.getJSBPerformer().isCommonSupported(18)) ? super.jsHandlerType() : 1;
    }

    @Override
    public void exec() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "348e3fc2d7bace8b9b7f59d2fc251e38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "348e3fc2d7bace8b9b7f59d2fc251e38");
        } else if (BridgeManager.getJSBPerformer() != null) {
            BridgeManager.getJSBPerformer().playVoice(args(), this);
        }
    }
}
