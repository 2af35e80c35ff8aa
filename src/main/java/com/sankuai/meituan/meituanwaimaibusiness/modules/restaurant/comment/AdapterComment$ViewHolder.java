/*
 * Caches the widgets of one comment row so that AdapterComment can reuse a recycled row without
 * looking its views up again. The constructor binds every annotated field from the row view, and
 * AdapterComment stores the holder as the row's tag and reads it back in getView. Each
 * annotation's id must exist in the adapter_comment_item layout, or binding fails.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

class AdapterComment$ViewHolder {

    @InjectView(R.id.txt_adapter_comment_delivery_time)
    TextView mTxtDeliveryTime;
    @InjectView(R.id.txt_adapter_comment_time)
    TextView mTxtCommentTime;
    @InjectView(R.id.txt_adapter_comment_user_name)
    TextView mTxtUserName;
    @InjectView(R.id.txt_adapter_comment_content)
    TextView mTxtUserCommentContent;
    @InjectView(R.id.txt_adapter_comment_order_detail)
    TextView mTxtCommentOrderDetail;
    @InjectView(R.id.txt_adapter_comment_reply)
    TextView mTxtCommentReply;
    @InjectView(R.id.txt_adapter_comment_poi_reply)
    TextView mTxtPoiReplyContent;
    @InjectView(R.id.txt_adapter_comment_poi_reply_time)
    TextView mTxtPoiReplyTime;
    @InjectView(R.id.rb_comment_adapter_comment)
    RatingBar mRbScore;
    @InjectView(R.id.rl_adapter_comment_poi_reply)
    RelativeLayout mRlPoiRely;
    @InjectView(R.id.rl_adapter_comment_order_detail)
    RelativeLayout mRlCommentOrderDetail;
    @InjectView(R.id.img_adapter_comment_order_detail_indicator)
    ImageView mImgOrderDetailIndicator;

    public AdapterComment$ViewHolder(View view){
        ButterKnife.inject(this, view);
    }
}
