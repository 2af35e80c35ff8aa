/*
 * Describes one refund request on an order as the merchant sees it: status, which buttons to show,
 * amounts, deadlines, texts, pictures and the refunded items. The boolean helpers turn raw integer
 * codes into the questions callers ask, such as whether a button is hidden, whether this is a
 * weight refund, or which phf refund stage applies. The nested RefundPicture and
 * RefundFoodItemInfo carry per-picture and per-item data. REFUND_STATUS_DEF lets lint restrict
 * annotated ints to the status constants.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public class RefundInfo implements Serializable {
    static {
        Paladin.record(5462243831797487030L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 532807597467079158L;

    // refundStatus
    public static final int REFUND_STATUS_OTHER = 0;
    public static final int REFUND_STATUS_REJECT = 1;
    public static final int REFUND_STATUS_APPLY = 2;
    public static final int REFUND_STATUS_APPEAL = 3;
    public static final int REFUND_STATUS_MORE = -1;

    /**
     * These repeat the REFUND_STATUS_ values 1, 2, 3 and -1 under other names, so comparing
     * refundStatus against either set gives the same result.
     */
    public static final int REJECT_REFUND_STATUS = 1;
    public static final int APPLY_REFUND_STATUS = 2;
    /**
     * 商家申诉退款中
     */
    public static final int APPEAL_REFUND_STATUS = 3;
    /**
     * 展开更多商品
     */
    public static final int SHOW_MORE_STATUS = -1;
    /**
     * HIDE_BTN is the value of agreeBtn or rejectBtn that hides the button. DEFAULT_STATUS equals
     * REFUND_STATUS_OTHER, and 0 is also what refundStatus holds when the JSON omits it.
     */
    public static final int HIDE_BTN = 0;
    public static final int DEFAULT_STATUS = 0;

    public int agreeBtn;       // 1:同意按钮展示,0:不展示
    public int rejectBtn;      // 1:拒绝按钮展示,0:不展示
    public int refundStatus;
    public long time;          // 申请退款时间
    public String title;
    public String reason;      //商家由于xxx拒绝了xxx退款
    public double money;
    public String priceRule;
    public long refundDeadlineTime;         // 退款截止时间
    public String preResponsibilityButton;          // 我有责任按钮文字
    public String preConfirmResponsibilityReason;      // 我有责任原因样式
    public String rejectRefundRemind;   // 拒接退款提醒文本
    public String titleDescription;  // 收起展示说明
    public String mergeRefundCycleIndex; // 合并退款第几轮申请
    /**
     * Pinning the JSON key with SerializedName means renaming the Java field does not change which
     * key is read.
     */
    @SerializedName("reasonLabel")
    public String reasonLabel;
    @SerializedName("refundSuggestions") public RefundSuggestion refundSuggestions;     // 拒绝申诉推荐弹框
    public int refundType;             // 退款类型，0:全量商品退款申请，1：称重商品退款申请
    public GiftCardPayInfo giftCardPayInfo;   //第三方礼品卡信息
    public List<RefundFoodItemInfo> refundFoodItemInfolist;
    public List<RefundPicture> pictures;
    public String richTextSuffix; // 与titleDescription一起构成右上角文本
    /**
     * The codes 1 and 2 are read by the two isCompletePhfRefund helpers below. Any other value,
     * including the default 0, makes both return false.
     */
    @SerializedName("phfRefundType")
    public int phfRefundType;
    @SerializedName("phfAgreeRefundContent")
    public String phfAgreeRefundContent;
    @SerializedName("phfOperationContent")
    public String phfOperationContent;

    public List<String> titleDescriptionBoldList;

    public boolean isCompletePhfRefundBefore() {
        return phfRefundType == 1;
    }

    public boolean isCompletePhfRefundAfter() {
        return phfRefundType == 2;
    }

    /**
     * Only 0 hides the button. Any other value, not only 1, counts as shown.
     */
    public boolean isAgreeBtnHide() {
        return agreeBtn == HIDE_BTN;
    }

    public boolean isRejectBtnHide() {
        return rejectBtn == HIDE_BTN;
    }

    /**
     * True only for status 3. Reject and apply have no helper and must be compared against
     * REFUND_STATUS_REJECT or REFUND_STATUS_APPLY directly.
     */
    public boolean isAppealApply() {
        return refundStatus == REFUND_STATUS_APPEAL;
    }

    /**
     * Any refundType other than 1 returns false, including unexpected codes.
     */
    public boolean isWeightRefund() {
        return refundType == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RefundInfo that = (RefundInfo) o;
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0 for money. The
        // fields richTextSuffix, phfRefundType, phfAgreeRefundContent and phfOperationContent are
        // not compared, so two objects that differ only in them are equal.
        return time == that.time &&
                agreeBtn == that.agreeBtn &&
                rejectBtn == that.rejectBtn &&
                Double.compare(that.money, money) == 0 &&
                refundStatus == that.refundStatus &&
                refundDeadlineTime == that.refundDeadlineTime &&
                refundType == that.refundType &&
                Objects.equals(mergeRefundCycleIndex, that.mergeRefundCycleIndex) &&
                Objects.equals(title, that.title) &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(refundFoodItemInfolist, that.refundFoodItemInfolist) &&
                Objects.equals(pictures, that.pictures) &&
                Objects.equals(priceRule, that.priceRule) &&
                Objects.equals(preResponsibilityButton, that.preResponsibilityButton) &&
                Objects.equals(preConfirmResponsibilityReason, that.preConfirmResponsibilityReason) &&
                Objects.equals(rejectRefundRemind, that.rejectRefundRemind) &&
                Objects.equals(reasonLabel, that.reasonLabel) &&
                Objects.equals(titleDescription, that.titleDescription) &&
                Objects.equals(titleDescriptionBoldList, that.titleDescriptionBoldList) &&
                Objects.equals(giftCardPayInfo, that.giftCardPayInfo) &&
                Objects.equals(refundSuggestions, that.refundSuggestions);
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields that equals compares, which keeps equal objects at equal hash
        // codes. A field added to one method must be added to the other.
        return Objects.hash(title, time, agreeBtn, rejectBtn, reason, refundFoodItemInfolist,
                pictures, money, refundStatus, priceRule, refundDeadlineTime, preResponsibilityButton,
                preConfirmResponsibilityReason, rejectRefundRemind, reasonLabel,refundSuggestions,
                refundType, titleDescription,titleDescriptionBoldList,mergeRefundCycleIndex,giftCardPayInfo);
    }

    /**
     * Holds two image strings for one refund picture. Two pictures are equal when both strings
     * match, with null matching null, which lets RefundInfo.equals compare picture lists element
     * by element.
     */
    public static class RefundPicture implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = -8677971581457734443L;

        public String thumbnail;
        public String originPicture;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RefundPicture that = (RefundPicture) o;
            return Objects.equals(thumbnail, that.thumbnail) &&
                    Objects.equals(originPicture, that.originPicture);
        }

        @Override
        public int hashCode() {
            return Objects.hash(thumbnail, originPicture);
        }
    }

    /**
     * Holds one refunded item: ids, count, prices, per-item price-difference refunds and
     * ready-made description texts.
     */
    public static class RefundFoodItemInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = 4946257635909991487L;
        public long detail_id;
        public long wm_food_id;
        public int count;
        public double refund_price;
        public String food_name;
        public double food_price;
        public double origin_food_price;
        public double box_price;
        public List<RetailWeightRefundDetail> priceDiffRefundList;
        public String picUrl;
        public int unitType;
        public double refundableDiffPrice;    // 称重商品 可退差价
        public String foodRefundCountDesc;    // 商品退款份数描述
        public String foodRefundPriceDesc;    // 商品退款总价描述
        public String foodTotalPriceDesc;     // 商品总价描述
        public String additionalDesc;         // 补充描述

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses instanceof rather than getClass, unlike the other equals methods here. An
            // instance of a subclass can therefore equal a RefundFoodItemInfo when all fields
            // match.
            if (!(o instanceof RefundFoodItemInfo)) return false;
            RefundFoodItemInfo that = (RefundFoodItemInfo) o;
            // Compares all 16 instance fields. The doubles go through Double.compare, so NaN
            // prices count as equal to each other.
            return detail_id == that.detail_id &&
                    wm_food_id == that.wm_food_id &&
                    count == that.count &&
                    Double.compare(that.refund_price, refund_price) == 0 &&
                    Double.compare(that.food_price, food_price) == 0 &&
                    Double.compare(that.origin_food_price, origin_food_price) == 0 &&
                    Double.compare(that.box_price, box_price) == 0 &&
                    unitType == that.unitType &&
                    Double.compare(that.refundableDiffPrice, refundableDiffPrice) == 0 &&
                    Objects.equals(food_name, that.food_name) &&
                    Objects.equals(priceDiffRefundList, that.priceDiffRefundList) &&
                    Objects.equals(picUrl, that.picUrl) &&
                    Objects.equals(foodRefundCountDesc, that.foodRefundCountDesc) &&
                    Objects.equals(foodRefundPriceDesc, that.foodRefundPriceDesc) &&
                    Objects.equals(foodTotalPriceDesc, that.foodTotalPriceDesc) &&
                    Objects.equals(additionalDesc, that.additionalDesc);
        }

        @Override
        public int hashCode() {
            // Hashes the same 16 fields that equals compares.
            return Objects.hash(detail_id, wm_food_id, count, refund_price, food_name,
                    food_price, origin_food_price, box_price, priceDiffRefundList, picUrl, unitType, refundableDiffPrice,
                    foodRefundCountDesc, foodRefundPriceDesc, foodTotalPriceDesc, additionalDesc);
        }
    }

    /**
     * Annotating an int parameter, field or return value with REFUND_STATUS_DEF lets Android lint
     * flag values outside these five constants. SOURCE retention means the annotation leaves
     * nothing at runtime, so it gives no runtime check.
     */
    @IntDef({
            REFUND_STATUS_REJECT,
            REFUND_STATUS_APPLY,
            REFUND_STATUS_APPEAL,
            REFUND_STATUS_MORE,
            REFUND_STATUS_OTHER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface REFUND_STATUS_DEF {

    }
}
