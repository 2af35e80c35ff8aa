/*
 * Holds a refund preview read from JSON by Gson: the per-cycle refund details under
 * "refundFoodCycleDetailList" and the selectable reasons under "reasons". It is the type that
 * RefundCyclePresenter.applyPreview accepts.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class PartRefundPreviewVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("refundFoodCycleDetailList")
    public List<RefundFoodCycleDetailResVo> detailList;

    @SerializedName("reasons")
    public List<RefundReasonVO> reasons;

    static {
        Paladin.record(657662740883138352L);
    }

}
