/*
 * Shows a recommendation card, with the message bytes decoded as UTF-8 JSON into a
 * GeneralIMRecommendMsgBean whose product section supplies a title, a tip and a list of SPU
 * entries. createView inflates the card, createViewHolder wraps it in a RecommendHolder, and
 * bindMessage parses the message, fills the header and calls populateProducts to rebuild the
 * product rows. The holder's expanded flag is shared by bindMessage, the see-more click and
 * populateProducts, and decides whether the list is cut to MAX_SHOWN_PRODUCTS rows. Tapping a row
 * opens that SPU's jump link.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.im.general.model.GeneralIMRecommendMsgBean;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Recommendation card with a product list; at most three products are shown until "see more" is tapped.
 */
public final class RecommendMsgFactory extends BaseMessageProvider {

    /**
     * Row limit while collapsed; a list of this size or smaller never shows the see-more view.
     */
    public static final int MAX_SHOWN_PRODUCTS = 3;

    static {
        Paladin.record(8203043500048411361L);
    }

    @Override
    public final BaseViewHolder2 createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    public final Object parseMessage(GeneralMessage originalMessage) {
        return parseMessageBean(originalMessage);
    }

    @Override
    public final View createView(Context context, UIMessage uiMessage, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_recommend_info_msg), viewGroup, false);
    }

    private RecommendHolder createHolder(View itemView) {
        return new RecommendHolder(itemView);
    }


    /**
     * Null comes back for a missing message or payload and for any exception while decoding or
     * parsing, which is only logged.
     */
    public final GeneralIMRecommendMsgBean parseMessageBean(GeneralMessage originalMessage) {
        if (originalMessage == null || originalMessage.getData() == null) {
            return null;
        }
        try {
            String text = new String(originalMessage.getData(), StandardCharsets.UTF_8);
            return JsonUtils2.fromJson(text, GeneralIMRecommendMsgBean.class);
        } catch (Exception ignore) {
            AppLogger.logThrowableWithTag(ignore);
            return null;
        }
    }

    public final class RecommendHolder extends BaseViewHolder2 {

        public TextView titleView;
        public TextView tipView;
        public LinearLayout productListLayout;

        public View seeMoreView;

        /**
         * Set by the see-more click; bindMessage resets it so each bind starts collapsed.
         */
        public boolean expanded = false;

        public RecommendHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.im_recommend_card_title);
            tipView = itemView.findViewById(R.id.im_recommend_card_tip);
            productListLayout = itemView.findViewById(R.id.im_recommend_product_list);
            seeMoreView = itemView.findViewById(R.id.im_recommend_see_more_view);
        }

        /**
         * Builds one fresh row per SPU, inflated against productListLayout only for its layout
         * params; the caller adds it to the list.
         */
        private View createProductView(final GeneralIMRecommendMsgBean.SPUModel spu) {

            View view = LayoutInflater.from(productListLayout.getContext()).inflate(Paladin.trace(R.layout.retail_product_im_general_recommend_product_item), productListLayout, false);

            TextView titleText = view.findViewById(R.id.product_item_title);
            ImageView picView = view.findViewById(R.id.product_item_pic);
            TextView priceText = view.findViewById(R.id.product_item_price);
            TextView originPriceText = view.findViewById(R.id.product_item_origin_price);
            TextView countText = view.findViewById(R.id.product_item_count);
            ImageView hintView = view.findViewById(R.id.product_item_hint);

            titleText.setText(spu.spuName);


            // The picture is center-cropped with rounded corners, and a default drawable is shown
            // if loading fails.
            ImageRequestBuilder builder = ImageLoaderConfig.createConfig().url(spu.spuPic);
            builder.load = true;
            builder.failedResId = Paladin.trace(R.drawable.img_defalut);
            builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(6)}).into(picView);

            priceText.setText(spu.spuAmount);
            // The original price shows only when present; the strike-through flag is OR-ed into
            // the paint's existing flags so the others are kept, and the text goes through a
            // format string resource.
            if (!TextUtils.isEmpty(spu.spuOriginalAmount)) {
                originPriceText.setVisibility(View.VISIBLE);
                originPriceText.getPaint().setFlags(originPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originPriceText.setText(String.format(TextResources.getString(R.string.retail_im_product_origin_price), spu.spuOriginalAmount));
            } else {
                originPriceText.setVisibility(View.GONE);
            }


            countText.setText("月售 " + spu.monthlySale);

            // The listener captures spu, so each row opens its own link through the router.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RetailRouter.openWebPage(v.getContext(), spu.jumpLink);
                }
            });

            // The hint icon shows only with a non-empty amountTip, and tapping it toasts that tip.
            if (TextUtils.isEmpty(spu.amountTip)) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
                hintView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ToastUtils2.showToast(spu.amountTip);
                    }
                });
            }

            return view;
        }


        @Override
        public final void bindMessage(GeneralMessage originalMessage) {

            // The message is parsed again on every bind; a null bean, data or product section, or
            // an empty SPU list, hides the item, and the VISIBLE at the end restores it on reuse.
            GeneralIMRecommendMsgBean bean = parseMessageBean(originalMessage);

            if (bean == null || bean.data == null || bean.data.products == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            final GeneralIMRecommendMsgBean.GeneralProductsInfo productsInfo = bean.data.products;

            if (productsInfo.spuList == null || productsInfo.spuList.size() == 0) {
                itemView.setVisibility(View.GONE);
                return;
            }

            // A null title or tip becomes an empty string, so a reused holder never keeps the
            // previous card's text.
            String title = bean.data.products.productsRecommendTitle == null ? "" : bean.data.products.productsRecommendTitle;
            String tip = bean.data.products.productsRecommendTip == null ? "" : bean.data.products.productsRecommendTip;

            titleView.setText(title);
            tipView.setText(tip);

            // Resetting before populateProducts matters: a holder reused after an expanded card
            // would otherwise show the full list and no see-more view.
            expanded = false;
            boolean needShowSeeMore = populateProducts(productsInfo);

            seeMoreView.setVisibility(needShowSeeMore ? View.VISIBLE : View.GONE);
            // A new listener replaces the one from an earlier bind and captures this bind's
            // productsInfo. Example: with five SPUs the bind shows three rows and see-more; a tap
            // hides see-more, sets expanded and repopulates all five. Its return value is ignored
            // since it is false once expanded.
            seeMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    seeMoreView.setVisibility(View.GONE);
                    if (expanded) {
                        return;
                    }
                    expanded = true;
                    populateProducts(productsInfo);
                }
            });

            itemView.setVisibility(View.VISIBLE);
        }

        private boolean populateProducts(final GeneralIMRecommendMsgBean.GeneralProductsInfo productsInfo) {
            // All rows are removed first, so each call rebuilds the list instead of appending to
            // it.
            this.productListLayout.removeAllViews();

            List<GeneralIMRecommendMsgBean.SPUModel> spuModels = productsInfo.spuList;

            // Example: five entries while collapsed give true and subList(0, 3), a view of the
            // first three; three entries, or any count once expanded, give false and the whole
            // list.
            boolean seeMoreEnabled = spuModels.size() > MAX_SHOWN_PRODUCTS && !expanded;

            List<GeneralIMRecommendMsgBean.SPUModel> models = seeMoreEnabled
                    ? spuModels.subList(0, MAX_SHOWN_PRODUCTS) : spuModels;

            for (GeneralIMRecommendMsgBean.SPUModel model : models) {
                View productView = createProductView(model);
                this.productListLayout.addView(productView);
            }

            this.productListLayout.setVisibility(View.VISIBLE);

            // The result tells bindMessage whether to show the see-more view.
            return seeMoreEnabled;
        }
    }
}
