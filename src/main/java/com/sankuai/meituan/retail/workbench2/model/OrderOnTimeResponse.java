/*
 * Response for the presenter's Response2 contract; it wraps one nested object with a content
 * string and two page strings, all mapped by Gson from JSON keys.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

@Keep
public class OrderOnTimeResponse implements BasePresenter3.Response2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("timeTreasureVo")
    public TimeTreasureVo timeTreasureVo;

    static {
        Paladin.record(6035469729206940547L);
    }

    /**
     * Each string field stays null when its key is missing, so callers must check it before use.
     */
    @Keep
    public static class TimeTreasureVo {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("content")
        public String content;

        @SerializedName("appPage")
        public String appPage;

        @SerializedName("pcPage")
        public String pcPage;

    }

}
