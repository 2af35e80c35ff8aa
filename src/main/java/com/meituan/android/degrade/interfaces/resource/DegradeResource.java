package com.meituan.android.degrade.interfaces.resource;

/**
 * 降级资源
 */
public abstract class DegradeResource {


    /**
     * 用户具体组件的降级请求策略
     */
    public abstract void degrade();

    /**
     * 降级请求参考版本号
     */
    public abstract String getVersion();

    /**
     * 资源的url
     */
    public abstract String getUrl();

    /**
     * 图层的名称
     */
    public abstract String getName();

}
