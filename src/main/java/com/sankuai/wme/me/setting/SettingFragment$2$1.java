/*
 * Callback for the complaint check started by SettingFragment$2. On success it passes the returned
 * CheckComplainResult to the IIM adapter, together with the activity and bd that the enclosing
 * listener captured. It then closes the fragment's itemsDialog if that dialog is showing. Only
 * success is handled here.
 */
package com.sankuai.wme.me.setting;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.model.CheckComplainResult;

public final class SettingFragment$2$1 extends ResponseCallback<BaseResponse<CheckComplainResult>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment$2 this$1;

    public SettingFragment$2$1(SettingFragment$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<CheckComplainResult> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "c5d615f695dab8307dde495a8c4f6911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "c5d615f695dab8307dde495a8c4f6911");
            return;
        }
        // baseResponse.data is passed through as is, and the IIM adapter is looked up again on
        // every success.
        AdapterManager.getInstance().findAdapter(IIM.class, true).handleComplainResult(this.this$1.val$activity, this.this$1.val$bd, baseResponse.data);
        // The null and isShowing checks cover a dialog that was never created or is already
        // closed, so dismiss is only called on a visible dialog.
        if (this.this$1.this$0.itemsDialog != null && this.this$1.this$0.itemsDialog.isShowing()) {
            this.this$1.this$0.itemsDialog.dismiss();
        }
    }
}
