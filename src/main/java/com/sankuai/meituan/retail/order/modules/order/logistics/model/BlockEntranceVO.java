/*
 * Carries one Gson-mapped flag, displayBlockEntrance, delivered as the payload of
 * BlockEntranceResponse. When the key is missing from the JSON, the flag stays false, the Java
 * default.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

@Keep
public class BlockEntranceVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2742883176136057580L);
    }

    @SerializedName("displayBlockEntrance")
    public boolean displayBlockEntrance;

    public static class BlockEntranceResponse extends BaseResponse<BlockEntranceVO> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
