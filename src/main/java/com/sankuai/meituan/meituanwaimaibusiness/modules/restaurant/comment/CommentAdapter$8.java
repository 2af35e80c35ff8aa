/*
 * Report button listener for one comment. It notifies the adapter of the report click, then looks
 * up the cached report reasons. If none are cached, it fetches them and lets CommentAdapter$8$1
 * store them and open the dialog. Otherwise it opens the report dialog at once. Either way,
 * showReportDialog is reached only after the reasons are in the cache.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BaseClickListener;

public final class CommentAdapter$8 extends BaseClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiComment.PoiCommentItem item;
    public final CommentAdapter adapter;

    public CommentAdapter$8(CommentAdapter commentAdapter, PoiComment.PoiCommentItem poiCommentItem) {
        this.adapter = commentAdapter;
        this.item = poiCommentItem;
    }

    @Override
    public final void onViewClick(View view) {
        // The notice comes before the cache lookup, so it fires on every click, whether or not a
        // dialog appears.
        CommentAdapter.onReportClick(this.adapter);
        // Report reasons are cached; load them first when missing
        ReportReasonResponse.ReportReasonData reportReasonData = SpManager.getInstance().load(ReportReasonResponse.ReportReasonData.class);
        if (reportReasonData == null) {
            // The adapter's request tag goes along with the request, and CommentAdapter$8$1 opens
            // the dialog when the response arrives.
            WMNetwork.sendRequest(WMNetwork.getService(ReportReasonService.class).request(), new CommentAdapter$8$1(this), CommentAdapter.getRequestTag(this.adapter));
        } else {
            CommentAdapter.showReportDialog(this.adapter, this.item);
        }
    }
}
