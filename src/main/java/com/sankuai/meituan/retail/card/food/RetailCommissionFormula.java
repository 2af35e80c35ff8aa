/*
 * Response model for a commission formula. The data payload holds a title, a display string, a
 * detail link and an optional list of named fee items.
 */
package com.sankuai.meituan.retail.card.food;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class RetailCommissionFormula extends BaseResponse<RetailCommissionFormula.CommissionFormulaData> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6007230077832902403L);
    }

    public static class CommissionFormulaData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The list and the title may be absent from the response, so readers must check both for
         * null.
         */
        @Nullable
        public List<FormulaItem> formulaDetail;
        @Nullable
        public String formulaDisplayTitle; //标题
        public String formulaDisplay;
        public String detail_url;  //详情链接
    }

    public static class FormulaItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Both name and fee are kept as received text; the fee is not parsed into a number here.
         */
        @SerializedName("name")
        public String name;   //名称
        @SerializedName("fee")
        public String fee;  //费用
    }
}
