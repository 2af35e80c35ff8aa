/*
 * Holds one mutable static flag for automatic light-sensor fill light; it starts true and a write
 * from any caller changes what every later reader sees.
 */
package com.google.zxing.client.android;

public final class Config {
    // 是否启用自动光感补光功能,默认是开启的
    public static boolean autoLigthSensor = true;
}
