/*
 * Message bean for a coupon list. Data holds a GeneralCouponInfo with a tip, a description and a
 * list of CouponModel entries, plus a String subType. Each entry's couponType uses the codes 1 to
 * 3, which TYPE_POI, TYPE_PRODUCT and TYPE_BRAND also name.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class GeneralCouponInfoMsgBean extends GeneralMsgTypeModel<GeneralCouponInfoMsgBean.Data> {

    /**
     * Type code declared for this kind. The inherited type field is not assigned from it in this
     * class.
     */
    public static final int TYPE = 123;
    static {
        Paladin.record(-1408905671825825490L);
    }
    @Keep
    public static class GeneralCouponInfo {
        public String couponTip;
        public String couponDesc;
        /**
         * Stays null when the payload has no list, so callers must null-check it as well as check
         * for an empty list.
         */
        public List<CouponModel> couponList;

    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public GeneralCouponInfo coupon;
        /**
         * Held as a String, while TYPE_POI and the codes below are ints, so any comparison needs a
         * conversion first.
         */
        public String subType;
    }

    @Keep
    public static class CouponModel {
        public String couponAmount;
        public String couponName;//券名
        public String couponTypeName; //券提示
        /**
         * 券类型。
         * 1：门店券；
         * 2：商品券；
         * 3：品牌券
         */
        public int couponType;
        public String validPeriod;  //有效期
        public int userCouponStatus;   //领券状态：1：未领取；2：已领取，3：未生效,4:库存不足
        public String restrictions; //限制条件
        /**
         * A long here, whereas GeneralCouponMsgBean.CouponData keeps couponId as a String.
         */
        public long couponId;   //券id
        public long poiId;
    }

    /**
     * Store-coupon code, matching couponType value 1.
     */
    public static final int TYPE_POI = 1;
    /**
     * 商品券埋点类型, 示例传data.subType
     */
    public static final int TYPE_PRODUCT = 2;
    /**
     * 品牌券埋点类型, 示例传data.subType
     */
    public static final int TYPE_BRAND = 3;
}
