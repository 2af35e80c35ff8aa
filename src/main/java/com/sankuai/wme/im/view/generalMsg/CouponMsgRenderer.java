/*
 * Renders a coupon card in an IM chat from a general message that carries UTF-8 JSON. createView2
 * inflates the card, caches its child views in a CouponViewHolder and sets that holder as the
 * root's tag. bindView2 decodes the payload with Gson into an IMCouponInfoItem and passes it to
 * the holder read back from the tag. Binding chooses a price layout or a discount layout by coupon
 * category, loads a rounded image, rebuilds the tag chips and shows the validity in whole days. It
 * then attaches one CouponClickListener to both the card and its tag row.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.im.utils.NumberFormatUtils;
import com.sankuai.wme.im.view.generalMsg.bean.IMCouponInfoItem;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class CouponMsgRenderer implements MessageViewFactory {

    /**
     * Seconds in one day (24 × 3600). valid_time is integer-divided by it, so 259200 seconds shows
     * 3 days and 200000 seconds shows 2.
     */
    public static final int SECONDS_PER_DAY = 86400;

    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        CouponViewHolder holder = new CouponViewHolder();
        View rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout
                .layout_im_chat_coupon_card), parent, false);
        holder.rootView = rootView;
        holder.couponImageView = (ImageView) rootView.findViewById(R.id.iv_coupon_image);
        holder.titleTv = (TextView) rootView.findViewById(R.id.tv_coupon_title);
        holder.tagsLayout = (LinearLayout) rootView.findViewById(R.id.ll_coupon_tags);
        holder.validTimeTv = (TextView) rootView.findViewById(R.id.tv_coupon_valid);
        holder.discountLayout = (LinearLayout) rootView.findViewById(R.id.ll_promotion_discount);
        holder.discountTv = (TextView) rootView.findViewById(R.id.tv_promotion_discount);
        holder.priceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_promotion_price);
        holder.priceTv = (TextView) rootView.findViewById(R.id.tv_promotion_price);
        holder.limitPriceTv = (TextView) rootView.findViewById(R.id.tv_promotion_limit_price);
        // bindView2 reads the holder back from this tag, so only views created here can be bound.
        rootView.setTag(holder);
        return rootView;
    }

    @Override
    public void bindView2(View view, UIMessage<GeneralMessage> message) {
        // Null or non-GeneralMessage input leaves the view unchanged.
        if (message == null || !(message.getRawMsg() instanceof GeneralMessage)) {
            return;
        }
        IMCouponInfoItem couponItem = parseCoupon(message.getRawMsg());
        ((CouponViewHolder) view.getTag()).bindItem(couponItem);
    }

    /**
     * Decodes the bytes as UTF-8 JSON into IMCouponInfoItem. It returns null when there is no
     * data, and on any failure it logs the error and returns null.
     */
    private IMCouponInfoItem parseCoupon(GeneralMessage generalMessage) {
        if (generalMessage == null || generalMessage.getData() == null) {
            return null;
        }
        try {
            String contentJson = new String(generalMessage.getData(), "utf-8");
            return new Gson().fromJson(contentJson, IMCouponInfoItem.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    static final class CouponViewHolder {
        public View rootView;

        public ImageView couponImageView;

        public TextView titleTv;

        public LinearLayout tagsLayout;

        public TextView validTimeTv;

        public LinearLayout discountLayout;
        public TextView discountTv;

        public RelativeLayout priceLayout;
        public TextView priceTv;
        public TextView limitPriceTv;

        /**
         * Inflates the coupon layout and fills this holder's own fields, tagging the root with
         * this holder.
         */
        private View inflate(Context context, ViewGroup parent) {
            rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout
                    .layout_im_chat_coupon_card), parent, false);
            couponImageView = (ImageView) rootView.findViewById(R.id.iv_coupon_image);
            titleTv = (TextView) rootView.findViewById(R.id.tv_coupon_title);
            tagsLayout = (LinearLayout) rootView.findViewById(R.id.ll_coupon_tags);
            validTimeTv = (TextView) rootView.findViewById(R.id.tv_coupon_valid);
            discountLayout = (LinearLayout) rootView.findViewById(R.id.ll_promotion_discount);
            discountTv = (TextView) rootView.findViewById(R.id.tv_promotion_discount);
            priceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_promotion_price);
            priceTv = (TextView) rootView.findViewById(R.id.tv_promotion_price);
            limitPriceTv = (TextView) rootView.findViewById(R.id.tv_promotion_limit_price);
            rootView.setTag(this);
            return rootView;
        }

        /**
         * Returns early on a null item or null data, so the views keep their earlier content.
         */
        private void bindItem(IMCouponInfoItem item) {
            if (item == null || item.data == null) {
                return;
            }
            IMCouponInfoItem.CouponInfo couponInfo = item.data;
            String couponImageUrl = "";
            // Category 1 is shown as an amount off with its minimum spend, and category 2 as a
            // discount. For any other category neither layout changes and the image URL stays
            // empty.
            if (couponInfo.category == 1) {
                couponImageUrl = couponInfo.poi_img_url;
                priceLayout.setVisibility(View.VISIBLE);
                discountLayout.setVisibility(View.GONE);
                priceTv.setText(NumberFormatUtils.formatMoney(couponInfo.promotion));
                limitPriceTv.setText(TextResources.getFormattedString(R.string.im_coupon_limit_price, NumberFormatUtils.formatMoney(couponInfo.limit_price)));
            } else if (couponInfo.category == 2) { //折扣券
                couponImageUrl = couponInfo.sku_img_url;
                priceLayout.setVisibility(View.GONE);
                discountLayout.setVisibility(View.VISIBLE);
                // formatMoney receives promotion divided by 10, e.g. 85 gives 8.5.
                discountTv.setText(NumberFormatUtils.formatMoney(couponInfo.promotion / 10d));
            }
            //展示图片
            com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder imageRequest = ImageLoaderConfig.createConfig().url(couponImageUrl);
            imageRequest.centerCrop = true;
            // errorResId is the drawable shown if the image fails to load.
            imageRequest.errorResId = Paladin.trace(R.drawable.img_defalut);
            // The image is cropped with rounded corners by RoundAndCenterCropTransform(4) and
            // requested at 120 by 120.
            imageRequest.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(4)}).size(120, 120).into(couponImageView);
            //展示标题
            titleTv.setText(couponInfo.title);
            //展示标签
            tagsLayout.removeAllViews();
            // The row was cleared just above, so a recycled card shows only this coupon's tags;
            // each tag inflates its own TextView with no parent.
            for (String tag: couponInfo.tags) {
                TextView tagView = (TextView) LayoutInflater.from(rootView.getContext())
                        .inflate(Paladin.trace(R.layout.layout_im_chat_coupon_tag), null);
                tagView.setText(tag);
                tagsLayout.addView(tagView);
                // The params are read after addView, which gives a view inflated without a parent
                // default LinearLayout.LayoutParams; before that call they would be null. Each
                // chip then gets a 4dp right margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams(); //margin-right=4dp
                layoutParams.rightMargin = DisplayUtil2.dpToPx(4F);
                tagView.setLayoutParams(layoutParams);
            }

            //展示有效期限
            validTimeTv.setText(TextResources.getFormattedString(R.string.im_coupon_valid_time, couponInfo.valid_time / (long) SECONDS_PER_DAY));
            // One listener instance serves both the card and the tag row, so a tap on either opens
            // the same coupon.
            CouponClickListener listener = new CouponClickListener(this, couponInfo);
            rootView.setOnClickListener(listener);
            tagsLayout.setOnClickListener(listener);
        }
    }
}
