/*
 * Binds and releases the twelve views of one comment row for AdapterComment$ViewHolder: the rating
 * bar, the delivery and comment times, the user name, the comment text, the order detail text, the
 * reply button, the Poi reply block with its text and time, the order detail container and its
 * indicator image. inject resolves each view by resource id from the source view. reset sets the
 * same twelve fields back to null, so the holder no longer references the row's views.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sankuai.meituan.meituanwaimaibusiness.R;

  public class AdapterComment$ViewHolder$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a row layout missing any of these ids stops binding
   * with an error naming that field. Each view is cast to the field's declared type, so an id that
   * sits on a widget of another class fails with a ClassCastException.
   */
  public static void inject(Finder finder, final AdapterComment$ViewHolder target, Object source) {
    target.mTxtDeliveryTime = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_delivery_time, "field 'mTxtDeliveryTime'");
    target.mTxtCommentTime = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_time, "field 'mTxtCommentTime'");
    target.mTxtUserName = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_user_name, "field 'mTxtUserName'");
    target.mTxtUserCommentContent = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_content, "field 'mTxtUserCommentContent'");
    target.mTxtCommentOrderDetail = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_order_detail, "field 'mTxtCommentOrderDetail'");
    target.mTxtCommentReply = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_reply, "field 'mTxtCommentReply'");
    target.mTxtPoiReplyContent = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_poi_reply, "field 'mTxtPoiReplyContent'");
    target.mTxtPoiReplyTime = (TextView) finder.findRequiredView(source, R.id.txt_adapter_comment_poi_reply_time, "field 'mTxtPoiReplyTime'");
    target.mRbScore = (RatingBar) finder.findRequiredView(source, R.id.rb_comment_adapter_comment, "field 'mRbScore'");
    target.mRlPoiRely = (RelativeLayout) finder.findRequiredView(source, R.id.rl_adapter_comment_poi_reply, "field 'mRlPoiRely'");
    target.mRlCommentOrderDetail = (RelativeLayout) finder.findRequiredView(source, R.id.rl_adapter_comment_order_detail, "field 'mRlCommentOrderDetail'");
    target.mImgOrderDetailIndicator = (ImageView) finder.findRequiredView(source, R.id.img_adapter_comment_order_detail_indicator, "field 'mImgOrderDetailIndicator'");
  }

  public static void reset(AdapterComment$ViewHolder target) {
    target.mTxtDeliveryTime = null;
    target.mTxtCommentTime = null;
    target.mTxtUserName = null;
    target.mTxtUserCommentContent = null;
    target.mTxtCommentOrderDetail = null;
    target.mTxtCommentReply = null;
    target.mTxtPoiReplyContent = null;
    target.mTxtPoiReplyTime = null;
    target.mRbScore = null;
    target.mRlPoiRely = null;
    target.mRlCommentOrderDetail = null;
    target.mImgOrderDetailIndicator = null;
  }
}
