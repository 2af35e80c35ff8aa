/*
 * Holds one collected sample that pairs a location fix with Wi-Fi scan state and event details.
 * The constructor copies position, provider, accuracy, speed, bearing, direction and altitude from
 * a LocationData. The event, motion, Wi-Fi, flag and timing fields are left for callers to fill
 * in.
 */
package com.meituan.banma.dp.wifi.entity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CollectData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /*
     * 事件类型
     */
    public String event;
    /**
     * Callers set these flags; the constructor does not derive them from accuracy or speed.
     */
    public boolean hasAccuracy;
    public boolean hasSpeed;
    /*
     * wifi是否开启
     */
    public boolean isWifiEnable;

    /*
     * wifi扫描是否允许。
     */
    public boolean isWifiScanAlwaysEnable;

    /**
     * 定位时间
     */
    public long locationTime;
    public String motion;
    /*
     * wifi 扫面时间
     */
    public long wifiFetchTime;

    /*
     * wifi扫描结果
     */
    public List<String> wifiInfo;

    /**
     * 纬度
     */
    public double latitude = 0;
    /**
     * 经度
     */
    public double longitude = 0;

    /**
     * 速度
     */
    public float speed = 0;

    /**
     * 精度
     */
    public float accuracy = 0;

    /*
     * 时间
     */
    public long time = System.currentTimeMillis();

    /**
     * 定位方式
     */
    public String provider;

    /**
     * 方向
     */
    public float bearing;

    /**
     * 当前路线中的方向
     */
    public double direction;

    /**
     * 高度
     */
    public double altitude;

    static {
        b.a("f8f772f47d99d7295ad5b5dbfba232d2");
    }

    public CollectData(LocationData locationData) {
        // With a null argument the copy is skipped. The numeric fields stay 0 and provider stays
        // null, while time still holds the clock reading from its initializer.
        if (locationData != null) {
            latitude = locationData.getLatitude();
            longitude = locationData.getLongitude();
            provider = locationData.getProvider();
            accuracy = locationData.getAccuracy();
            speed = locationData.getSpeed();
            bearing = locationData.getBearing();
            direction = locationData.getDirection();
            altitude = locationData.getAltitude();
        }
    }
}
