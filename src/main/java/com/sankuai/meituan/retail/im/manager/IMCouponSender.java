/*
 * Sends a coupon as a single IM message: the caller's coupon data gets the current store's id, is
 * wrapped in a bean of type 104, serialized to UTF-8 JSON and handed to the IM UI manager. One
 * instance is shared through a holder class, and any exception is reported and not thrown.
 */
package com.sankuai.meituan.retail.im.manager;

import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.nio.charset.StandardCharsets;

public final class IMCouponSender {

    private IMCouponSender() {
    }

    /**
     * The JVM creates INSTANCE once, when this holder class is first initialized, which happens on
     * the first getInstance call.
     */
    private static final class SingletonHolder {
        public static final IMCouponSender INSTANCE = new IMCouponSender();

        public static IMCouponSender getInstance() {
            return INSTANCE;
        }
    }

    public static IMCouponSender getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A null couponData sends nothing and reports nothing.
     */
    public void sendCoupon(GeneralCouponMsgBean.CouponData couponData) {
        try {
            if (couponData != null) {
                // This writes into the caller's object, so the caller's couponData keeps the store
                // id after the call.
                couponData.poiId = RestaurantManager.getWmPoiId();
                GeneralCouponMsgBean couponMessage = new GeneralCouponMsgBean();
                // The bean type and the general message type passed below are both 104, so a
                // change to one must be made to the other.
                couponMessage.type = 104;
                couponMessage.data = couponData;
                GeneralMessage builds = IMKitMessageUtils.createGeneralMessage(
                        JsonUtils2.toJson(couponMessage).getBytes(StandardCharsets.UTF_8),
                        104);
                IMUIManager.getInstance().sendSimpleMessage(builds, false);
            }
        } catch (Exception e) {
            // Serialization or send failures end here, so the caller gets no return value or
            // exception to tell success from failure.
            AppLogger.failFastException(e);
        }
    }

}
