/*
 * Data holder for a weighed product with the single flag must; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 称重商品类
 */
@Keep
public class WeightProData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean must;

    static {
        PaladinResolver.register("796e0cd73b25240f77382bff3463b5cf");
    }
}
