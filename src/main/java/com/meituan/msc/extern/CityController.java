package com.meituan.msc.extern;

/**
 * The host's current city, as the MSC engine asks for it when it builds request parameters.
 */
public interface CityController {

    long getCityId();
}
