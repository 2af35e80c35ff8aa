/*
 * Holds one DNA attribute of a goods SPU: a value name, an icon URL and a value id. Gson can fill
 * the fields through the serialized names, or parseJson can fill them from an org.json object
 * using the same keys. getPepperIconCount then maps the stored value id to a number of icons to
 * show.
 */
package com.sankuai.waimai.platform.domain.core.goods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 菜品DNA属性
 */
public class GoodsSpuDNA implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8125810239292881033L);
    }

    /**
     * dna 值
     */
    @Expose
    @SerializedName(value = "value_name")
    public String dnaValue;
    /**
     * dna 图片
     */
    @Expose
    @SerializedName(value = "icon_url")
    public String dnaIconUrl;
    /**
     * dna 值对应的id
     */
    @Expose
    @SerializedName(value = "value_id")
    public int dnaValueID;

    public String getDnaValue() {
        return dnaValue;
    }

    public String getDnaIconUrl() {
        return dnaIconUrl;
    }

    public int getDnaValueID() {
        return dnaValueID;
    }

    /**
     * 使用JSON 解析 食物DNA信息
     */
    public void parseJson(final JSONObject goodsSpuDna) {
        // A null object returns early and leaves every field as it was, instead of clearing it.
        if (goodsSpuDna == null) {
            return;
        }
        // optString gives an empty string for a missing key and optInt gives 0, so absent keys
        // still overwrite values from earlier parses.
        this.dnaValue = goodsSpuDna.optString("value_name");
        this.dnaIconUrl = goodsSpuDna.optString("icon_url");
        this.dnaValueID = goodsSpuDna.optInt("value_id");
    }

    /**
     * 根据 GoodsSpuDNA 中的 dnaValueID
     * 获取要显示的图标个数
     */
    public int getPepperIconCount() {
        // Only the listed ids give 1 to 3 icons. For example, 109 gives 3 and 112 gives 2. Any
        // other id, including 0 from a missing value_id, falls to the default of 0.
        switch (this.dnaValueID) {
            case 106:
                return 1;
            case 105:
                return 1;
            case 104:
                return 1;
            case 107:
            case 515:
            case 10393:
                return 1;
            case 108:
                return 2;
            case 109:
                return 3;
            case 110:
                return 1;
            case 111:
                return 3;
            case 112:
                return 2;
            default:
                return 0;
        }
    }
}
