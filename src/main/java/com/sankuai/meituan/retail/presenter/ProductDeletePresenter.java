/*
 * Shows a product-deletion confirmation dialog whose message and confirm action depend on the
 * product category code. deleteProduct picks one of three confirm helpers. Each helper builds a
 * listener and hands it to showConfirmDialog. That listener runs only after the user taps the
 * positive button, and then calls the supplied ProductPresenterBase with the product's id. The
 * class keeps no state of its own, so one instance can serve any number of calls.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder.AlertDialogBuilder;

public final class ProductDeletePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7521059832475669194L);
    }

    /**
     * Returns true when productCate is 0, 1 or 2, in which case a dialog is shown, and false for
     * any other code, with no dialog. For example, 2 routes to confirmDeleteFoodWithId and returns
     * true, while 5 returns false at once. The presenter is used only later, inside the dialog's
     * confirm listener.
     */
    public final boolean deleteProduct(RetailDynamicProductActivity activity, int productCate,
                                       RetailEditProductValueDataNew productValueData, ProductContract.ProductPresenterBase presenter) {
        Object[] objArr = {activity, productCate, productValueData, presenter};
        ChangeQuickRedirect changeQuickRedirect = ProductDeletePresenter.changeQuickRedirect;
        // If a hot-fix patch covers this method, the patch's boxed Boolean is returned and none of
        // the branches below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "90fa5f5fb3fb8476b947f41b4656dd86", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "90fa5f5fb3fb8476b947f41b4656dd86");
        }
        if (productCate == 0) {
            confirmDeleteAuditing(activity, productValueData, presenter);
            return true;
        } else if (productCate == 1) {
            confirmDeleteFood(activity, productValueData, presenter);
            return true;
        } else if (productCate != 2) {
            return false;
        } else {
            confirmDeleteFoodWithId(activity, productValueData, presenter);
            return true;
        }
    }

    private void confirmDeleteAuditing(RetailDynamicProductActivity activity,
                                       RetailEditProductValueDataNew productValueData, ProductContract.ProductPresenterBase presenter) {
        Object[] objArr = {activity, productValueData, presenter};
        ChangeQuickRedirect changeQuickRedirect = ProductDeletePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "be75db99a6abae7b36476b495f758309", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "be75db99a6abae7b36476b495f758309");
        } else {
            // Category 0 uses the auditing-specific message; confirming calls the presenter's
            // loadProduct with the numeric product id.
            showConfirmDialog(R.string.retail_product_auditing_delete_content, activity, (dialog, which) -> {
                // A null productValueData still shows the dialog, but confirming then does
                // nothing.
                if (productValueData != null) {
                    presenter.loadProduct(productValueData.getId());
                }
            });
        }
    }

    private void confirmDeleteFood(RetailDynamicProductActivity activity,
                                   RetailEditProductValueDataNew productValueData, ProductContract.ProductPresenterBase presenter) {
        Object[] objArr = {activity, productValueData, presenter};
        ChangeQuickRedirect changeQuickRedirect = ProductDeletePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b306c9184c15cc7640ba6d4e4b7f5032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b306c9184c15cc7640ba6d4e4b7f5032");
        } else {
            showConfirmDialog(R.string.retail_food_delete_msg, activity, (dialog, which) -> {
                if (productValueData != null) {
                    // The id becomes a String by concatenation, so id 4521 is passed as "4521",
                    // matching openProductDetail's String parameter.
                    presenter.openProductDetail(productValueData.getId() + "", activity);
                }
            });
        }
    }

    private void confirmDeleteFoodWithId(RetailDynamicProductActivity activity,
                                         RetailEditProductValueDataNew productValueData, ProductContract.ProductPresenterBase presenter) {
        Object[] objArr = {activity, productValueData, presenter};
        ChangeQuickRedirect changeQuickRedirect = ProductDeletePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50a7ea1b0d5aa9dbbc4803ed16d43cc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50a7ea1b0d5aa9dbbc4803ed16d43cc5");
        } else {
            // Uses the same message as confirmDeleteFood; here confirming calls the presenter's
            // deleteProduct with the id as a String and the activity.
            showConfirmDialog(R.string.retail_food_delete_msg, activity, (dialog, which) -> {
                if (productValueData != null) {
                    presenter.deleteProduct(productValueData.getId() + "", activity);
                }
            });
        }
    }

    /**
     * Builds and shows a two-button dialog with the given message resource. onConfirm may be null
     * and runs only from the positive button.
     */
    private void showConfirmDialog(final int stringId, final Activity activity, final DialogInterface.OnClickListener onConfirm) {
        Object[] objArr = {stringId, activity, onConfirm};
        ChangeQuickRedirect changeQuickRedirect = ProductDeletePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3162c3195b26d1a43e79a1aa4ea6de6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3162c3195b26d1a43e79a1aa4ea6de6f");
            return;
        }
        // The ContextThemeWrapper applies Theme_RooDesign to the dialog without touching the
        // activity's own theme.
        final AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(
                new ContextThemeWrapper(activity, R.style.Theme_RooDesign));
        mAlertDialogBuilder.setMessage(stringId);
        // The dialog is dismissed before onConfirm runs, so it is already closed whatever the
        // confirm action does next.
        mAlertDialogBuilder.setPositiveButton(R.string.retail_product_auditing_delete_positive, (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }

            if (onConfirm != null) {
                onConfirm.onClick(dialog, which);
            }
        });
        // The negative button only closes the dialog; no callback is invoked on cancel.
        mAlertDialogBuilder.setNegativeButton(R.string.retail_product_auditing_delete_negtive, (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }

            if (dialog != null) {
                dialog.dismiss();
            }
        });
        mAlertDialogBuilder.show();

    }
}
