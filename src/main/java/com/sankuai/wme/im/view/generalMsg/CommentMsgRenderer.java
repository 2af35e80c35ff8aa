/*
 * Renders a review-summary card in an IM chat from a general message whose payload is UTF-8 JSON.
 * createView2 inflates the card layout, caches its child views in a CommentViewHolder and stores
 * that holder as the root view's tag. bindView2 later decodes the payload with Gson into an
 * IMCommentItem and hands it to the holder read back from that tag, so the view passed to
 * bindView2 must come from createView2. The holder fills in the stars, scores, delivery time,
 * comment text, up to two photos, recommended goods and order detail. It hides each section that
 * has no data and makes the whole card open the review page on click.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.view.generalMsg.bean.IMCommentItem;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class CommentMsgRenderer implements MessageViewFactory {
    /**
     * Star images indexed by the overall score, from index 0 to index 5, each entry the image for
     * that many stars; bindItem uses the score directly as the index.
     */
    public static final int[] starDrawables;

    static {
        starDrawables = new int[]{
                Paladin.trace(R.drawable.right_comment_stars_0), Paladin.trace(R.drawable.right_comment_stars_1),
                Paladin.trace(R.drawable.right_comment_stars_2), Paladin.trace(R.drawable.right_comment_stars_3),
                Paladin.trace(R.drawable.right_comment_stars_4), Paladin.trace(R.drawable.right_comment_stars_5),
                };
        }

    /**
     * Returns the shared static array itself, so writing into the result changes the images every
     * card shows.
     */
    public static int[] getStarDrawables() {
        return starDrawables;
    }

    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        CommentViewHolder holder = new CommentViewHolder();
        // The parent supplies layout params only; with attachToRoot false the caller adds the
        // returned view to the hierarchy.
        View rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_comment),
                parent, false);
        holder.rootView = rootView;
        holder.starsImageView = (ImageView) rootView.findViewById(R.id.right_comment_stars_iv);
        holder.foodScoreTv = (TextView) rootView.findViewById(R.id.right_comment_food_score_tv);
        holder.pkgScoreTv = (TextView) rootView.findViewById(R.id.right_comment_pkg_tv);
        holder.logisticTimeTv = (TextView) rootView.findViewById(R.id.right_comment_logistic_time_socre_tv);
        holder.detailLayout = (LinearLayout) rootView.findViewById(R.id.right_comment_detail_ll);
        holder.commentDetailTv = (TextView) rootView.findViewById(R.id.right_comment_comment_detail_tv);
        holder.img0View = (ImageView) rootView.findViewById(R.id.right_comment_img0_iv);
        holder.img1View = (ImageView) rootView.findViewById(R.id.right_comment_img1_iv);
        holder.goodsLayout = (LinearLayout) rootView.findViewById(R.id.right_comment_goods_ll);
        holder.goodsTv = (TextView) rootView.findViewById(R.id.right_comment_goods_tv);
        holder.orderDetailLayout = (LinearLayout) rootView.findViewById(R.id.right_comment_order_detail_ll);
        holder.orderDetailTv = (TextView) rootView.findViewById(R.id.right_comment_order_detail_tv);
        // bindView2 casts this tag back to CommentViewHolder, so only views created here can be
        // bound by this renderer.
        rootView.setTag(holder);
        return rootView;
    }

    @Override
    public void bindView2(View view, UIMessage<GeneralMessage> message) {
        // For a null message or a raw message that is not a GeneralMessage the view is left
        // untouched and keeps whatever it showed before.
        if (message == null || !(message.getRawMsg() instanceof GeneralMessage)) {
            return;
        }
        // A null result from a missing or unparsable payload is passed on, and bindItem then
        // returns without changing any view.
        IMCommentItem commentItem = parseComment(message.getRawMsg());
        ((CommentViewHolder) view.getTag()).bindItem(commentItem);
    }

    /**
     * Decodes the message bytes as UTF-8 and maps the JSON to IMCommentItem. It returns null when
     * there is no data, and on any decoding or JSON error it logs the exception and returns null,
     * so no exception leaves this method.
     */
    private IMCommentItem parseComment(GeneralMessage generalMessage) {
        if (generalMessage == null || generalMessage.getData() == null) {
            return null;
        }
        try {
            String contentJson = new String(generalMessage.getData(), "utf-8");
            return new Gson().fromJson(contentJson, IMCommentItem.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    /**
     * Holds the card's child views, looked up once at creation, so each bind writes straight into
     * them without searching the hierarchy again.
     */
    static final class CommentViewHolder {
        public View rootView;
        public ImageView starsImageView;
        public TextView foodScoreTv;
        public TextView pkgScoreTv;
        public TextView logisticTimeTv;

        public LinearLayout detailLayout;
        public TextView commentDetailTv;
        public ImageView img0View;
        public ImageView img1View;

        public LinearLayout goodsLayout;
        public TextView goodsTv;

        public LinearLayout orderDetailLayout;
        public TextView orderDetailTv;

        /**
         * Inflates the same layout and finds the same views as createView2, but fills this
         * holder's own fields and tags the root with this holder.
         */
        private View inflate(Context context, ViewGroup parent) {
            rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_comment),
                    parent, false);
            starsImageView = (ImageView) rootView.findViewById(R.id.right_comment_stars_iv);
            foodScoreTv = (TextView) rootView.findViewById(R.id.right_comment_food_score_tv);
            pkgScoreTv = (TextView) rootView.findViewById(R.id.right_comment_pkg_tv);
            logisticTimeTv = (TextView) rootView.findViewById(R.id.right_comment_logistic_time_socre_tv);
            detailLayout = (LinearLayout) rootView.findViewById(R.id.right_comment_detail_ll);
            commentDetailTv = (TextView) rootView.findViewById(R.id.right_comment_comment_detail_tv);
            img0View = (ImageView) rootView.findViewById(R.id.right_comment_img0_iv);
            img1View = (ImageView) rootView.findViewById(R.id.right_comment_img1_iv);
            goodsLayout = (LinearLayout) rootView.findViewById(R.id.right_comment_goods_ll);
            goodsTv = (TextView) rootView.findViewById(R.id.right_comment_goods_tv);
            orderDetailLayout = (LinearLayout) rootView.findViewById(R.id.right_comment_order_detail_ll);
            orderDetailTv = (TextView) rootView.findViewById(R.id.right_comment_order_detail_tv);
            rootView.setTag(this);
            return rootView;
        }

        /**
         * Writes one parsed comment into the held views. Each optional section is set to VISIBLE
         * or GONE on every call, so a recycled card never keeps a section left over from an
         * earlier message.
         */
        public void bindItem(IMCommentItem commentItem) {
            if (commentItem == null || commentItem.data == null) {
                return;
            }
            IMCommentItem.Comment commentInfo = commentItem.data;
            // The score selects the image by index, e.g. score 4 shows starDrawables[4].
            starsImageView.setImageResource(starDrawables[commentInfo.score]);
            // Scores get a star suffix, e.g. foodScore 5 is shown as "5星".
            foodScoreTv.setText(String.format("%d星", commentInfo.foodScore));
            pkgScoreTv.setText(String.format("%d星", commentInfo.pkgScore));

            String shipTimeHm = "-";
            // Falls back to "-" when the delivery time text is null or empty.
            shipTimeHm = TextHighlightUtils.isEmptyOrNullText(commentInfo.shipTimeHm) ? shipTimeHm : commentInfo.shipTimeHm;
            // Joins time and rating label with a space, e.g. "12:30" with logisticScore 4 gives
            // "12:30 " plus the lv3 label. The int cast drops any fraction before scoreLabel
            // matches, so 2.9 would match case 2.
            logisticTimeTv.setText(String.format("%s %s", shipTimeHm, scoreLabel((int) commentInfo.logisticScore)));

            // The whole detail block is hidden only when there is no comment text and no image at
            // all; otherwise the text and the photos are toggled separately inside it.
            if (TextHighlightUtils.isEmptyOrNullText(commentInfo.cleanComment)
                    && (commentInfo.imgUrls == null || commentInfo.imgUrls.size() == 0)) {
                detailLayout.setVisibility(View.GONE);
            } else {
                detailLayout.setVisibility(View.VISIBLE);
                // 1. 评论内容
                if (TextHighlightUtils.isEmptyOrNullText(commentInfo.cleanComment)){
                    commentDetailTv.setVisibility(View.GONE);
                } else {
                    commentDetailTv.setVisibility(View.VISIBLE);
                    commentDetailTv.setText(commentInfo.cleanComment);
                }
                // 2. 评论图片
                if (commentInfo.imgUrls == null || commentInfo.imgUrls.size() == 0) {
                    img0View.setVisibility(View.GONE);
                    img1View.setVisibility(View.GONE);
                } else {
                    // At most two photos are shown, and any URLs after index 1 are ignored.
                    if (commentInfo.imgUrls.size() >= 2) {
                        img0View.setVisibility(View.VISIBLE);
                        img1View.setVisibility(View.VISIBLE);
                        loadImage(img0View, commentInfo.imgUrls.get(0));
                        loadImage(img1View, commentInfo.imgUrls.get(1));
                    } else {
                        img0View.setVisibility(View.VISIBLE);
                        img1View.setVisibility(View.GONE);
                        loadImage(img0View, commentInfo.imgUrls.get(0));
                    }
                }
            }
            // 3. 推荐的商品
            if (commentInfo.goodSpus == null || commentInfo.goodSpus.size() <= 0) {
                goodsLayout.setVisibility(View.GONE);
            } else {
                goodsLayout.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                // Joins the goods with a full-width comma and no trailing separator, e.g. [A, B,
                // C] becomes "A，B，C".
                for (int i = 0; i < commentInfo.goodSpus.size(); i++) {
                    sb.append(commentInfo.goodSpus.get(i));
                    if (i < commentInfo.goodSpus.size() - 1) {
                        sb.append("，");
                    }
                }
                goodsTv.setText(sb.toString());
            }
            // The order detail row appears only when the detail text is non-empty.
            if (TextHighlightUtils.isEmptyOrNullText(commentInfo.detail)) {
                orderDetailLayout.setVisibility(View.GONE);
            } else {
                orderDetailLayout.setVisibility(View.VISIBLE);
                orderDetailTv.setText(commentInfo.detail);
            }
            // Each bind sets a new listener that replaces the previous one. It opens the review
            // home page with the root view's context at the moment of the click.
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmRouterHelper.getInstance().buildMtfPage("user_comment/home").a(rootView.getContext());
                }
            });
        }

        /**
         * Maps the delivery rating to a label. Ratings 1 and 2 each have their own string, ratings
         * 3 to 5 share the lv3 string, and any other value, 0 included, gives "-".
         */
        private String scoreLabel(int logisticScore) {
            String label = "-";
            switch (logisticScore) {
                case 1:
                    // Resolved through the application context, so no view context is needed here.
                    label = AppEnv.getAppContext().getString(R.string.comment_score_lv1);
                    break;
                case 2:
                    label = AppEnv.getAppContext().getString(R.string.comment_score_lv2);
                    break;
                case 3:
                case 4:
                case 5:
                    label = AppEnv.getAppContext().getString(R.string.comment_score_lv3);
                    break;
            }
            return label;
        }

        /**
         * Loads the URL into the view center-cropped, skips the memory cache, and uses
         * ic_food_default as the placeholder.
         */
        private void loadImage(ImageView imageView, String url) {
            com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder config = ImageLoaderConfig.createConfig();
            config.context = imageView.getContext();
            com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder request = config.url(url);
            request.centerCrop = true;
            request.skipMemoryCache = true;
            request.placeholderResId = Paladin.trace(R.drawable.ic_food_default);
            request.into(imageView);
        }
    }
}
