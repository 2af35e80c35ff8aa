package com.sankuai.meituan.retail.modules.exfood.data.request;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Form of the save-correction request: the corrections as JSON ({"correctReqs":[...]}) plus the
 * product ids and the account fields sent with it.
 */
@Keep
public class SaveCorrectReqData implements Serializable {
    public String correctSpu;
    public String skuId;
    public String spuId;
    public String upcCode;
    public String wmPoiId;
    public String token;
    public String appType;
    public String acctId;


    public String getCorrectSpu() {
        return correctSpu;
    }

    public void setCorrectSpu(String correctSpu) {
        this.correctSpu = correctSpu;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getWmPoiId() {
        return wmPoiId;
    }

    public void setWmPoiId(String wmPoiId) {
        this.wmPoiId = wmPoiId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }
}
