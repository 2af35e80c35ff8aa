package com.sankuai.wme.remoteassistance;

import com.sankuai.meituan.mtlive.core.LiveUserInfoProvider;

/**
 * Supplies the live engine with the remote-assistance identity. uuid and appId are read from the
 * manager on every call, so they always reflect the current field values.
 */
public final class MtLiveCallback implements LiveUserInfoProvider {
    public final RemoteAssistanceManager manager;

    public MtLiveCallback(RemoteAssistanceManager manager) {
        this.manager = manager;
    }

    @Override
    public String getUuid() {
        return manager.uuid;
    }

    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public int getAppId() {
        return manager.appId;
    }

    @Override
    public String getUserId() {
        return null;
    }
}
