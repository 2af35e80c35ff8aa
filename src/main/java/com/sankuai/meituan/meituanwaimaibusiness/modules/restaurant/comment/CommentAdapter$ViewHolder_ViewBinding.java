/*
 * Binds each child view of one comment list row to the matching field of
 * CommentAdapter.ViewHolder, and later clears those fields again. The constructor looks up every
 * view by id inside the row view, casts it to the widget type the field expects and records the
 * holder as target. unbind nulls target and then every field it set, so calls must run in the
 * order constructor, then unbind exactly once; a second unbind throws. The constructor first
 * offers the call to PatchProxy, and when that takes it, no view is bound.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.textview.ExpandableTextView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy.isSupport on each guarded call; this class only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields the constructor filled; it stays non-null until unbind, which uses null
     * to detect a repeated call.
     */
    public CommentAdapter.ViewHolder target;

    @UiThread
    public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder viewHolder, View view) {
        // Arguments are packed in the same order as the parameters so that accessDispatch receives
        // the values this constructor was given.
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, the return skips all binding, leaving target null and
        // every holder field untouched, so a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "504bcd2b4944553bb2ee52ef3dde89b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "504bcd2b4944553bb2ee52ef3dde89b4");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType searches under the row view for the id and casts the result to
        // the given class; if the id is absent it throws an IllegalStateException whose message
        // uses the quoted field description.
        viewHolder.mLyReport = Utils.findRequiredViewAsType(view, R.id.ly_report, "field 'mLyReport'", LinearLayout.class);
        viewHolder.mRlyReportContainer = Utils.findRequiredViewAsType(view, R.id.rly_report_container, "field 'mRlyReportContainer'", RelativeLayout.class);
        viewHolder.mIvReportIcon = Utils.findRequiredViewAsType(view, R.id.iv_report_icon, "field 'mIvReportIcon'", ImageView.class);
        viewHolder.mTvReportStatus = Utils.findRequiredViewAsType(view, R.id.tv_report_status, "field 'mTvReportStatus'", TextView.class);
        viewHolder.mTvReportStatusDes = Utils.findRequiredViewAsType(view, R.id.tv_report_status_des, "field 'mTvReportStatusDes'", TextView.class);
        viewHolder.mTvNameDetail = Utils.findRequiredViewAsType(view, R.id.tv_name_detail, "field 'mTvNameDetail'", TextView.class);
        viewHolder.mTvReportDetail = Utils.findRequiredViewAsType(view, R.id.tv_report_detail, "field 'mTvReportDetail'", TextView.class);
        // mVLine, like commentDivider below, is bound with findRequiredView and no cast, so the
        // field holds a plain View.
        viewHolder.mVLine = Utils.findRequiredView(view, R.id.v_line, "field 'mVLine'");
        viewHolder.mLlyComment = Utils.findRequiredViewAsType(view, R.id.lly_comment, "field 'mLlyComment'", LinearLayout.class);
        viewHolder.mTxtUserName = Utils.findRequiredViewAsType(view, R.id.txt_adapter_comment_user_name, "field 'mTxtUserName'", TextView.class);
        viewHolder.mTxtCommentTime = Utils.findRequiredViewAsType(view, R.id.txt_adapter_comment_time, "field 'mTxtCommentTime'", TextView.class);
        viewHolder.mRbScore = Utils.findRequiredViewAsType(view, R.id.rb_comment, "field 'mRbScore'", RatingBar.class);
        viewHolder.mTvCommentScore = Utils.findRequiredViewAsType(view, R.id.txt_comment_score, "field 'mTvCommentScore'", TextView.class);
        // The comment body is looked up by R.id.expand_text_view, an id that does not follow the
        // field's name, so search by this id when renaming the layout view.
        viewHolder.mTxtUserCommentContent = Utils.findRequiredViewAsType(view, R.id.expand_text_view, "field 'mTxtUserCommentContent'", ExpandableTextView.class);
        viewHolder.mGvCommentImg = Utils.findRequiredViewAsType(view, R.id.gv_comment_img, "field 'mGvCommentImg'", GridView.class);
        viewHolder.tvTablewareEnv = Utils.findRequiredViewAsType(view, R.id.tv_tableware_environmental, "field 'tvTablewareEnv'", TextView.class);
        viewHolder.mLlGoodFoodLayout = Utils.findRequiredViewAsType(view, R.id.ll_good_food_layout, "field 'mLlGoodFoodLayout'", LinearLayout.class);
        viewHolder.mTvGoodFoods = Utils.findRequiredViewAsType(view, R.id.tv_good_foods, "field 'mTvGoodFoods'", TextView.class);
        viewHolder.mLlBadFoodLayout = Utils.findRequiredViewAsType(view, R.id.ll_bad_food_layout, "field 'mLlBadFoodLayout'", LinearLayout.class);
        viewHolder.mTvBadFoods = Utils.findRequiredViewAsType(view, R.id.tv_bad_foods, "field 'mTvBadFoods'", TextView.class);
        viewHolder.mLlCommentReplyContainer = Utils.findRequiredViewAsType(view, R.id.ll_comment_reply_container, "field 'mLlCommentReplyContainer'", LinearLayout.class);
        viewHolder.mTvCommentOrderOvertime = Utils.findRequiredViewAsType(view, R.id.txt_comment_order_overtime, "field 'mTvCommentOrderOvertime'", TextView.class);
        viewHolder.mTvCommentOrderDetailContent = Utils.findRequiredViewAsType(view, R.id.txt_comment_order_detail_content, "field 'mTvCommentOrderDetailContent'", TextView.class);
        viewHolder.mIvReport = Utils.findRequiredViewAsType(view, R.id.iv_report, "field 'mIvReport'", ImageView.class);
        viewHolder.mTvCommentReply = Utils.findRequiredViewAsType(view, R.id.tv_comment_reply, "field 'mTvCommentReply'", TextView.class);
        viewHolder.commentDivider = Utils.findRequiredView(view, R.id.comment_divider, "field 'commentDivider'");
        viewHolder.mRlCommentOrderDetail = Utils.findRequiredViewAsType(view, R.id.rl_comment_order_detail, "field 'mRlCommentOrderDetail'", RelativeLayout.class);
        // All 28 holder fields are now set; any layout change that drops one of these ids makes
        // construction throw for every row.
        viewHolder.mTvJumpPage = Utils.findRequiredViewAsType(view, R.id.tv_jump_page, "field 'mTvJumpPage'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommentAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran or the constructor was redirected before setting
        // it.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field assigned in the constructor is nulled, in the same order, so the holder no
        // longer keeps references to the row's views.
        viewHolder.mLyReport = null;
        viewHolder.mRlyReportContainer = null;
        viewHolder.mIvReportIcon = null;
        viewHolder.mTvReportStatus = null;
        viewHolder.mTvReportStatusDes = null;
        viewHolder.mTvNameDetail = null;
        viewHolder.mTvReportDetail = null;
        viewHolder.mVLine = null;
        viewHolder.mLlyComment = null;
        viewHolder.mTxtUserName = null;
        viewHolder.mTxtCommentTime = null;
        viewHolder.mRbScore = null;
        viewHolder.mTvCommentScore = null;
        viewHolder.mTxtUserCommentContent = null;
        viewHolder.mGvCommentImg = null;
        viewHolder.tvTablewareEnv = null;
        viewHolder.mLlGoodFoodLayout = null;
        viewHolder.mTvGoodFoods = null;
        viewHolder.mLlBadFoodLayout = null;
        viewHolder.mTvBadFoods = null;
        viewHolder.mLlCommentReplyContainer = null;
        viewHolder.mTvCommentOrderOvertime = null;
        viewHolder.mTvCommentOrderDetailContent = null;
        viewHolder.mIvReport = null;
        viewHolder.mTvCommentReply = null;
        viewHolder.commentDivider = null;
        viewHolder.mRlCommentOrderDetail = null;
        viewHolder.mTvJumpPage = null;
    }
}
