package com.meituan.android.pin.bosswifi.provider;

import android.support.annotation.Keep;

import java.util.Map;

/**
 * 接入方通过 IExtraProvider 提供的业务参数：用户、设备、城市与门店信息
 */
@Keep
public class Extras {
    private String userId;
    private String uuid;
    private String cityId;
    private Map<String, Object> poiInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPoiInfo(Map<String, Object> poiInfo) {
        this.poiInfo = poiInfo;
    }
}
