/*
 * Renders a store business-info chat message as a card of four text fields. createView inflates
 * the card and createViewHolder wraps it in BusinessInfoHolder. The holder's bindMessage parses
 * the UTF-8 JSON payload through parseMessage4 into a GeneralBusinessInfoMsgBean and copies the
 * tip, delivery hours, delivery time and meal length into their text views.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.general.model.GeneralBusinessInfoMsgBean;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 营业信息
 */
public final class BusinessInfoMsgProvider extends BaseMessageProvider {


    @Override
    public final View createView(Context context, UIMessage message, ViewGroup root) {
        // With attachToRoot false, root only supplies layout params, and the inflated card is not
        // added to it here.
        return LayoutInflater.from(context).inflate(R.layout.retail_product_im_general_business_info_msg, root, false);
    }

    @Override
    public final BaseViewHolder2 createViewHolder(View view) {
        return new BusinessInfoHolder(view);
    }


    @Override
    public final Object parseMessage(GeneralMessage message) {
        return parseMessage4(message);
    }

    /**
     * A null message, a null payload, or any decoding or parsing exception gives null. The
     * exception is logged and swallowed, not rethrown.
     */
    public final GeneralBusinessInfoMsgBean parseMessage4(GeneralMessage message) {
        if (!(message == null || message.getData() == null)) {
            try {
                return JsonUtils2.fromJson(new String(message.getData(), "utf-8"), GeneralBusinessInfoMsgBean.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return null;
            }
        }
        return null;
    }

    private BusinessInfoHolder createHolder(View view) {
        return new BusinessInfoHolder(view);
    }

    /**
     * This is an inner class so that each bind can use the enclosing provider's parseMessage4.
     */
    public final class BusinessInfoHolder extends BaseViewHolder2 {
        public TextView businessTipView;
        public TextView deliveryHoursView;
        public TextView deliveryTimeView;
        public TextView mealLengthView;

        /**
         * The four text views are looked up once here, so each bind only sets text.
         */
        public BusinessInfoHolder(View view) {
            super(view);
            businessTipView = (TextView) view.findViewById(R.id.business_tip);
            deliveryHoursView = (TextView) view.findViewById(R.id.business_delivery_hours);
            deliveryTimeView = (TextView) view.findViewById(R.id.business_delivery_time);
            mealLengthView = (TextView) view.findViewById(R.id.business_meal_length);
        }

        @Override
        public final void bindMessage(GeneralMessage message) {
            GeneralBusinessInfoMsgBean bean = parseMessage4(message);
            // If any of bean, data or business is missing, the card is hidden.
            if (bean == null
                    || bean.data == null
                    || bean.data.business == null) {
                itemView.setVisibility(View.GONE);
            } else {
                GeneralBusinessInfoMsgBean.GeneralBusinessInfo businessInfo = bean.data.business;
                businessTipView.setText(businessInfo.businessTip);
                deliveryHoursView.setText(businessInfo.deliveryHours);
                deliveryTimeView.setText(businessInfo.deliveryTime);
                mealLengthView.setText(businessInfo.mealLength);
                // Holders are reused, so a card hidden by an earlier bind is made visible again
                // here.
                itemView.setVisibility(View.VISIBLE);
            }
        }
    }
}
