/*
 * Does nothing for every edit event: no dialog, no navigation and no DialogCallback call, so a
 * caller waiting on beforeDialogShow or onDialogClick gets neither.
 */
package com.sankuai.meituan.retail.modules.food.delegate;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.modules.exfood.data.SpTitleRuleData;
import com.sankuai.meituan.retail.product.model.TagValue;

/**
 * Can be used wherever an EditDelegate is required; it keeps no state, so a tag value passed to
 * setTagValue is dropped, and handleProductEdit ignores even non-null product data.
 */
public final class NoopEditDelegate implements EditDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5962993322930055175L);
    }

    @Override
    public final void openBindRelationship(Activity activity, RetailEditProductValueDataNew retailEditProductValueDataNew, DialogCallback dialogCallback) {

    }

    @Override
    public final void setTagValue(TagValue tagVo) {

    }

    @Override
    public final void handleProductEdit(Activity activity, RetailEditProductValueDataNew retailEditProductValueDataNew, SpTitleRuleData spTitleRuleData, DialogCallback dialogCallback, QualityAlertManager cacheRead) {
    }
}
