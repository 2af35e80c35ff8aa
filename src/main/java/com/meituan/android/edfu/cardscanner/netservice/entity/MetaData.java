package com.meituan.android.edfu.cardscanner.netservice.entity;

import android.support.annotation.Keep;

@Keep
public class MetaData {
    public String businessID;

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }
}
