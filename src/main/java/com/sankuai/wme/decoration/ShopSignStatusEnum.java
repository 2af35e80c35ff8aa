package com.sankuai.wme.decoration;

import com.google.gson.annotations.SerializedName;

/**
 * Audit state of a shop sign as the sign list returns it: the JSON value is the status code,
 * getText the label shown on the list row.
 */
public enum ShopSignStatusEnum {
    @SerializedName("1")
    CHECKING(1, "审核中"),
    @SerializedName("2")
    REJECT(2, "审核驳回"),
    @SerializedName("3")
    SHOWING(3, "展示中");

    private final int status;
    private final String text;

    ShopSignStatusEnum(int status, String text) {
        this.status = status;
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
