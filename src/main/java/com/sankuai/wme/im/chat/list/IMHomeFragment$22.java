/*
 * Handles the upgrade-popup request for IMHomeFragment. A payload is handed to showUpgradePopups,
 * while a missing payload or a failed request both go to onNoUpgradePopups, so the fragment's
 * follow-up runs in either case.
 */
package com.sankuai.wme.im.chat.list;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.im.chat.model.IMRight;

public final class IMHomeFragment$22 extends ResponseCallback<BaseResponse<IMRight.IMRightUpgradePopups>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$22(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<IMRight.IMRightUpgradePopups> baseResponse) {
        Object[] objArr = new Object[]{baseResponse};
        ChangeQuickRedirect changeQuickRedirect = IMHomeFragment$22.changeQuickRedirect;
        // Same patch check as the other callbacks: a registered replacement takes over, and the
        // branches below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58fdf9e61637121d27b2e4e9ce7b782d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "58fdf9e61637121d27b2e4e9ce7b782d");
        } else if (baseResponse.data == null) {
            IMHomeFragment.onNoUpgradePopups(this.fragment);
        } else {
            IMHomeFragment.showUpgradePopups(this.fragment, baseResponse.data);
        }
    }

    @Override
    public final void onError(@NonNull ErrorResponse<BaseResponse<IMRight.IMRightUpgradePopups>> errorResponse) {
        Object[] objArr = new Object[]{errorResponse};
        ChangeQuickRedirect changeQuickRedirect = IMHomeFragment$22.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6d9c79d9afdaa405eaed43335aa51f21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6d9c79d9afdaa405eaed43335aa51f21");
            return;
        }
        // The base error handling runs first, and then the fragment continues as if no popup
        // existed. When a patch takes over, neither of these runs.
        super.onError(errorResponse);
        IMHomeFragment.onNoUpgradePopups(this.fragment);
    }
}
