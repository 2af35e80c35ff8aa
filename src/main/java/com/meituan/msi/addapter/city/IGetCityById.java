/*
 * Declares the getCityById MSI API, which looks up city information by city id; its annotation
 * ties it to GetCityByIdParam and GetCityByIdResponse and marks it as extendable.
 */
package com.meituan.msi.addapter.city;

import android.support.annotation.NonNull;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * 通过城市id，获取城市信息
 */
public interface IGetCityById extends IMsiApi {


    int ERROR_CODE_CITY_DEFAULT = 10001;
    int ERROR_CODE_CITY_FAILED = 10005;


    @MsiApiMethod(name = "getCityById", request = GetCityByIdParam.class, response = GetCityByIdResponse.class, isExtendable = true)
    void getCityById(@NonNull GetCityByIdParam param, @NonNull MsiContext context);

}
