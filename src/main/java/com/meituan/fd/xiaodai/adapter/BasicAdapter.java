/*
 * Bundles the four collaborators a host supplies into one holder and exposes them through getters.
 * The constructor rejects a null service, analysis or iknb with NonNullException, while a null
 * theme falls back to a default ThemeConfig, so every getter returns a non-null value.
 */
package com.meituan.fd.xiaodai.adapter;

import com.meituan.fd.xiaodai.adapter.exception.NonNullException;

public class BasicAdapter {
    private ThemeConfig themeConfig;
    private IService iService;
    private IAnalysis iAnalysis;
    private IKNB iknb;

    public BasicAdapter(ThemeConfig themeConfig, IService iService, IAnalysis iAnalysis, IKNB iknb) {
        if (iService == null) {
            throw new NonNullException("iService 必须初始化");
        }
        if (iAnalysis == null) {
            throw new NonNullException("iAnalysis 必须初始化");
        }
        if (iknb == null) {
            throw new NonNullException("iknb 必须初始化");
        }

        // A default ThemeConfig has every field at 0, because its constructor sets nothing.
        this.themeConfig = themeConfig == null ? new ThemeConfig() : themeConfig;
        this.iService = iService;
        this.iAnalysis = iAnalysis;
        this.iknb = iknb;
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public IService getiService() {
        return iService;
    }

    public IAnalysis getiAnalysis() {
        return iAnalysis;
    }

    public IKNB getIknb() {
        return iknb;
    }
}
