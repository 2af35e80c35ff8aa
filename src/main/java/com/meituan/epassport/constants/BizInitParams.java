/*
 * Plain holder for SDK start-up values. AsyncFetchParam fills the key, secret, medium, term, part
 * type, source and service-phone fields, then passes the object to
 * AccountGlobal.initAccountParams. The request time, sign, uuid and fingerprint fields are not set
 * on that path. Setters store values as given with no checks.
 */
package com.meituan.epassport.constants;

/**
 * 初始化时，传入的基本参数值。
 */
public class BizInitParams {

    private String appKey;
    private String appSecret;
    private String subBrandWaimaiAppKey;
    private String subBrandWaimaiAppSecret;
    private String bizServicePhone;// 客服电话
    /**
     * Any nonzero value makes AsyncFetchParam turn tenant display on.
     */
    private int partType;
    /**
     * Stays 0 until setReqTime is called.
     */
    private long reqTime;
    private String sign;
    /**
     * Starts as "" so the getter returns non-null until a setter runs. setUuid(null) still stores
     * null.
     */
    private String uuid = "";
    /**
     * Same rule as uuid: "" by default, and an explicit null is kept.
     */
    private String fingerPrint = "";
    /**
     * AsyncFetchParam fills this with the provider's app version.
     */
    private String utmTerm;
    /**
     * AsyncFetchParam always sets this to "android".
     */
    private String utmMedium;
    /**
     * Copied as is from the provider's getBgSource.
     */
    private int bgSource;

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getBgSource() {
        return bgSource;
    }

    public void setBgSource(int bgSource) {
        this.bgSource = bgSource;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getSubBrandWaimaiAppKey() {
        return subBrandWaimaiAppKey;
    }

    public void setSubBrandWaimaiAppKey(String subBrandWaimaiAppKey) {
        this.subBrandWaimaiAppKey = subBrandWaimaiAppKey;
    }

    public String getSubBrandWaimaiAppSecret() {
        return subBrandWaimaiAppSecret;
    }

    public void setSubBrandWaimaiAppSecret(String subBrandWaimaiAppSecret) {
        this.subBrandWaimaiAppSecret = subBrandWaimaiAppSecret;
    }

    public String getUtmTerm() {
        return utmTerm;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBizServicePhone() {
        return bizServicePhone;
    }

    public void setBizServicePhone(String bizServicePhone) {
        this.bizServicePhone = bizServicePhone;
    }
}
