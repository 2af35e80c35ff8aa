/*
 * Holds the packaging-fee configuration, which Gson fills using the server's field names, and
 * decides from popupType whether the sensitive-word notice dialog should be shown.
 */
package com.sankuai.wme.wmproduct.boxfee.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打包费配置
 */
@Keep
public class BoxFeeConfig {

    /**
     * 标准打包费
     */
    @SerializedName("normalBoxPrice")
    public double normalBoxPrice;
    /**
     * 是否可以设置超额打包费
     */
    @SerializedName("canSetHighBoxPrice")
    public boolean canSetHighBoxPrice;
    /**
     * 标准打包费上限
     */
    @SerializedName("highBoxPriceLimit")
    public double highBoxPriceLimit;
    /**
     * 打包费高于标准值的商品数量
     */
    @SerializedName("highBoxPriceCount")
    public int highBoxPriceCount;

    /**
     * 是否还可以设置高于标准值的商品数量
     */
    @SerializedName("canSetHighBoxCount")
    public int canSetHighBoxCount;

    /**
     * 是否弹出提示窗
     */
    @SerializedName("popupType")
    public int popupType;

    /**
     * popupType 为该值时弹出敏感词提示窗
     */
    public static int sensitiveWordNoticeType;

    static {
        Paladin.record(-7273283211755148008L);
        // Set once in the static initializer, but the field is public, static and not final, so
        // any code that reassigns it changes the result of showSensitiveWordNoticeDialog for every
        // instance.
        sensitiveWordNoticeType = 1;
    }

    public boolean showSensitiveWordNoticeDialog() {
        // When a patch is registered through changeQuickRedirect, its result is returned instead
        // of the comparison below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d48836287a808ca1565cb1c09ba3f861", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d48836287a808ca1565cb1c09ba3f861");
        }
        // Example: with popupType 1 and sensitiveWordNoticeType still 1 this returns true, while
        // popupType 0 or any other value returns false.
        return popupType == sensitiveWordNoticeType;
    }

    @Override
    public String toString() {
        return "BoxFeeConfig{" +
                "normalBoxPrice=" + normalBoxPrice +
                ", canSetHighBoxPrice=" + canSetHighBoxPrice +
                ", highBoxPriceLimit=" + highBoxPriceLimit +
                ", highBoxPriceCount=" + highBoxPriceCount +
                ", canSetHighBoxCount=" + canSetHighBoxCount +
                ", popupType=" + popupType +
                '}';
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
