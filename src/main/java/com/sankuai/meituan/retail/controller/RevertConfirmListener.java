/*
 * Handles the confirm button of the SKU revert dialog by restoring the audit-origin SKUs and
 * attributes into the given SkuAuditController. It copies the origin SKUs through a Gson round
 * trip and installs them as the controller's list. It then writes them into the activity's product
 * data and refreshes the display, attribute views, SKU state and field permissions, in that order.
 */
package com.sankuai.meituan.retail.controller;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.GsonProvider2;

import java.util.List;

public final class RevertConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SkuAuditController controller;

    public RevertConfirmListener(SkuAuditController skuAuditController) {
        this.controller = skuAuditController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.controller.mDynamicView == null) {
            return;
        }
        // Serializing and then parsing again builds new SkuNewValueData objects, so later edits to
        // the restored list do not touch the audit-origin data. A null origin list serializes to
        // JSON null and parses back to null.
        List<SkuNewValueData> skuList = GsonProvider2.getGson().fromJson(GsonProvider2.getGson().toJson(this.controller.getAuditOriginSkus()), new SkuListTypeToken(this).getType());
        if (skuList == null) {
            return;
        }
        SkuAuditController.applySkus(this.controller, skuList);
        // Writes the restored list into the activity's product data and clears the format-page
        // audit trigger flag, which onActivityResult otherwise sets from the spec page result.
        if (!(this.controller.mDynamicView == null || this.controller.mDynamicView.activity == null)) {
            ((RetailDynamicProductActivity) this.controller.mDynamicView.activity).getProductValueData().setSkus(SkuAuditController.getSkuListOf(this.controller));
            ((RetailDynamicProductActivity) this.controller.mDynamicView.activity).setFormatPageTriggerOdinAudit(false);
        }
        SkuAuditController.refreshSkuDisplayOf(this.controller);
        // The attribute list is restored only when an origin copy exists; passing false keeps
        // originAttrList as it is.
        if (SkuAuditController.getOriginAttrListOf(this.controller) != null) {
            this.controller.setAttrList(SkuAuditController.getOriginAttrListOf(this.controller), false);
        }
        this.controller.refreshSkuState();
        SkuAuditController.resetSkuViewsOf(this.controller);
    }
}
