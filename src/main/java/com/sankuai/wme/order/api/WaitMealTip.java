/*
 * Configuration bean for the wait-meal index. It pairs an end timestamp and a current timestamp
 * with a button flag and display texts. isTakeEffect turns the integer flag into a boolean.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

@Keep
public class WaitMealTip extends BaseResponse<WaitMealTip>{

    @SerializedName("endTimestamp")
    public long endTimestamp;

    @SerializedName("currentTimestamp")
    public long currentTimestamp;

    @SerializedName("buttonForbidden")
    public int buttonForbidden;

    @SerializedName("configText")
    public String configText;

    @SerializedName("optioninfo")
    public String optioninfo;


    /**
     * Returns true only when buttonForbidden is exactly 1. The values 0 and 2 both give false, and
     * so does a missing field, which leaves the int at 0.
     */
    public Boolean isTakeEffect() {
        return buttonForbidden == 1;
    }


}
