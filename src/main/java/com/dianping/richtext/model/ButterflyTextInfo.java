/*
 * Text element of the rich-text model: adds the text itself and its look (colour, background,
 * size, font, kerning, underline, strike-through, text style) to the shared fields, and sets type
 * to 0 on construction so it reads as text.
 */
package com.dianping.richtext.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * ButterflyContentInfo的子类，富文本内文字元素封装类
 */
public class ButterflyTextInfo extends ButterflyContentInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5884089312818333847L);
    }
    @SerializedName(value = "tst", alternate = "textstyle")
    public String textstyle;
    /**
     * Boxed Booleans allow three states: true, false, or null when the key is absent.
     */
    @SerializedName(value = "st", alternate = "strikethrough")
    public Boolean strikethrough;
    @SerializedName(value = "ul", alternate = "underline")
    public Boolean underline; // 下划线
    @SerializedName(value = "bgc", alternate = "backgroundcolor")
    public String backgroundcolor; // 背景颜色
    @SerializedName(value = "tc", alternate = "textcolor")
    public String textcolor;
    @SerializedName(value = "te", alternate = "text")
    public String text;
    @SerializedName(value = "ke", alternate = "kerning")
    public Integer kerning;
    @SerializedName(value = "fn", alternate = "fontname")
    public String fontname;
    @SerializedName(value = "ts", alternate = "textsize")
    public Integer textsize;

    public ButterflyTextInfo() {
        this.type = 0;
    }
}
