/*
 * Callback for the report-reason request that CommentAdapter$8 sends when no reasons are cached.
 * On success with non-null data it saves the reasons through SpManager, so later report clicks
 * find them and skip the request. It then opens the report dialog for the parent's item. With no
 * onError override, failures get only the base handling and no dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.sp.SpManager;

public final class CommentAdapter$8$1 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentAdapter$8 parent;

    public CommentAdapter$8$1(CommentAdapter$8 commentAdapter$8) {
        this.parent = commentAdapter$8;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "17c237f359d08e30fb2803885ab192ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "17c237f359d08e30fb2803885ab192ea");
            return;
        }
        ReportReasonResponse reportReasonResponse = (ReportReasonResponse) baseResponse;
        if (!(reportReasonResponse == null || reportReasonResponse.data == null)) {
            // Saving comes before showing the dialog, so the cache is filled even if the dialog
            // step fails.
            SpManager.getInstance().save((JsonBean) reportReasonResponse.data);
            CommentAdapter.showReportDialog(this.parent.adapter, this.parent.item);
        }
    }
}
