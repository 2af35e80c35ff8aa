/*
 * Forwards an activity result to the Tencent SDK so the given IUiListener receives the outcome,
 * unless the PatchProxy check dispatches the call elsewhere, in which case the SDK is not called.
 */
package com.sankuai.android.share.service;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class TencentResultDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2828747509725827059L);
    }

    private static void onActivityResult(final int requestCode, final int resultCode, final Intent data,
                                         final IUiListener iUiListener) {
        Object[] args = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data, iUiListener};
        ChangeQuickRedirect changeQuickRedirect = TencentResultDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "344da9f4546fb8269dd69e35344a2f7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "344da9f4546fb8269dd69e35344a2f7a");
        } else {
            // All four arguments pass through unchanged, so any matching of requestCode is left to
            // Tencent.onActivityResultData.
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
    }
}
