/*
 * Renders a store discount-activity chat message as a card. createView inflates the card,
 * createViewHolder wraps it in ActivityInfoHolder, and bindMessage fills it. bindMessage reads the
 * message's UTF-8 JSON payload through parseMessage3 into a GeneralPoiDiscountInfoMsgBean, sets
 * the tip and description, and rebuilds one row per activity, each row with an icon chosen from
 * the activity's type code.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.general.model.GeneralPoiDiscountInfoMsgBean;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 营销活动信息
 */
public final class ActivityInfoMsgProvider extends BaseMessageProvider {

    @Override
    public final View createView(Context context, UIMessage message, ViewGroup root) {
        // With attachToRoot false, the card's layout params are resolved against root, but the
        // view is not added to it here.
        return LayoutInflater.from(context).inflate(R.layout.retail_product_im_general_activity_info_msg, root, false);
    }

    @Override
    public final BaseViewHolder2 createViewHolder(View view) {
        return new ActivityInfoHolder(view);
    }

    @Override
    public final Object parseMessage(GeneralMessage message) {
        return parseMessage3(message);
    }

    /**
     * A null message, a null payload, or any decoding or parsing exception yields null. The
     * exception is logged rather than thrown, so callers treat null as nothing to show.
     */
    public final GeneralPoiDiscountInfoMsgBean parseMessage3(GeneralMessage message) {
        if (!(message == null || message.getData() == null)) {
            try {
                return JsonUtils2.fromJson(new String(message.getData(), "utf-8"), GeneralPoiDiscountInfoMsgBean.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return null;
            }
        }
        return null;
    }

    private ActivityInfoHolder createHolder(View view) {
        return new ActivityInfoHolder(view);
    }

    /**
     * This is an inner class so that bindMessage can call the enclosing provider's parseMessage3.
     */
    public final class ActivityInfoHolder extends BaseViewHolder2 {
        public TextView descView;
        public TextView tipView;
        public LinearLayout activityListLayout;

        public ActivityInfoHolder(View view) {
            super(view);
            descView = (TextView) view.findViewById(R.id.activity_desc);
            tipView = (TextView) view.findViewById(R.id.activity_tips);
            activityListLayout = (LinearLayout) view.findViewById(R.id.activity_list);
        }

        @Override
        public final void bindMessage(GeneralMessage message) {
            // The payload is parsed again on every bind rather than cached, so the holder keeps no
            // per-message state.
            GeneralPoiDiscountInfoMsgBean bean = parseMessage3(message);
            if (bean == null
                    || bean.data == null
                    || bean.data.activity == null) {
                // If the bean, its data or the activity is missing, the whole card is hidden
                // instead of showing empty text.
                itemView.setVisibility(View.GONE);
            } else {
                GeneralPoiDiscountInfoMsgBean.GeneralPoiDiscount generalPoiDiscount = bean.data.activity;
                // Holders are reused across messages, so rows from the previous bind are cleared
                // first; otherwise rows would pile up.
                activityListLayout.removeAllViews();
                tipView.setText(generalPoiDiscount.activityTip);
                descView.setText(generalPoiDiscount.activityDesc);

                // The local itemView is the new row and shadows the holder's root view only inside
                // this loop.
                for (GeneralPoiDiscountInfoMsgBean.ActivityModel activity : generalPoiDiscount.activityList) {
                    View itemView = LayoutInflater.from(activityListLayout.getContext())
                            .inflate(R.layout.retail_product_im_general_activity_item, activityListLayout, false);
                    TextView activityDesc = (TextView) itemView.findViewById(R.id.activity_item_desc);
                    ImageView activityIcon = (ImageView) itemView.findViewById(R.id.activity_item_icon);
                    activityIcon.setImageResource(iconForActivityType(activity.activityType));
                    activityDesc.setText(activity.activityDesc);
                    activityListLayout.addView(itemView);
                }
                // Outside the loop, itemView is the holder's root again, shown in case an earlier
                // bind hid it.
                itemView.setVisibility(View.VISIBLE);
            }
        }

        @DrawableRes
        private int iconForActivityType(int type) {
            // Codes 1 to 6 each pick a drawable, with 5 and 6 sharing one. Any other code, such as
            // 0 or 7, falls through to the same icon as type 3.
            switch (type) {
                case 1:
                    return R.drawable.retail_im_icon_manjian;
                case 2:
                    return R.drawable.retail_im_icon_zhekou;
                case 3:
                    return R.drawable.retail_im_icon_quan;
                case 4:
                    return R.drawable.retail_im_icon_lijian;
                case 5:
                    return R.drawable.retail_im_icon_maizeng;
                case 6:
                    return R.drawable.retail_im_icon_maizeng;
                default:
                    break;
            }
            return R.drawable.retail_im_icon_quan;
        }
    }
}
