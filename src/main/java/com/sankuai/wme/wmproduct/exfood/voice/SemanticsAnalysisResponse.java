/*
 * Response model for the food-text analysis request: a BaseResponse whose data is an
 * AnalysisResult. It also defines four status constants, where STATUS_NO_PRICE_NO_NAME (3) is the
 * sum of STATUS_NO_PRICE (1) and STATUS_NO_NAME (2).
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class SemanticsAnalysisResponse extends BaseResponse<SemanticsAnalysisResponse.AnalysisResult> {

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_NO_PRICE = 1;
    public static final int STATUS_NO_NAME = 2;
    public static final int STATUS_NO_PRICE_NO_NAME = 3;

    static {
        Paladin.record(-2016053992933634740L);
    }

    /**
     * Analysed fields returned by the server; the fields are public and are read directly by
     * callers.
     */
    public static class AnalysisResult implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String strategyId;
        public String foodPicUrl; // 菜品图片
        public String foodName; // 菜品名称
        public double price;  // 菜品价格
        public int translateCode; // 解析后的状态值
    }
}
