/*
 * Click listener that asks the server for the comment author's coupons page. It shows a loading
 * dialog in the adapter's activity and builds the request from the item's userId. It sends the
 * request with the adapter's request tag and hands the dialog to CommentAdapter$6$1, which
 * dismisses it and opens the returned page.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.ProgressDialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.comment.CommentCouponsRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ProgressDialogUtils;

public final class CommentAdapter$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiComment.PoiCommentItem item;
    public final CommentAdapter adapter;

    public CommentAdapter$6(CommentAdapter commentAdapter, PoiComment.PoiCommentItem poiCommentItem) {
        this.adapter = commentAdapter;
        this.item = poiCommentItem;
    }

    @Override
    public final void onClick(View view) {
        ProgressDialog dialog = ProgressDialogUtils.show(CommentAdapter.getActivity(this.adapter), AppEnv.getContext().getString(R.string.loading_base));
        // Concatenating with an empty string gives the string form of userId, so 12345 becomes
        // "12345".
        WMNetwork.sendRequest(WMNetwork.getService(CommentCouponsRequestBuilder.class).request("" + this.item.userId), new CommentAdapter$6$1(this, dialog), CommentAdapter.getRequestTag(this.adapter));
    }
}
