package com.meituan.msi.api.preload;

/**
 * 本地预加载服务
 */
public interface SdkPreloadProvider extends IContainerPreloadBizProvider{
    /**
     * Service key PreloadBizApi uses to load this provider.
     */
    String TAG = "mt_preload";

    /**
     * 是否支持预加载能力
     *
     * @param params 预加载入参
     * @return 是否支持
     */
    boolean canPreload(PreloadBizParam params);
}
