/*
 * Renders an order-evaluation chat message. createView inflates the card layout, and
 * createViewHolder wraps it in a holder that looks up its text, star and picture views once.
 * bindMessage then decodes the message body through parseEvaluationMsg and fills those views. The
 * holder keeps its own list of comment picture URLs, refilled on every bind, which both the
 * thumbnail loader and the click handler read. Tapping a thumbnail opens an image preview, and the
 * route used depends on whether the router config has an entry for the preview page.
 */
package com.sankuai.meituan.retail.im.general.views;

import com.sankuai.wme.RouteBuilder;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.im.general.model.OrderEvaluationMsgBean;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.ArrayList;

/**
 * 订单评价消息类型
 */
public final class OrderEvaluationViewProvider extends BaseMessageProvider {

    static {
        com.meituan.android.paladin.Paladin.record(-8116051337016358803L);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching to the caller; parent only supplies the
        // layout params.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_order_evaluation)
                , parent, false);
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    private OrderEvaluationViewHolder newViewHolder(View itemView) {
        return new OrderEvaluationViewHolder(itemView);
    }

    @Override
    public Object parseMessage(GeneralMessage message) {
        // Yields null when the body is missing or cannot be decoded.
        return parseEvaluationMsg(message);
    }

    /**
     * Holds view references for one reused row; commentPics is the state shared by bindMessage,
     * loadPictures and onClick.
     */
    public final class OrderEvaluationViewHolder extends BaseViewHolder2 implements View.OnClickListener {
        public TextView distributeGradeView;
        public TextView commentDetailView;
        public TextView orderDetailView;
        public ImageView serviceStarView;
        public ImageView packStarView;
        public ImageView picView1;
        public ImageView picView2;
        public ArrayList<String> commentPics;

        public OrderEvaluationViewHolder(View itemView) {
            super(itemView);
            commentPics = new ArrayList<String>();
            distributeGradeView = itemView.findViewById(R.id.user_distribute_grade);
            commentDetailView = itemView.findViewById(R.id.user_comment_detail);
            orderDetailView = itemView.findViewById(R.id.user_order_detail);
            picView1 = itemView.findViewById(R.id.evaluation_image_1);
            picView2 = itemView.findViewById(R.id.evaluation_image_2);
            serviceStarView = itemView.findViewById(R.id.service_star);
            packStarView = itemView.findViewById(R.id.pack_star);
        }

        @Override
        public void bindMessage(GeneralMessage message) {
            OrderEvaluationMsgBean evaluationBean = parseEvaluationMsg(message);
            // Returning here touches no view, so the row keeps whatever the previous bind put into
            // it.
            if (evaluationBean == null || evaluationBean.data == null) {
                return;
            }
            OrderEvaluationViewProvider.this.itemView.setVisibility(View.VISIBLE);
            distributeGradeView.setText(evaluationBean.data.distributeDetail);
            commentDetailView.setText(evaluationBean.data.commentDetail);
            orderDetailView.setText(evaluationBean.data.orderDetail);
            // Clearing first matters because the holder is reused; without it, pictures from an
            // earlier message would be appended to this one's.
            commentPics.clear();
            if (!CollectionUtils2.isEmpty(evaluationBean.data.commentPic)) {
                commentPics.addAll(evaluationBean.data.commentPic);
            }
            loadPictures();
            setStars(evaluationBean.data.serviceGrade, evaluationBean.data.packGrade);
            // Each tag carries the thumbnail's index into commentPics so the single onClick knows
            // which picture was tapped: 0 for the first, 1 for the second.
            picView1.setTag(0);
            picView2.setTag(1);
            picView1.setOnClickListener(this);
            picView2.setOnClickListener(this);
        }

        /**
         * Shows at most two thumbnails: the first when the list has any entry, the second only
         * when it has at least two. An unused slot is set to GONE so it takes no space, and a
         * third or later URL is never shown here but still goes to the preview.
         */
        private void loadPictures() {
            if (!CollectionUtils2.isEmpty(commentPics)) {
                picView1.setVisibility(View.VISIBLE);
                ImageLoaderConfig.createConfig().
                        checkLargePic(commentPics.get(0)).
                        into(picView1);
            } else {
                picView1.setVisibility(View.GONE);
            }
            if (commentPics.size() > 1) {
                picView2.setVisibility(View.VISIBLE);
                ImageLoaderConfig.createConfig().
                        checkLargePic(commentPics.get(1)).
                        into(picView2);
            } else {
                picView2.setVisibility(View.GONE);
            }
        }

        private void setStars(int serviceGrade, int packGrade) {
            serviceStarView.setImageResource(getScoreDrawable(serviceGrade));
            packStarView.setImageResource(getScoreDrawable(packGrade));
        }

        @DrawableRes
        private int getScoreDrawable(int score) {
            // Maps a grade from 0 to 5 to the matching star image; any other value, such as -1 or
            // 6, falls through to the zero-star image.
            switch (score) {
                case 0:
                    return Paladin.trace(R.drawable.retail_im_evaluation_score_0);
                case 1:
                    return Paladin.trace(R.drawable.retail_im_evaluation_score_1);
                case 2:
                    return Paladin.trace(R.drawable.retail_im_evaluation_score_2);
                case 3:
                    return Paladin.trace(R.drawable.retail_im_evaluation_score_3);
                case 4:
                    return Paladin.trace(R.drawable.retail_im_evaluation_score_4);
                case 5:
                    return Paladin.trace(R.drawable.retail_im_evaluation_score_5);
            }
            return Paladin.trace(R.drawable.retail_im_evaluation_score_0);
        }

        @Override
        public void onClick(View v) {
            // The tag set in bindMessage gives the starting position; with pictures [a, b] and the
            // second thumbnail tapped, belongIndex is 1.
            if (!CollectionUtils2.isEmpty(commentPics)) {
                int belongIndex = (Integer) v.getTag();
                String pictureJson = GsonProvider2.getGson().toJson(commentPics);
                // When the router config has an entry for the preview page, the native photo
                // preview gets the URL list and position as extras. Otherwise the page is opened
                // by URI with the list serialized to JSON.
                if (MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://app.example/mtf?mtf_page=retail/im/image_preview") != null) {
                    new RouteBuilder("/retail/im/photo/preview")
                            .putStringArrayList("intent_extra_photo_list", commentPics)
                            .putInt("intent_extra_position", belongIndex)
                            .open(v.getContext());
                } else {
                    new RouteBuilder("itakeawaybiz://app.example/mtf?mtf_page=retail/im/image_preview")
                            .putString("imageList", pictureJson)
                            .putInt("imagePosition", belongIndex)
                            .open(v.getContext());
                }
            }
        }
    }

    /**
     * Decodes the raw message bytes as UTF-8 JSON into the bean. It returns null for a null
     * message or payload, and for any exception during decoding or parsing, which is logged first.
     */
    public OrderEvaluationMsgBean parseEvaluationMsg(GeneralMessage message) {
        if(message==null || message.getData()==null) {
            return null;
        }
        try {
            String messageBody = new String(message.getData(), "utf-8");
            OrderEvaluationMsgBean evaluationBean = JsonUtils2.fromJson(messageBody, OrderEvaluationMsgBean.class);
            return evaluationBean;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        }
    }
}
