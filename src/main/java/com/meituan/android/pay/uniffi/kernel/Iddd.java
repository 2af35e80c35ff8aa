/*
 * Declares the native-backed operations that IdddImpl implements; three of them report back
 * through an IdddCallbackImpl.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface Iddd {
    void createDdd(java.lang.String config);

    void fetchResource(java.lang.String action, java.lang.String type, java.lang.String subType, IdddCallbackImpl callback);


    /**
     * Unlike fetchResource, subType here is an Integer.
     */
    void loadResource(java.lang.String action, java.lang.String type, java.lang.Integer subType, IdddCallbackImpl callback);

    void loadPresetResources(java.lang.String action, IdddCallbackImpl callback);

    void setTestEnv(java.lang.String env, java.lang.Boolean isTest);
}
