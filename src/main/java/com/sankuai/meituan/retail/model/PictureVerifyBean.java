/*
 * Holds the result of checking a product's main picture. Gson fills the watermark, white
 * background and high quality flags, the white background image url and a list of problem texts
 * from keys of the same names. The getters and setters only read or write these fields.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 商品主图质量解析
 */
@Keep
public class PictureVerifyBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed id that Java serialization checks when it reads a saved instance back.
     */
    public static final long serialVersionUID = -8687576475986071217L;
    /**
     * 是否含有水印
     */
    @SerializedName("hasWatermark")
    public boolean hasWatermark;

    /**
     * 是否含有白底
     */
    @SerializedName("hasWhiteBack")
    public boolean hasWhiteBack;

    /**
     * 是否是高清图片
     */
    @SerializedName("hasHighQuality")
    public boolean hasHighQuality;

    /**
     * 是白底图的url
     */
    @SerializedName("whiteBackUrl")
    public String whiteBackUrl;

    /**
     * Left null when the JSON has no "problems" key, and getProblems then returns null.
     */
    @SerializedName("problems")
    public List<String> problems;


    public void setHasWatermark(boolean hasWatermark) {
        this.hasWatermark = hasWatermark;
    }

    public boolean isHasWatermark() {
        return hasWatermark;
    }

    public void setHasWhiteBack(boolean hasWhiteBack) {
        this.hasWhiteBack = hasWhiteBack;
    }

    public boolean isHasWhiteBack() {
        return hasWhiteBack;
    }

    public void setHasHighQuality(boolean hasHighQuality) {
        this.hasHighQuality = hasHighQuality;
    }

    public boolean isHasHighQuality() {
        return hasHighQuality;
    }

    public void setWhiteBackUrl(String whiteBackUrl) {
        this.whiteBackUrl = whiteBackUrl;
    }

    public String getWhiteBackUrl() {
        return whiteBackUrl;
    }

    public void setProblems(List<String> problems) {
        this.problems = problems;
    }

    public List<String> getProblems() {
        return problems;
    }

    static {
        Paladin.record(311612282632275811L);
    }
}
