/*
 * Receives the response to the commission formula request started by showCommisionDetail. Success
 * and failure both end in showFormula. It dismisses the progress dialog and takes the detail url
 * and formula text from the response when they are present. It then renders the captured
 * commission items with that formula, picks a title by fee mode and shows the wrapper's detail
 * dialog. A failed request still shows the items, only without formula text or a detail link.
 */
package com.sankuai.meituan.retail.card.food;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.printer.utils.OrderPrintUtils;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

public final class RetailOrderFoodFolderWrapper$6 extends ResponseCallback<RetailCommissionFormula> {
    public final RetailOrderFoodFolderWrapper wrapper;
    public final Context context;
    public final ProgressDialog progressDialog;
    public final Order order;
    public final List commisionDetails;
    /**
     * Comes from order status 9 in showCommisionDetail; when true, the dialog hides its detail
     * button even if a url arrived.
     */
    public final boolean downgrade;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderFoodFolderWrapper$6(RetailOrderFoodFolderWrapper retailOrderFoodFolderWrapper, ProgressDialog progressDialog, List list, Context context, Order order, boolean z) {
        this.wrapper = retailOrderFoodFolderWrapper;
        this.progressDialog = progressDialog;
        this.commisionDetails = list;
        this.context = context;
        this.order = order;
        this.downgrade = z;
    }

    @Override
    public final void onSuccess(RetailCommissionFormula retailCommissionFormula) {
        showFormula(retailCommissionFormula);
    }

    private void showFormula(RetailCommissionFormula retailCommissionFormula) {
        String display = null;
        if (PatchProxy.isSupport(new Object[]{retailCommissionFormula}, this, changeQuickRedirect, false, "1c0a27349ff83284acc55fe09f9b1038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailCommissionFormula}, this, changeQuickRedirect, false, "1c0a27349ff83284acc55fe09f9b1038");
            return;
        }
        // The spinner is dismissed first, so it goes away even when showDetailDialog later
        // declines to show anything because the context is finishing.
        DialogUtils.dismiss(this.progressDialog);
        String str = null;
        // A null response or null data leaves both url and display null, and the null url later
        // hides the detail button.
        if (!(retailCommissionFormula == null || retailCommissionFormula.data == null)) {
            str = retailCommissionFormula.data.detail_url;
            display = retailCommissionFormula.data.formulaDisplay;
        }
        SpannableStringBuilder buildFormulaDetail = OrderChargeSpans.buildCommisionFeeText(this.commisionDetails, this.context, this.order, display);
        // Checked in this order: the platform usage fee title when the account permission is on
        // and the order qualifies, else the tech fee title in new charge mode, else the commission
        // title. Example: permission off and isNewChargeMode true gives the tech fee title. This
        // mirrors the label choice in bindCommisionItem.
        String string = (AccountPermissions.isPlatformUsageFeeEnabled() && OrderPrintUtils.isPlatformUsageFeeOrder(this.order)) ? TextFormatUtils.getString(R.string.retail_order_platform_usage_fee_detail) : this.order.orderChargeBusiness != null && this.order.orderChargeBusiness.isNewChargeMode() ? TextFormatUtils.getString(R.string.retail_order_tech_fee) : TextFormatUtils.getString(R.string.retail_order_commision);
        RetailOrderFoodFolderWrapper.showDetailDialog(this.wrapper, this.context, OrderChargeSpans.buildTitleText(this.context, string), buildFormulaDetail, str, this.downgrade);
    }

    @Override
    public final void onFailure(@NonNull ResponseError responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "a5fc391dfe78fe15c6ea0bf5a9ad3ef4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "a5fc391dfe78fe15c6ea0bf5a9ad3ef4");
            return;
        }
        // The base class's failure handling runs first, then showFormula(null) shows the items
        // with no formula text and no link.
        super.onFailure(responseError);
        showFormula(null);
    }
}
