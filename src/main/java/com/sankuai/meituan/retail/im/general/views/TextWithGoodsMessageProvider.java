/*
 * Renders a general IM message whose payload is a JSON list of text rows and product cards.
 * bindMessage decodes the message bytes as UTF-8 JSON through parseTextWithGoodsBean and hides the
 * whole row when parsing fails or the list is empty. Otherwise it hands the list to
 * renderProducts, which rebuilds the LinearLayout from scratch using createProductItem for each
 * entry. At most MAX_VISIBLE_PRODUCTS entries show until the see-more view is tapped. The holder's
 * expanded flag records that tap, so the next render shows every entry.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.im.general.model.GeneralIMTextWithGoodsMsgBean;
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

import javax.annotation.Nullable;

/**
 * im卡片外商品
 */

public final class TextWithGoodsMessageProvider
        extends BaseMessageProvider<TextWithGoodsMessageProvider.TextWithGoodsViewHolder, GeneralIMTextWithGoodsMsgBean> {

    /**
     * The number of list entries rendered before expanding. A list of 6 renders entries 0 to 3 and
     * shows the see-more view.
     */
    public static final int MAX_VISIBLE_PRODUCTS = 4;

    @Nullable
    public GeneralIMTextWithGoodsMsgBean parseTextWithGoodsBean(GeneralMessage message) {
        GeneralIMTextWithGoodsMsgBean bean = null;
        if (message != null && message.getData() != null) {
            String json = new String(message.getData(), StandardCharsets.UTF_8);
            try {
                bean = JsonUtils2.fromJson(json, GeneralIMTextWithGoodsMsgBean.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return bean;
    }

    public final class TextWithGoodsViewHolder extends BaseViewHolder2 {

        public LinearLayout productList;
        public View seeMoreView;
        /**
         * Whether the see-more tap has happened for the message currently bound. bindMessage sets
         * it back to false.
         */
        public boolean expanded = false;

        /**
         * Both views are looked up once here. renderProducts and bindMessage call methods on them
         * without null checks, so the inflated layout has to contain these ids.
         */
        public TextWithGoodsViewHolder(View view) {
            super(view);
            productList = view.findViewById(R.id.im_recommend_product_list);
            seeMoreView = view.findViewById(R.id.im_recommend_see_more_view);
        }

        /**
         * Builds one row: contentType 2 gives a product card and 1 gives a text row. A null
         * content or any other type returns null, and the caller skips that entry. isFirst decides
         * whether the row gets a top gap.
         */
        private View createProductItem(GeneralIMTextWithGoodsMsgBean.GeneralTextWithGoodsInfo info, boolean isFirst) {
            if (info.content == null) {
                return null;
            }
            View goodsView = null;
            // goods card
            if (info.contentType == 2) {
                goodsView = LayoutInflater.from(productList.getContext()).inflate(R.layout.retail_product_im_general_recommend_product_item, productList, false);
                // The inflated row's params are replaced so it spans the full width and gets a top
                // margin of 0 when it is the first row and 20dp otherwise.
                ConstraintLayout.LayoutParams itemLP = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                itemLP.setMargins(0, isFirst ? 0 : ViewUtils2.dpToPx(20f), 0, 0);
                goodsView.setLayoutParams(itemLP);
                TextView title = goodsView.findViewById(R.id.product_item_title);
                ImageView pic = goodsView.findViewById(R.id.product_item_pic);
                TextView price = goodsView.findViewById(R.id.product_item_price);
                TextView originPrice = goodsView.findViewById(R.id.product_item_origin_price);
                TextView count = goodsView.findViewById(R.id.product_item_count);
                ImageView hint = goodsView.findViewById(R.id.product_item_hint);

                title.setText(info.content.spuName);

                ImageConfig.Builder picBuilder = ImageLoaderConfig.createConfig()
                        .load(info.content.spuPic);
                picBuilder.asBitmap = true;
                picBuilder.placeholder = R.drawable.img_defalut;
                // Loads spuPic as a bitmap through RoundAndCenterCropTransform(6), showing
                // img_defalut until the image arrives.
                picBuilder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(6)}).into(pic);

                price.setText(info.content.spuAmount);
                // The original price is shown struck through only when it is non-empty, and is
                // hidden otherwise.
                if (!TextUtils.isEmpty(info.content.spuOriginalAmount)) {
                    originPrice.setVisibility(View.VISIBLE);
                    // OR-ing the flag adds strike-through while keeping the paint's other flags.
                    originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    originPrice.setText(String.format(TextResources.getString13(R.string.retail_im_product_origin_price), info.content.spuOriginalAmount));
                } else {
                    originPrice.setVisibility(View.GONE);
                }
                String monthlySaleFormat = "月售 %s";
                count.setText(String.format(monthlySaleFormat, info.content.monthlySale));

                goodsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own info, so every card opens its own
                        // jumpLink through RetailRouter.
                        RetailRouter.openWebPage(v.getContext(), info.content.jumpLink);
                    }
                });

                // With no amountTip the hint icon is hidden and gets no listener. Otherwise
                // tapping it shows the tip as a toast.
                if (TextUtils.isEmpty(info.content.amountTip)) {
                    hint.setVisibility(View.GONE);
                } else {
                    hint.setVisibility(View.VISIBLE);
                    hint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils2.showToast(info.content.amountTip);
                        }
                    });
                }
            } else if (info.contentType == 1) {
                // plain text item
                goodsView = LayoutInflater.from(productList.getContext()).inflate(R.layout.retail_product_im_general_text_with_goods_text_item, productList, false);
                ConstraintLayout.LayoutParams itemLP = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                itemLP.setMargins(0, isFirst ? 0 : ViewUtils2.dpToPx(20f), 0, 0);
                goodsView.setLayoutParams(itemLP);
                TextView content = goodsView.findViewById(R.id.product_item_content);
                content.setText(info.content.text);
            }
            return goodsView;
        }

        @Override
        public void bindMessage(GeneralMessage message) {
            GeneralIMTextWithGoodsMsgBean bean = parseTextWithGoodsBean(message);
            // Any missing level of the parsed data, or an empty list, hides the whole message row
            // and returns before anything is rendered.
            if (bean == null || bean.data == null || bean.data.list == null || bean.data.list.size() == 0) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // Starts every bind collapsed, so a holder reused for a new message does not inherit
            // an earlier expansion.
            expanded = false;
            boolean needShowSeeMore = renderProducts(bean.data.list);
            seeMoreView.setVisibility(needShowSeeMore ? View.VISIBLE : View.GONE);
            // The first tap hides see-more and re-renders with expanded set, which lifts the
            // four-entry cut. The early return stops later taps from rendering again.
            seeMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMoreView.setVisibility(View.GONE);
                    if (expanded) {
                        return;
                    }
                    expanded = true;
                    renderProducts(bean.data.list);
                }
            });
            // Shows the row again, since an earlier bind with empty data may have hidden it.
            itemView.setVisibility(View.VISIBLE);
        }

        /**
         * Returns true when entries were cut off, and bindMessage uses that to show see-more. For
         * 7 entries it first renders entries 0 to 3 and returns true; after expanding it renders
         * all 7 and returns false. The cut counts list entries, not rows, so entries that
         * createProductItem skips still use up the four places.
         */
        private boolean renderProducts(List<GeneralIMTextWithGoodsMsgBean.GeneralTextWithGoodsInfo> list) {
            // Clearing first means the expanded render replaces the collapsed rows instead of
            // adding to them.
            productList.removeAllViews();
            // expanded is cleared on each bind. Once the current message has expanded, later
            // renders show the full list.
            boolean hiddenMore = list.size() > MAX_VISIBLE_PRODUCTS && !expanded;
            if (hiddenMore) {
                // subList returns a view of the list and leaves the bean's full list unchanged, so
                // the later expanded render still sees every entry.
                list = list.subList(0, MAX_VISIBLE_PRODUCTS);
            }
            boolean first = true;
            for (GeneralIMTextWithGoodsMsgBean.GeneralTextWithGoodsInfo im : list) {
                View itemView = createProductItem(im, first);
                if (itemView != null) {
                    productList.addView(itemView);
                    // first is cleared only once a row has been added, so the first visible row
                    // never gets the 20dp top gap.
                    first = false;
                }
            }
            productList.setVisibility(View.VISIBLE);
            return hiddenMore;
        }
    }

    @Override
    public View createView(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.retail_product_im_general_text_with_goods_item, parent, false);
    }

    @Override
    public TextWithGoodsViewHolder createViewHolder(View view) {
        return new TextWithGoodsViewHolder(view);
    }

    @Nullable
    @Override
    public GeneralIMTextWithGoodsMsgBean parseMessage(GeneralMessage data) {
        return parseTextWithGoodsBean(data);
    }
}
