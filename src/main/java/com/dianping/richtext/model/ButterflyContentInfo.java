/*
 * Base model for one rich-text element, text or image, carrying the type and link fields both
 * share; toRichTextString passes the object to RichTextModelUtils.
 */
package com.dianping.richtext.model;

import com.dianping.richtext.RichTextModelUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 富文本内容类，可能是图片或文字，是ButterflyTextInfo和ButterflyImageInfo的父类
 */
public class ButterflyContentInfo{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3713218111146934436L);
    }
    /**
     * Gson reads either the short or the long key; writing uses the short one.
     */
    @SerializedName(value = "tp", alternate = "type")
    public Integer type; // 0 文字 1 图片
    @SerializedName(value = "lk", alternate = "link")
    public String link;
    @SerializedName(value = "la", alternate = "linkaction")
    public String linkaction;

    public String toRichTextString() {
        return RichTextModelUtils.toRichTextString(this);
    }
}
