package com.sankuai.meituan.meituanwaimaibusiness.modules.account.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener ModifyPasswordActivity$$ViewInjector sets on the confirm button: each click
 * calls ModifyPasswordActivity.modify() (written from the injector, not the original).
 */
final class ModifyPasswordClickListener extends DebouncingOnClickListener {
    private final ModifyPasswordActivity target;

    ModifyPasswordClickListener(ModifyPasswordActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.modify();
    }
}
