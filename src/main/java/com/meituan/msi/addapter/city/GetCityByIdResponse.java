package com.meituan.msi.addapter.city;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getCityById 返回值; the adapter that implements the API fills it.
 */
@MsiSupport
public class GetCityByIdResponse {
}
