package com.meituan.msi.api.preload;

/**
 * 容器预加载服务, loaded through ServiceLoader by the preloadContainer name.
 */
public interface IContainerPreloadBizProvider {
    void preload(PreloadBizParam param, PreloadCallback callback);
}
