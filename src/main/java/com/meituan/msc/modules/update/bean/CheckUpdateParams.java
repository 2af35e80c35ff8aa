package com.meituan.msc.modules.update.bean;

/**
 * What a meta info check is for: the app, how the meta info may be had (1: from the network, 2:
 * the cached one when there is one) and, for debugging, the check-update URL to ask instead of the
 * default one.
 */
public class CheckUpdateParams {
    public final String appId;
    public final int type;
    public String checkUpdateUrl;

    public CheckUpdateParams(String appId, int type) {
        this.appId = appId;
        this.type = type;
    }
}
