package com.meituan.msi.api.swimlane;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * Swimlane URL rewrite; GetSwimlaneApi is the default implementation.
 */
public interface IGetSwimlaneApi extends IMsiApi {

    @MsiApiMethod(name = "getSwimlane", isExtendable = true, request = GetSwimlaneRequest.class, response = GetSwimlaneResponse.class)
    void getSwimlane(GetSwimlaneRequest param, MsiContext context);

    @MsiApiMethod(name = "getSwimlaneSync", isExtendable = true, request = GetSwimlaneRequest.class, response = GetSwimlaneResponse.class)
    GetSwimlaneResponse getSwimlaneSync(GetSwimlaneRequest param, MsiContext context);
}
