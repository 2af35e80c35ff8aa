/*
 * Settings callback that refreshes the owning IMHomeFragment once a setting call succeeds. The
 * returned string is ignored, and a failure leaves the screen unchanged.
 */
package com.sankuai.wme.im.chat.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.im.setting.SettingCallback;

public final class IMHomeFragment$12 implements SettingCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$12(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void onSuccess(String str) {
        IMHomeFragment.refresh(this.fragment);
    }

    @Override
    public final void onFailure() {
    }
}
