/*
 * Handles a successful complaint check started by ComplainClickListener. It picks an IM flow from
 * the owner's bd flags and passes the Activity, the bd and the result data to the IIM adapter. It
 * then dismisses the owner's dialog if that dialog is showing.
 */
package com.sankuai.wme.me;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.model.CheckComplainResult;

public final class ComplainResponseCallback extends ResponseCallback<BaseResponse<CheckComplainResult>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ComplainClickListener owner;

    public ComplainResponseCallback(final ComplainClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(@NonNull final BaseResponse<CheckComplainResult> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "68fd754f78d91bba83dcad1b6a7bbe91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "68fd754f78d91bba83dcad1b6a7bbe91");
            return;
        }
        // As the mine page's chat entry does: the om flow when it is supported, else the bd flow.
        IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
        // omSupport wins: if both flags are 1, only handleComplainResult runs. If neither is 1, no
        // IM call is made, but the dialog check below still runs.
        if (owner.bd.omSupport == 1) {
            iim.handleComplainResult(owner.activity, owner.bd, response.data);
        } else if (owner.bd.bdSupport == 1) {
            iim.handleComplainCheck(owner.activity, owner.bd, response.data);
        }
        // The dialog is null when the listener comes from ContactBdManager, so dismissal is
        // skipped on that path.
        if(owner.dialog != null && owner.dialog.isShowing()){
            owner.dialog.dismiss();
        }
    }

}
