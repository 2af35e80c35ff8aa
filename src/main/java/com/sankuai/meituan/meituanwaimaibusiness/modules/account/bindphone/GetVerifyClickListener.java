package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener BindPhoneActivity$$ViewInjector sets on the get-verify text: each click
 * calls BindPhoneActivity.getVerify() (written from the injector, not the original).
 */
final class GetVerifyClickListener extends DebouncingOnClickListener {
    private final BindPhoneActivity target;

    GetVerifyClickListener(BindPhoneActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.getVerify();
    }
}
