/*
 * Carries what a main tag click reports back, read by Gson from JSON as an int type and a string
 * data payload, with no parsing or checks of its own.
 */
package com.sankuai.waimai.platform.widget.tag.api;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 主标点击后的回调信息
 */
public class MainTagClickCallbackInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("type")
    public int type;
    @SerializedName("data")
    public String data;

    static {
        Paladin.record(-3658890804097579520L);
    }
}
