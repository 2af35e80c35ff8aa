/*
 * Picks and shows the follow-up step for a product being edited, based on the dialog data attached
 * to it. handleProductEdit stores the activity, product data and callback in fields, then tests
 * dialog types 1 to 4 in order and opens the bind-relationship screen, a pre-correct dialog or a
 * confirm dialog; when none match it shows a store change notice guarded by the dailySale flag in
 * SpManager. The dialog listeners read the stored callback back through getCallback when clicked,
 * so the fields must be set before any dialog appears. setTagValue must come before
 * openBindRelationship for the tag to be routed.
 */
package com.sankuai.meituan.retail.modules.food.delegate;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipEnterDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.SpTitleRuleData;
import com.sankuai.meituan.retail.modules.exfood.data.SpWmProductWrapperData;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.GetSpuByIdVoDialogData;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.UiData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.sp.SpManager;

public final class ProductEditDelegate implements EditDelegate {
    /**
     * Checked by PatchProxy at the top of each method; when it reports support, the call is handed
     * off and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * Replaced on each handleProductEdit or openBindRelationship call; a dialog still open from an
     * earlier call reports to the newest callback.
     */
    public DialogCallback callback;
    public SpWmProductWrapperData productWrapper;
    public RetailEditProductValueDataNew productValueData;
    /**
     * Null until setTagValue is called; copied into the bind-relationship data.
     */
    public TagValue tagValue;

    static {
        Paladin.record(-7481850457518721334L);
    }

    /**
     * Static accessor used by the listener classes; returns null if no callback has been stored
     * yet or if null was passed in.
     */
    public static DialogCallback getCallback(ProductEditDelegate delegate) {
        return delegate.callback;
    }

    @Override
    public final void handleProductEdit(Activity activity, RetailEditProductValueDataNew retailEditProductValueDataNew, SpTitleRuleData spTitleRuleData, DialogCallback dialogCallback, QualityAlertManager cacheWrite) {
        Object[] objArr = {activity, retailEditProductValueDataNew, spTitleRuleData, dialogCallback, cacheWrite};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy holds a replacement for this method, it runs instead and nothing below
        // happens.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cbba6148946a50021166b9d739b2f12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cbba6148946a50021166b9d739b2f12");
        } else if (retailEditProductValueDataNew != null && retailEditProductValueDataNew.getDialog() != null) {
            // Nothing is stored and nothing is shown when the data or its dialog is null;
            // otherwise the fields are set first because the later branches and the listeners read
            // them.
            this.activity = activity;
            this.productValueData = retailEditProductValueDataNew;
            this.callback = dialogCallback;
            // Read up front but used only by the type-3 branch.
            UiData uiData = this.productValueData.getDialog().getUiData();
            // Types are tested in this order, so data matching several helpers takes the first:
            // with type 1 and type 2 both true, only beforeDialogShow(1) and the type-1 path run.
            if (EditProductHelper.isDialogType1(this.productValueData)) {
                if (dialogCallback != null) {
                    dialogCallback.beforeDialogShow(1);
                }
                openBindRelationship(this.activity, this.productValueData, dialogCallback);
            } else if (EditProductHelper.isDialogType2(this.productValueData)) {
                // The callback hears about type 2 before the no-more-show check, so it receives
                // beforeDialogShow(2) even when the method then returns without opening anything.
                if (dialogCallback != null) {
                    dialogCallback.beforeDialogShow(2);
                }
                if (ProductUtil.isNoMoreShowBindDialog()) {
                    return;
                }
                openBindRelationship(this.activity, this.productValueData, dialogCallback);
            } else if (EditProductHelper.isDialogType3(this.productValueData)) {
                // Only this branch passes on the quality alert manager, which the cancel listener
                // needs for its analytics click.
                showPreCorrectDialog(uiData, cacheWrite);
            } else if (EditProductHelper.isDialogType4(this.productValueData)) {
                showConfirmDialog(this.productValueData);
            } else if (!SpManager.getInstance().getBoolean("dailySale", true)) {
            } else {
                // Reached only when no dialog type matches and the dailySale flag is true, which
                // is its default when never written; the flag is cleared right after the dialog is
                // shown.
                showDailySaleDialog();
                // The store change notice is shown only once
                SpManager.getInstance().putBoolean("dailySale", false);
            }
        }
    }

    @Override
    public final void openBindRelationship(Activity activity, RetailEditProductValueDataNew retailEditProductValueDataNew, DialogCallback dialogCallback) {
        Object[] objArr = {activity, retailEditProductValueDataNew, dialogCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bb6a956f03a77b18c3ac2f03e2dfa80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bb6a956f03a77b18c3ac2f03e2dfa80");
            return;
        }
        // Activity and callback are stored even when the data is null, so later dialog clicks
        // report to this callback.
        this.activity = activity;
        this.callback = dialogCallback;
        if (retailEditProductValueDataNew == null) {
            return;
        }
        retailEditProductValueDataNew.getId();
        retailEditProductValueDataNew.getSpId();
        retailEditProductValueDataNew.getIsSp();
        EditProductHelper.getDialogType(retailEditProductValueDataNew);
        // Bundles the product data with the tag value last set through setTagValue, which may
        // still be null, and hands both to RetailRouter.
        BindRelationshipEnterDataNew bindRelationshipEnterDataNew = new BindRelationshipEnterDataNew();
        bindRelationshipEnterDataNew.setProductValueData(retailEditProductValueDataNew);
        bindRelationshipEnterDataNew.setTagVo(this.tagValue);
        RetailRouter.openBindRelationship(activity, bindRelationshipEnterDataNew, 1017);
    }

    private void showPreCorrectDialog(UiData uiData, QualityAlertManager qualityAlertManager) {
        Object[] objArr = {uiData, qualityAlertManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3401e5de97a408db69d396f9a556d55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3401e5de97a408db69d396f9a556d55");
        } else if (this.productValueData == null) {
        } else {
            // This id becomes the spu_id that the cancel listener logs.
            long id = this.productValueData.getId();
            // Title and subtitle come from uiData and button labels from string resources; confirm
            // reports 3/-1 and cancel reports 3/-2 through the stored callback.
            WmAlertDialog showDialog = RetailDialogUtil.showDialog(this.activity, uiData.getTitle(), uiData.getSubTitle(), this.activity.getString(R.string.retail_pre_correct_dialog_act_confirm), new PreCorrectConfirmListener(this), this.activity.getString(R.string.retail_pre_correct_dialog_act_cancel), new PreCorrectCancelListener(this, qualityAlertManager, id));
            // Back press and outside touches are both turned off, so the user can close the dialog
            // only through its two buttons.
            showDialog.setCancelable(false);
            showDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void showCategoryErrorDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7f39beaac7d001ac5893f37fe1aeb9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7f39beaac7d001ac5893f37fe1aeb9e");
            return;
        }
        // Needs activity, which handleProductEdit or openBindRelationship sets. Unlike the other
        // dialogs it reports nothing to the callback: its single button only dismisses, and back
        // press or an outside touch also closes it.
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this.activity);
        builder.setCancelable(true);
        builder.setNegativeButtonRes(R.string.retail_price_error_pos, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setMessageRes(R.string.retail_new_edit_product_category_error_dialog);
        WmAlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(true);
        create.show();
    }

    private void showConfirmDialog(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        GetSpuByIdVoDialogData dialog;
        Object[] objArr = {retailEditProductValueDataNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de5d6096466f3e57bbedc0862d8bdee3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de5d6096466f3e57bbedc0862d8bdee3");
        } else if (retailEditProductValueDataNew == null || (dialog = retailEditProductValueDataNew.getDialog()) == null) {
        } else {
            // Shows nothing when the data or its dialog is missing. Only the confirm button gets a
            // listener; the negative label is empty and has none, so the one click reported is
            // 4/-1.
            UiData uiData = dialog.getUiData();
            RetailDialogUtil.showDialog(this.activity, uiData.getTitle(), uiData.getSubTitle(), this.activity.getString(R.string.retail_dialog_confirm), new DialogConfirmListener(this), "", null);
        }
    }

    private void showDailySaleDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f029bd0b60b1b147203bcee663beef6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f029bd0b60b1b147203bcee663beef6a");
            return;
        }
        // Text comes from string resources, not from the product's dialog data; confirm reports
        // 4/-1 through StoreChangeConfirmListener. Needs activity, which handleProductEdit sets
        // before reaching this.
        Activity activity = this.activity;
        RetailDialogUtil.showDialog(activity, activity.getString(R.string.retail_store_change_dialog_title), this.activity.getString(R.string.retail_store_change_dialog_content), this.activity.getString(R.string.retail_dialog_confirm), new StoreChangeConfirmListener(this), "", null);
    }

    @Override
    public final void setTagValue(TagValue tagVo) {
        // Only stored; it takes effect on the next openBindRelationship call.
        this.tagValue = tagVo;
    }
}
