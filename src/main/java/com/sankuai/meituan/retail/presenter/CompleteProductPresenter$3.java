/*
 * Reacts to a JSON dialog's parsed result. A non-null result, with a captured activity, jumps to
 * the category manager through FoodUtil, and the dialog is always dismissed afterwards. The Type
 * given to the constructor is handed to JsonDialogHandler for parsing.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.product.util.FoodUtil;

import java.lang.reflect.Type;

public final class CompleteProductPresenter$3 extends JsonDialogHandler<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$3(CompleteProductPresenter completeProductPresenter, Type type, FragmentActivity fragmentActivity) {
        super(type);
        this.presenter = completeProductPresenter;
        this.activity = fragmentActivity;
    }

    @Override // com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler
    public final void onDataParsed(Object obj, DialogFragment dialogFragment) {
        // When PatchProxy reports a replacement for this method, the call is routed there and
        // nothing below runs, not even the dismissal.
        if (PatchProxy.isSupport(new Object[]{obj, dialogFragment}, this, changeQuickRedirect, false, "c27430501d608884a65ace81a158c668", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, dialogFragment}, this, changeQuickRedirect, false, "c27430501d608884a65ace81a158c668");
            return;
        }
        // A null activity or a null parsed object skips navigation but still reaches the
        // dismissal.
        if (!(this.activity == null || obj == null)) {
            FoodUtil.jump2CategoryManager(this.activity, null, 2, 1);
        }
        // Dismissal tolerates a saved activity state instead of throwing as dismiss() would.
        dialogFragment.dismissAllowingStateLoss();
    }
}
