package com.meituan.epassport.base;

/**
 * Holds the host app's required params. install passes them in; they are kept behind a
 * RequiredParamsDelegate so single values can be overridden later through getParamsUpdater.
 */
public enum ParamsManager {
    INSTANCE;

    private RequiredParamsDelegate delegate;

    public void setParams(IRequiredParams params) {
        delegate = new RequiredParamsDelegate(params);
    }

    /**
     * Throws IllegalStateException before EPassportSdkManager.install has run.
     */
    public IRequiredParams getRequiredParams() {
        return checkInstalled();
    }

    public IParamsUpdater getParamsUpdater() {
        return checkInstalled();
    }

    private RequiredParamsDelegate checkInstalled() {
        if (delegate == null) {
            throw new IllegalStateException("EPassportSdkManager.install has not been called");
        }
        return delegate;
    }
}
