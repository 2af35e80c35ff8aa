package com.sankuai.xm.network.setting;

/**
 * Server endpoints of one environment, as the network module's settings classes
 * (DefaultDevelopSettings, UdfSettings) provide them.
 */
public abstract class BaseDefaultSettings {

    public abstract String getHttpHost(boolean httpsEnable);

    public abstract String getHttpHost2();

    public abstract boolean isOpenLVS();

    public abstract String getDNS();

    public abstract short getDNSPort();

    public abstract EnvType getType();

    /**
     * Fallback socket host; null unless a subclass gives one.
     */
    public String getFallbackHost() {
        return null;
    }

    /**
     * Fallback socket host for a business type (1 is live); defaults to getFallbackHost().
     */
    public String getFallbackHost(int businessType) {
        return getFallbackHost();
    }

    public abstract short getFallbackPort();
}
