package com.meituan.msi.addapter.city;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getCityById 入参; the adapter that implements the API reads it.
 */
@MsiSupport
public class GetCityByIdParam {
}
