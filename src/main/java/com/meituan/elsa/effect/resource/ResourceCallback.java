package com.meituan.elsa.effect.resource;

/**
 * Description: 素材包加载结果回调类
 */
public interface ResourceCallback {

    /**
     * 素材包加载成功后的回调
     */
    void onResourceLoaded();

    /**
     * 素材包加载失败后的回调
     */
    void onResourceLoadFailed();
}
