package com.meituan.android.ptcommonim.base.bean;

/**
 * The parameters every page and card of the platform IM is opened with: the business app id, the
 * shop (poi) id, the MRN business type and entry, and which side the user is on.
 */
public class PTIMCommonBean {

    /** The side of the chat the user is on: the business (B) or the customer (C). */
    public enum UserType {
        TYPE_B,
        TYPE_C
    }

    public String appId;
    public String poiId;
    public String mrnBizType;
    public String mrnEntry;
    public UserType userType;

    public PTIMCommonBean(String appId, String poiId, String mrnBizType, String mrnEntry, UserType userType) {
        this.appId = appId;
        this.poiId = poiId;
        this.mrnBizType = mrnBizType;
        this.mrnEntry = mrnEntry;
        this.userType = userType;
    }
}
