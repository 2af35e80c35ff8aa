package com.meituan.msi.addapter.share;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * The share API that a host implements: shares param and answers through context. Its events go
 * out as MTShare.onShareEvent, so the API sits in the MTShare scope.
 */
public interface IShare extends IMsiApi {

    @MsiApiMethod(name = "share", scope = "MTShare", request = MTShareParam.class, response = MTShareResponse.class)
    void share(MTShareParam param, MsiContext context);
}
