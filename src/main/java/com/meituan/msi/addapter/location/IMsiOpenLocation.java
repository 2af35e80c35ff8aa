package com.meituan.msi.addapter.location;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * openLocation: shows a place on the map app; OpenLocationApi is the default implementation, and a
 * host may supply its own.
 */
public interface IMsiOpenLocation extends IMsiApi {

    @MsiApiMethod(name = "openLocation", request = OpenLocationParam.class)
    void msiOpenLocation(OpenLocationParam param, MsiContext context);
}
