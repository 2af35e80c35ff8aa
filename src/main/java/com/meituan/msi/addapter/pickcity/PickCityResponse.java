package com.meituan.msi.addapter.pickcity;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of pickCity; the adapter that implements the API fills it.
 */
@MsiSupport
public class PickCityResponse {
}
