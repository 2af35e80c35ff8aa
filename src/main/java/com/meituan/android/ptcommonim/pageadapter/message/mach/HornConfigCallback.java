/*
 * Adapts Horn's change callback to MachCardConfig: each change passes the success flag and config
 * string, along with the instance it was created for, to the static applyHornConfig.
 */
package com.meituan.android.ptcommonim.pageadapter.message.mach;

import com.meituan.android.common.horn.HornCallback;

/**
 * Horn 配置回调，转发给 {@link MachCardConfig}
 */
public final class HornConfigCallback implements HornCallback {

    public final MachCardConfig owner;

    private HornConfigCallback(MachCardConfig owner) {
        this.owner = owner;
    }

    public static HornCallback create(MachCardConfig owner) {
        return new HornConfigCallback(owner);
    }

    @Override
    public final void onChanged(boolean isSuccess, String config) {
        MachCardConfig.applyHornConfig(owner, isSuccess, config);
    }
}
