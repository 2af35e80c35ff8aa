package com.sankuai.meituan.meituanwaimaibusiness.modules.account.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener UnbindPhoneActivity$$ViewInjector sets on the bind button: each click calls
 * UnbindPhoneActivity.bindPhone() (written from the injector, not the original).
 */
final class UnbindPhoneClickListener extends DebouncingOnClickListener {
    private final UnbindPhoneActivity target;

    UnbindPhoneClickListener(UnbindPhoneActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.bindPhone();
    }
}
