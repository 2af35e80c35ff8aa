/*
 * Reply model of the red-point request; it uses itself as its payload type. Its one field, show,
 * is read from the JSON key show, and the constants SHOW_RED_POINT and HIDE_RED_POINT name the
 * values 1 and 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class PromotionRedPointData extends BaseResponse<PromotionRedPointData> {

    public static final int SHOW_RED_POINT = 1;
    public static final int HIDE_RED_POINT = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8504301521894187451L);
    }

    @SerializedName("show")
    public int show;
}
