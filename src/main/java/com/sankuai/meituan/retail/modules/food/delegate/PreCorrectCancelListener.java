/*
 * Handles the cancel button of the pre-correct dialog: it logs an analytics click for the product,
 * then tells the delegate's callback that dialog 3 was closed with the negative button.
 */
package com.sankuai.meituan.retail.modules.food.delegate;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;

public final class PreCorrectCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductEditDelegate delegate;
    public final QualityAlertManager qualityAlertManager;
    /**
     * Product id read from ProductEditDelegate.productValueData when the dialog is built, and sent
     * as spu_id.
     */
    public final long spuId;

    public PreCorrectCancelListener(ProductEditDelegate productEditDelegate, QualityAlertManager qualityAlertManager, long j) {
        this.delegate = productEditDelegate;
        this.qualityAlertManager = qualityAlertManager;
        this.spuId = j;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The click is logged before the callback runs, so it is sent even if the callback leaves
        // the screen; qualityAlertManager must not be null, as it is used without a check.
        this.qualityAlertManager.createRequestParams(AnalyticsHelper.createBuilder("c_rysx78qa", "b_skd1xrrj")).addParam("spu_id", String.valueOf(this.spuId)).addParam("type", 2).addParam("op_type", 0).sendClick();
        if (ProductEditDelegate.getCallback(this.delegate) != null) {
            ProductEditDelegate.getCallback(this.delegate).onDialogClick(3, -2);
        }
    }
}
