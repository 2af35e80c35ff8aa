/*
 * Typed response for the commission formula display, whose serializable payload gives a title, the
 * formula text and a detail link.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.order.item;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class CommissionFormulaResponse extends BaseResponse<CommissionFormulaResponse.CommissionFormulaData> {

    public static class CommissionFormulaData implements Serializable {
        public String formulaDisplayTitle;
        public String formulaDisplay;
        public String detail_url;
    }
}
