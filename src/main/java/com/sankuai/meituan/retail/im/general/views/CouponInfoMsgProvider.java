/*
 * Renders a coupon-info chat message. The provider inflates the message layout and wraps it in a
 * CouponInfoViewHolder. Both parseMessage and the holder's bindMessage decode the message bytes as
 * UTF-8 JSON into a GeneralCouponInfoMsgBean through parseCouponInfo. Binding sets the title and
 * description, then inflates one row per coupon into the list container. A missing bean, data or
 * coupon hides the whole message view.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponInfoMsgBean;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * @Description: 优惠券消息
 */
public final class CouponInfoMsgProvider extends BaseMessageProvider {

    static {
        Paladin.record(9124792396151374669L);
    }

    @Override
    public final BaseMessageProvider.BaseViewHolder2 createViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public final Object parseMessage(final GeneralMessage message) {
        return parseCouponInfo(message);
    }

    @Override
    public final View createView(final Context context, final UIMessage uiMessage, final ViewGroup parent) {
        // Inflated with attachToRoot false, so the view gets layout params from parent but is not
        // added to it here.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_coupon_info_msg), parent, false);
    }

    private CouponInfoViewHolder createHolder(View view) {
        return new CouponInfoViewHolder(view);
    }

    /**
     * Returns null instead of throwing when the message or its payload is null, or when decoding
     * or JSON parsing fails; the exception is only logged, so callers must read null as nothing to
     * show.
     */
    public final GeneralCouponInfoMsgBean parseCouponInfo(final GeneralMessage message) {
        // 解析优惠券消息
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            // 解析内容
            return JsonUtils2.fromJson(new String(message.getData(), "utf-8"), GeneralCouponInfoMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    /**
     * The three views are looked up once per holder; bindMessage clears the coupon rows before
     * adding new ones, so binding the same holder again does not stack old rows.
     */
    public final class CouponInfoViewHolder extends BaseMessageProvider.BaseViewHolder2 {

        public TextView tipsView;   // 标题
        public TextView descView;   // 描述
        public LinearLayout listView; // 列表

        public CouponInfoViewHolder(View itemView) {
            super(itemView);

            tipsView = itemView.findViewById(R.id.coupon_tips);
            descView = itemView.findViewById(R.id.coupon_desc);
            listView = itemView.findViewById(R.id.coupon_list);
        }

        @Override
        public final void bindMessage(GeneralMessage message) {
            // The payload is parsed again on each bind.
            GeneralCouponInfoMsgBean generalCouponInfoMsgBean = parseCouponInfo(message);
            if (generalCouponInfoMsgBean == null
                    || generalCouponInfoMsgBean.data == null
                    || generalCouponInfoMsgBean.data.coupon == null) {
                // Hiding the view keeps it from showing the text and rows left over from an
                // earlier bind.
                itemView.setVisibility(View.GONE);
                return;
            }

            final GeneralCouponInfoMsgBean.GeneralCouponInfo couponInfo = generalCouponInfoMsgBean.data.coupon;

            // 重置
            listView.removeAllViews();

            // 设置标题和描述
            tipsView.setText(couponInfo.couponTip);
            descView.setText(couponInfo.couponDesc);

            // 构建优惠券列表
            for (GeneralCouponInfoMsgBean.CouponModel couponModel : couponInfo.couponList) {
                // Inside the loop this local itemView shadows the holder's itemView; once the loop
                // ends, the name again means the holder's root, which is the view made visible.
                // Each row is inflated against listView for its layout params but added explicitly
                // below.
                View itemView = LayoutInflater.from(listView.getContext()).inflate(Paladin.trace(R.layout.retail_product_im_general_coupon_item), listView, false);
                TextView itemDesc = itemView.findViewById(R.id.coupon_item_desc);
                TextView itemType = itemView.findViewById(R.id.coupon_item_type);
                TextView itemValue = itemView.findViewById(R.id.coupon_item_value);
                TextView itemCondition = itemView.findViewById(R.id.coupon_item_condition);
                TextView itemDate = itemView.findViewById(R.id.coupon_item_date);

                itemDesc.setText(couponModel.couponName);
                // The numeric type is shown as a label, e.g. 3 becomes the brand-coupon label.
                itemType.setText(couponTypeName(couponModel.couponType));
                itemValue.setText(couponModel.couponAmount);
                itemCondition.setText(couponModel.restrictions);
                itemDate.setText(couponModel.validPeriod);

                listView.addView(itemView);
            }

            // 设置为可见
            itemView.setVisibility(View.VISIBLE);

        }

        /**
         * Maps 2 to the product-coupon label and 3 to the brand-coupon label; every other value,
         * including 0 or 1, falls back to the merchant-coupon label.
         */
        private String couponTypeName(final int couponType) {
            switch (couponType) {
                case 2:
                    return "商品券";
                case 3:
                    return "品牌券";
                default:
                    return "商家券";
            }
        }
    }
}
