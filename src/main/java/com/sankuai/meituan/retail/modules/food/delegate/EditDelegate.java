/*
 * Defines how a product edit hands off its follow-up dialog or bind-relationship screen, with
 * dialog events reported through DialogCallback.
 */
package com.sankuai.meituan.retail.modules.food.delegate;

import android.app.Activity;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.modules.exfood.data.SpTitleRuleData;
import com.sankuai.meituan.retail.product.model.TagValue;

public interface EditDelegate {

    void openBindRelationship(Activity activity, RetailEditProductValueDataNew retailEditProductValueDataNew, DialogCallback dialogCallback);

    /**
     * ProductEditDelegate keeps this value and attaches it to the data it routes with when opening
     * the bind-relationship screen.
     */
    void setTagValue(TagValue tagValue);

    void handleProductEdit(Activity activity, RetailEditProductValueDataNew retailEditProductValueDataNew, SpTitleRuleData spTitleRuleData, DialogCallback dialogCallback, QualityAlertManager qualityAlertManager);

    /**
     * ProductEditDelegate passes the dialog type to beforeDialogShow (1 or 2) and to onDialogClick
     * (3 or 4), with the button as a DialogInterface constant: -1 positive, -2 negative.
     */
    public interface DialogCallback {
        void beforeDialogShow(int i);

        void onDialogClick(int i, int i2);
    }
}
