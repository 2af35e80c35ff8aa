package com.meituan.msi.api.abtest;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * The AB test lookup API, loaded through ServiceLoader as "IMsiABTestInterface"; IABTest is its
 * default implementation.
 */
public interface IMsiABTest extends IMsiApi {

    @MsiApiMethod(name = "getAB", request = GetABParam.class, response = GetABResponse.class)
    void msiGetAB(GetABParam getABParam, MsiContext msiContext);

    @MsiApiMethod(name = "getABSync", request = GetABParam.class, response = GetABResponse.class)
    GetABResponse msiGetABSync(GetABParam getABParam, MsiContext msiContext);
}
