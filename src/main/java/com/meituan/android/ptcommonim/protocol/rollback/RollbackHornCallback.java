package com.meituan.android.ptcommonim.protocol.rollback;

import com.meituan.android.common.horn.HornCallback;

/**
 * Horn callback of the rollback switch: every push goes to RollbackSwitch.applyHornConfig.
 */
public final class RollbackHornCallback implements HornCallback {
    public final RollbackSwitch owner;

    private RollbackHornCallback(RollbackSwitch owner) {
        this.owner = owner;
    }

    public static HornCallback of(RollbackSwitch owner) {
        return new RollbackHornCallback(owner);
    }

    @Override
    public final void onChanged(boolean isSuccess, String config) {
        owner.applyHornConfig(isSuccess, config);
    }
}
