/*
 * Holds a rider blacklist as mapped from JSON by Gson: three counters and a list of entries, each
 * with a rider id and name, a reason and an operation time string. @Keep keeps these classes from
 * being stripped by the shrinker, and BlackListResponse carries this object as the payload of a
 * BaseResponse.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

@Keep
public class BlackListVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5505151312254981960L);
    }

    @Keep
    public static class PoiBlacklistVO {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("poiId")
        public int poiId;
        @SerializedName("riderId")
        public int riderId;
        @SerializedName("riderName")
        public String riderName;
        @SerializedName("reason")
        public String reason;
        @SerializedName("opTimeStr")
        public String opTimeStr;
    }

    @SerializedName("currentUsedNum")
    public int currentUsedNum;

    @SerializedName("totalNum")
    public int totalNum;

    @SerializedName("remainNum")
    public int remainNum;

    /**
     * Gson leaves this field null when the key is absent from the JSON, so check it before
     * iterating.
     */
    @SerializedName("bmPoiBlacklistAos")
    public List<PoiBlacklistVO> bmPoiBlacklistAos;

    public static class BlackListResponse extends BaseResponse<BlackListVO> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
