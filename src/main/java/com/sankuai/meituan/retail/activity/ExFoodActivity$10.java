/*
 * Reacts to a store status result by offering a new-store dialog for category templates.
 * handleResult shows the dialog only when the result has a status whose isNewPoiStatus equals 1.
 * The negative button writes a dialog-shown flag into the LocalSP captured at construction. The
 * positive button opens the category template selection screen. The activity reference supplies
 * both the dialog context and the activity used for routing.
 */
package com.sankuai.meituan.retail.activity;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.category.domain.usecase.PoiStatusUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.baseui.dialog.BaseDialog;

public final class ExFoodActivity$10 extends LifecycleCallback<PoiStatusUseCase.PoiStatusResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies getContext() for the dialog and mActivity for the router call in the positive
     * button.
     */
    public final ExFoodActivity activity;
    /**
     * Preference holder passed in by the creator; the negative button writes to it.
     */
    public final LocalSP val$sp;

    /**
     * The lifecycle owner goes straight to the base callback; the other two arguments are only
     * stored for use in the dialog listeners.
     */
    public ExFoodActivity$10(ExFoodActivity exFoodActivity, android.arch.lifecycle.LifecycleOwner lifecycleOwner, LocalSP localSP) {
        super(lifecycleOwner);
        this.activity = exFoodActivity;
        this.val$sp = localSP;
    }

    @Override
    public final void handleResult(@NonNull PoiStatusUseCase.PoiStatusResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f8cd115b6999b3e3805f1c585f4cb565", 4611686018427387904L, new Class[]{PoiStatusUseCase.PoiStatusResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f8cd115b6999b3e3805f1c585f4cb565", new Class[]{PoiStatusUseCase.PoiStatusResult.class}, Void.TYPE);
            return;
        }
        // A null poiStatus and any flag value other than 1, for example 0 or 2, both end here with
        // no dialog.
        if (result.poiStatus != null && result.poiStatus.isNewPoiStatus == 1) {
            new BaseDialog.Builder(this.activity.getContext()).setTitle(R.string.retail_category_template_new_poi_dialog_title).setNegativeButton(R.string.retail_category_template_new_poi_dialog_cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "70431333ec5415ea6c124ddb6f37f19f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "70431333ec5415ea6c124ddb6f37f19f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Setting the flag and then calling apply() on the same instance is the only
                    // write to the preference in this class; the positive button below does not
                    // touch it.
                    ExFoodActivity$10.this.val$sp.setHasShowNewPoiStatusDialog(true);
                    ExFoodActivity$10.this.val$sp.apply();
                }
            }).setPositiveButton(R.string.retail_category_template_new_poi_dialog_ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "770f5f3f9f17ab585b9599f413952696", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "770f5f3f9f17ab585b9599f413952696", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Opens the category template selection, as the product list's
                        // new-store dialog does.
                        RetailRouter.openCategorySelectTemplate(ExFoodActivity$10.this.activity.mActivity, 0, 0);
                    }
                }
            }).create().show();
        }
    }

    /**
     * Completion needs no work, since all behaviour is in handleResult.
     */
    @Override
    public final void handleComplete() {}
}
