/*
 * Request fields for preloadBiz; preloadContainer picks the provider by name, bundleName is
 * required, and source may be replaced when the SDK provider handles it.
 */
package com.meituan.msi.api.preload;

import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * 容器预加载 传参
 */
@MsiSupport
public class PreloadBizParam {
    @MsiParamChecker(required = true)
    public String preloadContainer;
    @MsiParamChecker(required = true)
    public String bundleName;
    public String source;
    public JsonObject extra;
    public List<String> subBundles;
    public String pageName;
    public String scene;
}
