/*
 * Image element of the rich-text model: adds size, image name and url to the shared fields, and
 * marks itself as an image by setting type to 1 on construction.
 */
package com.dianping.richtext.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * ButterflyContentInfo的子类，富文本内图片元素封装类
 */
public class ButterflyImageInfo extends ButterflyContentInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7192051598936334859L);
    }
    /**
     * Boxed Float stays null when the key is absent from the JSON.
     */
    @SerializedName(value = "h", alternate = "height")
    public Float height;
    @SerializedName(value = "w", alternate = "width")
    public Float width;
    @SerializedName(value = "in", alternate = "imagename")
    public String imagename;
    @SerializedName(value = "u", alternate = "url")
    public String url;

    public ButterflyImageInfo() {
        this.type = 1;
    }
}
