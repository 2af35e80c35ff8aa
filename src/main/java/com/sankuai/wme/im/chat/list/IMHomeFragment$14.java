/*
 * Network callback that refreshes the owning IMHomeFragment after any successful response,
 * whatever the response holds. Errors are left to ResponseCallback's own handling, since onError
 * is not overridden here.
 */
package com.sankuai.wme.im.chat.list;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

public final class IMHomeFragment$14 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$14(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        IMHomeFragment.refresh(this.fragment);
    }
}
