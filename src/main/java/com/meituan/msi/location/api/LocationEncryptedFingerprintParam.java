/*
 * Request parameters: a cache flag, plus optional _mt whose non-empty sceneToken overrides the
 * request's own.
 */
package com.meituan.msi.location.api;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;

@MsiSupport
public class LocationEncryptedFingerprintParam {


    public boolean isCache;

    /**
     * 私有参数
     */
    public MtPrivacyParam _mt;






}
