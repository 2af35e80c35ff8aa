package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener BindPhoneActivity$$ViewInjector sets on the bind button: each click calls
 * BindPhoneActivity.bindPhone() (written from the injector, not the original).
 */
final class BindPhoneClickListener extends DebouncingOnClickListener {
    private final BindPhoneActivity target;

    BindPhoneClickListener(BindPhoneActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.bindPhone();
    }
}
