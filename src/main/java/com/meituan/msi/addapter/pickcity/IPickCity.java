/*
 * Declares the pickCity API method and the numeric error codes that implementations report through
 * the MSI context.
 */
package com.meituan.msi.addapter.pickcity;

import android.support.annotation.NonNull;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

public interface IPickCity extends IMsiApi {

    int ERROR_NO_PERMISSION = 20001;

    int ERROR_INVALID_PARAM = 10001;

    int ERROR_CANCELLED = 10003;

    int ERROR_UNAVAILABLE = 20004;

    int ERROR_LOCATION_DISABLED = 20005;

    int ERROR_CITY_NOT_FOUND = 20001;

    int ERROR_TIMEOUT = 20006;

    int ERROR_NETWORK = 20007;

    int ERROR_NOT_SUPPORTED = 10002;

    /**
     * Registered under the name pickCity as extendable, with PickCityParam as the request type and
     * PickCityResponse as the response type.
     */
    @MsiApiMethod(name = "pickCity", isExtendable = true, request = PickCityParam.class, response = PickCityResponse.class)
    void pickCity(@NonNull PickCityParam param, @NonNull MsiContext context);
}
