package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One extra "key: value" line describing an account in an account choice list, either sent by
 * the server (NeedAcctSwitch.exData) or built by the list itself.
 */
@Keep
public class AccountExData implements Serializable {

    public String tagKey;
    public String tagValue;

    public AccountExData(String tagKey, String tagValue) {
        this.tagKey = tagKey;
        this.tagValue = tagValue;
    }

    public String getTagKey() {
        return tagKey;
    }

    public String getTagValue() {
        return tagValue;
    }
}
