/*
 * Typed reply of the food-name analysis request, whose data payload is an AnalysisResult. The
 * payload is Serializable, so it can be put in a Bundle.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.voice;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class SemanticsAnalysisResponse extends BaseResponse<SemanticsAnalysisResponse.AnalysisResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATUS_NO_NAME = 2;
    public static final int STATUS_NO_PRICE = 1;
    /**
     * 3 is the sum of NO_PRICE (1) and NO_NAME (2), covering both cases at once.
     */
    public static final int STATUS_NO_PRICE_NO_NAME = 3;
    public static final int STATUS_NORMAL = 0;

    public static class AnalysisResult implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String foodName;
        public String foodPicUrl;
        public double price;
        public String strategyId;
        public int translateCode;
    }
}
