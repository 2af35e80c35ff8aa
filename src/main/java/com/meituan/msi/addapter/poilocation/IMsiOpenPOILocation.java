package com.meituan.msi.addapter.poilocation;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * Extension point for openPOILocation (the name the MMP container registers the same API under),
 * loaded through ServiceLoader as "IMsiOpenPOILocationInterface".
 */
public interface IMsiOpenPOILocation extends IMsiApi {

    @MsiApiMethod(name = "openPOILocation", request = OpenPOILocationParam.class, isExtendable = true)
    void msiOpenPOILocation(OpenPOILocationParam params, MsiContext context);
}
