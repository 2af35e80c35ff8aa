/*
 * Declares an isAvailable check, with the interface's qualified and simple names as constants.
 */
package com.sankuai.meituan.wmnetwork.serviceloader;

public interface IRetailPoiUtil {

    String CLASS_NAME = "com.sankuai.meituan.wmnetwork.serviceloader.IRetailPoiUtil";
    String SIMPLE_NAME = "IRetailPoiUtil";

    boolean isAvailable();
}
