package com.meituan.msi.api.preload;

import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiSupport;

/**
 * 容器预加载 返回值
 */
@MsiSupport
public class PreloadBizResp {
    public JsonObject preloadResp;
}
