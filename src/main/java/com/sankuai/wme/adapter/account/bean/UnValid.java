/*
 * Carries a type code, a description and a URL as a Serializable bean with plain getters and
 * setters. PoiInfo keeps a list of these in unValidList.
 */
package com.sankuai.wme.adapter.account.bean;

import java.io.Serializable;

public class UnValid implements Serializable {

    private int type;
    private String desc;
    private String url;

    public UnValid(int type, String desc, String url) {
        this.type = type;
        this.desc = desc;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
