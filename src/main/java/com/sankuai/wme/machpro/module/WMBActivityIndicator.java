/*
 * Gives script a showLoading and hideLoading pair. Both resolve the hosting Activity from the
 * MachPro context and do nothing when there is none. Inside a MachProActivity they delegate to its
 * own progress methods. Elsewhere they share the mDialog field, so hideLoading dismisses only a
 * dialog this module showed.
 */
package com.sankuai.wme.machpro.module;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.wme.machpro.MachProActivity;

public class WMBActivityIndicator extends MPModule {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is set only on the non-MachProActivity path; hideProgress dismisses it and resets
     * it to null.
     */
    public ProgressDialog mDialog;

    static {
        Paladin.record(4943123822877474303L);
    }

    public WMBActivityIndicator(MPContext machContext) {
        super(machContext);
    }

    @JSMethod(methodName = "showLoading")
    public void showLoading() {
        Activity activity = getActivity();
        if (activity != null) {
            showProgress(activity);
        }
    }

    private void showProgress(Activity activity) {
        // When PatchProxy reports support, the dispatched call runs and the method returns without
        // showing anything itself.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "077eefa967d333fb8e7a3794e25c7c29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "077eefa967d333fb8e7a3794e25c7c29");
            return;
        }
        if (activity instanceof MachProActivity) {
            ((MachProActivity) activity).showProgress("");
        } else {
            // A repeated showLoading dismisses the previous dialog before replacing mDialog.
            if (null != mDialog) {
                mDialog.dismiss();
            }
            mDialog = new ProgressDialog(activity);
            mDialog.setCanceledOnTouchOutside(false);
            // Touches outside the dialog cannot close it, but the back key can.
            mDialog.setCancelable(true);
            mDialog.show();
        }
    }

    @JSMethod(methodName = "hideLoading")
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity != null) {
            hideProgress(activity);
        }
    }

    private void hideProgress(Activity activity) {
        // A MachProActivity handles hiding itself, and mDialog is left untouched on that path.
        if (activity instanceof MachProActivity) {
            ((MachProActivity) activity).hideProgress();
        } else if (null != mDialog) {
            // mDialog is dismissed and its reference cleared.
            mDialog.dismiss();
            mDialog = null;
        }

    }

    private Activity getActivity() {
        // Returns null when there is no context, the context is not an Activity, or the Activity
        // is finishing, so show and hide never act on a finishing window.
        if (getMachContext() != null && getMachContext().getContext() != null && getMachContext().getContext() instanceof Activity
                && !((Activity) getMachContext().getContext()).isFinishing()) {
            return (Activity) getMachContext().getContext();
        }
        return null;
    }
}
