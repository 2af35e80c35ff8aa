/*
 * Message bean for a single coupon. Its payload class is CouponData rather than Data. Prices are
 * doubles while the ids are Strings.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralCouponMsgBean extends GeneralMsgTypeModel<GeneralCouponMsgBean.CouponData> {

    static {
        Paladin.record(5267753042525273473L);
    }

    @Keep
    public static class CouponData extends GeneralMsgTypeModel.Data {

        public String activityId;
        public double limitPrice;
        public String name; // 券名
        public double price;
        /**
         * A String here, while CouponModel in GeneralCouponInfoMsgBean stores poiId as a long.
         */
        public String poiId;
        public String couponDesc; //券提示
        /**
         * 券类型。
         * 1：门店券；
         * 2：商品券；
         * 3：品牌券
         */
        public int couponType;
        public String expireDate;  //有效期
        /**
         * A String, unlike the long couponId in CouponModel, so ids moved between the two beans
         * need converting.
         */
        public String couponId;   //券id
        // 下列字段一键领券加入券包专用
        public long userId;
    }


}
