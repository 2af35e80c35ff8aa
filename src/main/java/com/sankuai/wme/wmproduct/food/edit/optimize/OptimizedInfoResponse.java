/*
 * Holds the server result for one product: the number of questions and their texts, which the cell
 * displays, plus the product and poi ids.
 */
package com.sankuai.wme.wmproduct.food.edit.optimize;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class OptimizedInfoResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long spuId;
    public int productQuestionsNum;
    public String[] questionsStr;
    public long wmPoiId;

    static {
        PaladinResolver.register("a1fe9e841e732e410f77c319edd391d8");
    }
}
