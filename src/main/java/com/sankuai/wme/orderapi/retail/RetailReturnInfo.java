/*
 * Holds one retail return or refund record as a serializable bean with public fields, getters and
 * setters, and works out the record's display state from three integer button codes. The
 * predicates such as isRefund, isHandle and isReturnInDelivery compare agreeBtn, rejectBtn or
 * onlyRefundBtn against the BTN constants. isApply and isLogisticsInfo instead need both main
 * codes to be zero, plus either refund items or express data. equals and hashCode both cover all
 * forty-five instance fields, so two records match only when every value matches. Apart from the
 * setters, no method changes state.
 */
package com.sankuai.wme.orderapi.retail;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.bean.GiftCardPayInfo;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.bean.retail.RefundGoodShippingFeeInfo;
import com.sankuai.wme.orderapi.bean.retail.ReturnRecordDetailVO;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class RetailReturnInfo implements Serializable {
    /**
     * The value is fixed so serialized records stay readable after the class changes; changing it
     * makes Java reject older serialized forms with an InvalidClassException.
     */
    public static final long serialVersionUID = -2620415648538606935L;

    static {
        // Runs once, when the class is first initialized, before any instance or static member is
        // used.
        Paladin.record(7755419582869541947L);
    }

    /**
     * Only the exact value 1 gives true; 0, 2 or any other value gives false. countDownInReason
     * has no setter, so it can only be filled through its public field.
     */
    public boolean shouldAddCountdownInReason() {
        return countDownInReason == 1;
    }

    /**
     * The codes overlap across the three button fields: BTN_AGREE_REFUND, BTN_REJECT_REFUND and
     * BTN_SHOW_ONLY_REFUND are all 1. Each constant therefore has meaning only against its own
     * field: agree codes for agreeBtn, reject codes for rejectBtn, show codes for onlyRefundBtn.
     * BTN_NONE equals the literal 0 that isApply and isLogisticsInfo look for.
     */
    public static final int BTN_NONE = 0;
    public static final int BTN_AGREE_REFUND = 1;
    /**
     * Agree codes are declared out of numeric order. Code 2, BTN_AGREE_RETURN_GOODS, appears two
     * lines below, so the agree codes run from 1 to 5 without gaps.
     */
    public static final int BTN_AGREE_RETURN_IN_DELIVERY = 3;
    public static final int BTN_AGREE_GREY_RETURN_IN_DELIVERY = 4;
    public static final int BTN_AGREE_RETURN_GOODS = 2;
    public static final int BTN_AGREE_REFUND_IN_DELIVERY = 5;
    public static final int BTN_REJECT_REFUND = 1;
    public static final int BTN_REJECT_RETURN_GOODS = 2;
    /**
     * The grey and non-grey return-in-delivery checks both need rejectBtn 3, so only agreeBtn, 3
     * or 4, tells them apart.
     */
    public static final int BTN_REJECT_RETURN_IN_DELIVERY = 3;
    public static final int BTN_SHOW_ONLY_REFUND = 1;
    public static final int BTN_SHOW_ONLY_REFUND_IN_DELIVERY = 2;
    /**
     * There is no reject code 4; this value is 5, which pairs with BTN_AGREE_REFUND_IN_DELIVERY so
     * that isRefundInDelivery needs 5 in both fields.
     */
    public static final int BTN_REJECT_REFUND_IN_DELIVERY = 5;

    public String title;
    public long time;
    /**
     * agreeBtn and rejectBtn are read as a pair by the predicates. A mismatched pair, such as
     * agreeBtn 2 with rejectBtn 3, satisfies none of the paired checks and is not zero for isApply
     * either.
     */
    public int agreeBtn;
    public int rejectBtn;
    public String reason;
    /**
     * equals compares this value with Double.compare, not ==.
     */
    public double money;
    public int status;
    public String expressCompany;  // 快递公司
    public String expressNumber; // 运单编号
    public String logisticsQueryUrl; //物流信息查询的url
    public RetailReceiveAddress sellerReceiveAddress;
    public String priceRule;
    public List<RefundInfo.RefundFoodItemInfo> refundFoodItemInfolist;
    public long refundDeadlineTime;
    /**
     * A value of 1 counts only through isShowOnlyRefund, which also needs both main codes to be 2.
     * A value of 2 counts on its own through isShowOnlyRefundInDelivery.
     */
    public int onlyRefundBtn;
    public String onlyRefundDesc;
    public RejectConfirmInfo rejectConfirmInfo;
    public String returnWayDesc;
    public List<RefundInfo.RefundPicture> pictures;
    public ReturnRecordDetailVO returnRecordDetail;
    public int returnWay;

    /**
     * 退款商品运费金额的描述
     */
    public String refundGoodShippingFeeDesc;

    /**
     * 退款商品运费金额 描述的高亮词汇
     */
    public List<String> refundGoodShippingFeeDescHighlights;

    /**
     * 退款商品运费 文案层
     */
    public RefundGoodShippingFeeInfo refundGoodShippingFeeInfo;

    public String returnTime;
    public String returnTimeTips;
    public String returnName;
    public String returnPhone;
    public String returnAddress;
    public int riderLocBtn;
    public String riderLocH5Url;
    public int detailBtn;
    public int sceneType;
    //退款的状态
    public int refundStatus;
    /**
     * isWeightRefund treats the value 1 as a weight refund; any other value is not.
     */
    public int refundType;
    public String mergeRefundCycleIndex;
    public String rejectRefundRemind;
    public String recordId;
    /**
     * Read by shouldAddCountdownInReason, where only 1 means true.
     */
    public int countDownInReason;
    public String agreeBtnName;
    public String rejectBtnName;
    public String onlyRefundBtnName;
    public List<String> titleDescriptionBoldList;
    public String titleDescription;
    public GiftCardPayInfo giftCardPayInfo;


    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public RetailReceiveAddress getSellerReceiveAddress() {
        return sellerReceiveAddress;
    }

    public void setSellerReceiveAddress(RetailReceiveAddress sellerReceiveAddress) {
        this.sellerReceiveAddress = sellerReceiveAddress;
    }

    public String getLogisticsQueryUrl() {
        return logisticsQueryUrl;
    }

    public void setLogisticsQueryUrl(String logisticsQueryUrl) {
        this.logisticsQueryUrl = logisticsQueryUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getAgreeBtn() {
        return agreeBtn;
    }

    public void setAgreeBtn(int agreeBtn) {
        this.agreeBtn = agreeBtn;
    }

    public int getRejectBtn() {
        return rejectBtn;
    }

    public void setRejectBtn(int rejectBtn) {
        this.rejectBtn = rejectBtn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPriceRule() {
        return priceRule;
    }

    public void setPriceRule(String priceRule) {
        this.priceRule = priceRule;
    }

    public List<RefundInfo.RefundFoodItemInfo> getRefundFoodItemInfolist() {
        return refundFoodItemInfolist;
    }

    public void setRefundFoodItemInfolist(List<RefundInfo.RefundFoodItemInfo> refundFoodItemInfolist) {
        this.refundFoodItemInfolist = refundFoodItemInfolist;
    }

    public long getRefundDeadlineTime() {
        return refundDeadlineTime;
    }

    public void setRefundDeadlineTime(long refundDeadlineTime) {
        this.refundDeadlineTime = refundDeadlineTime;
    }

    /**
     * Returns the field as stored, so it can be null; callers must check before iterating.
     */
    @Nullable
    public List<RefundInfo.RefundPicture> getPictures() {
        return pictures;
    }

    public void setPictures(List<RefundInfo.RefundPicture> pictures) {
        this.pictures = pictures;
    }

    public void setOnlyRefundBtn(int onlyRefundBtn) {
        this.onlyRefundBtn = onlyRefundBtn;
    }

    public void setOnlyRefundDesc(String onlyRefundDesc) {
        this.onlyRefundDesc = onlyRefundDesc;
    }

    public void setRejectConfirmInfo(RejectConfirmInfo rejectConfirmInfo) {
        this.rejectConfirmInfo = rejectConfirmInfo;
    }

    public int getReturnWay() {
        return returnWay;
    }

    public void setReturnWay(int returnWay) {
        this.returnWay = returnWay;
    }

    public String getRefundGoodShippingFeeDesc() {
        return refundGoodShippingFeeDesc;
    }

    public void setRefundGoodShippingFeeDesc(String refundGoodShippingFeeDesc) {
        this.refundGoodShippingFeeDesc = refundGoodShippingFeeDesc;
    }

    public List<String> getRefundGoodShippingFeeDescHighlights() {
        return refundGoodShippingFeeDescHighlights;
    }

    public void setRefundGoodShippingFeeDescHighlights(List<String> refundGoodShippingFeeDescHighlights) {
        this.refundGoodShippingFeeDescHighlights = refundGoodShippingFeeDescHighlights;
    }

    public RefundGoodShippingFeeInfo getRefundGoodShippingFeeInfo() {
        return refundGoodShippingFeeInfo;
    }

    public void setRefundGoodShippingFeeInfo(RefundGoodShippingFeeInfo refundGoodShippingFeeInfo) {
        this.refundGoodShippingFeeInfo = refundGoodShippingFeeInfo;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getReturnTimeTips() {
        return returnTimeTips;
    }

    public void setReturnTimeTips(String returnTimeTips) {
        this.returnTimeTips = returnTimeTips;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getReturnWayDesc() {
        return returnWayDesc;
    }

    public void setReturnWayDesc(String returnWayDesc) {
        this.returnWayDesc = returnWayDesc;
    }

    public int getDetailBtn() {
        return detailBtn;
    }

    public void setDetailBtn(int detailBtn) {
        this.detailBtn = detailBtn;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public ReturnRecordDetailVO getReturnRecordDetail() {
        return returnRecordDetail;
    }

    public void setReturnRecordDetail(ReturnRecordDetailVO returnRecordDetail) {
        this.returnRecordDetail = returnRecordDetail;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Needs both main codes at 0 and at least one refund item. For example, codes 0 and 0 with one
     * item give true; the same codes with an empty or null list give false. The null check runs
     * before isEmpty, so a missing list never throws. This can be true at the same time as
     * isLogisticsInfo, because both need only zero codes plus their own data.
     */
    public boolean isApply() {
        return getRejectBtn() == 0 && getAgreeBtn() == 0 && getRefundFoodItemInfolist() != null
                && !getRefundFoodItemInfolist().isEmpty();
    }

    /**
     * True for agreeBtn 2 with rejectBtn 2, whatever onlyRefundBtn holds. So it is also true
     * whenever isShowOnlyRefund is, and a caller that branches on isHandle first will never reach
     * a later isShowOnlyRefund branch.
     */
    public boolean isHandle() {
        return getAgreeBtn() == BTN_AGREE_RETURN_GOODS && getRejectBtn() == BTN_REJECT_RETURN_GOODS;
    }

    /**
     * A narrower form of isHandle that also needs onlyRefundBtn 1. With codes 2 and 2 and
     * onlyRefundBtn 2, this gives false while isHandle stays true.
     */
    public boolean isShowOnlyRefund() {
        return getAgreeBtn() == BTN_AGREE_RETURN_GOODS && getRejectBtn() == BTN_REJECT_RETURN_GOODS && getOnlyRefundBtn() == BTN_SHOW_ONLY_REFUND;
    }

    /**
     * Looks only at onlyRefundBtn, so it can be true alongside any agree and reject pair.
     */
    public boolean isShowOnlyRefundInDelivery() {
        return getOnlyRefundBtn() == BTN_SHOW_ONLY_REFUND_IN_DELIVERY;
    }

    /**
     * Codes 3 and 3; the grey variant below shares rejectBtn 3 but needs agreeBtn 4.
     */
    public boolean isReturnInDelivery() {
        return getAgreeBtn() == BTN_AGREE_RETURN_IN_DELIVERY && getRejectBtn() == BTN_REJECT_RETURN_IN_DELIVERY;
    }

    public boolean isGreyReturnInDelivery() {
        return getAgreeBtn() == BTN_AGREE_GREY_RETURN_IN_DELIVERY && getRejectBtn() == BTN_REJECT_RETURN_IN_DELIVERY;
    }

    /**
     * Both fields must hold 5; agreeBtn 5 with rejectBtn 3 matches neither this nor the
     * return-in-delivery checks.
     */
    public boolean isRefundInDelivery() {
        return getAgreeBtn() == BTN_AGREE_REFUND_IN_DELIVERY && getRejectBtn() == BTN_REJECT_REFUND_IN_DELIVERY;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the express company and the waybill
     * number must each hold at least one character. Like isApply, it needs both main codes at 0.
     */
    public boolean isLogisticsInfo() {
        return getRejectBtn() == 0 && getAgreeBtn() == 0 && !TextUtils.isEmpty(getExpressCompany()) && !TextUtils.isEmpty(getExpressNumber());
    }

    /**
     * Needs code 1 in both fields. Because the reject and only-refund constants are also 1,
     * comparing onlyRefundBtn here would need BTN_SHOW_ONLY_REFUND rather than a refund constant.
     */
    public boolean isRefund() {
        return getAgreeBtn() == BTN_AGREE_REFUND && getRejectBtn() == BTN_REJECT_REFUND;
    }

    /**
     * Reads the field directly rather than through getRefundType, with the same result.
     */
    public boolean isWeightRefund() {
        return refundType == 1;

    }

    public int getOnlyRefundBtn() {
        return onlyRefundBtn;
    }

    public String getOnlyRefundDesc() {
        return onlyRefundDesc;
    }

    public RejectConfirmInfo getRejectConfirmInfo() {
        return rejectConfirmInfo;
    }

    public int getRiderLocBtn() {
        return riderLocBtn;
    }

    public void setRiderLocBtn(int riderLocBtn) {
        this.riderLocBtn = riderLocBtn;
    }

    public String getRiderLocH5Url() {
        return riderLocH5Url;
    }

    public void setRiderLocH5Url(String riderLocH5Url) {
        this.riderLocH5Url = riderLocH5Url;
    }

    public String getMergeRefundCycleIndex() {
        return mergeRefundCycleIndex;
    }

    public void setMergeRefundCycleIndex(String mergeRefundCycleIndex) {
        this.mergeRefundCycleIndex = mergeRefundCycleIndex;
    }

    public String getRejectRefundRemind() {
        return rejectRefundRemind;
    }

    public void setRejectRefundRemind(String rejectRefundRemind) {
        this.rejectRefundRemind = rejectRefundRemind;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Two records are equal only if they have the same runtime class, so a subclass instance never
     * equals a RetailReturnInfo. After that, every field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RetailReturnInfo that = (RetailReturnInfo) o;
        // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0. Lists and nested beans
        // are compared with their own equals, so content equality depends on those classes
        // defining equals; otherwise it falls back to identity.
        return time == that.time && agreeBtn == that.agreeBtn && rejectBtn == that.rejectBtn && Double.compare(that.money
                , money) == 0 && status == that.status && refundDeadlineTime == that.refundDeadlineTime && onlyRefundBtn == that.onlyRefundBtn && riderLocBtn == that.riderLocBtn && detailBtn == that.detailBtn && sceneType == that.sceneType && returnWay == that.returnWay && countDownInReason == that.countDownInReason && refundStatus == that.refundStatus && refundType == that.refundType && Objects.equals(expressCompany, that.expressCompany) && Objects.equals(expressNumber, that.expressNumber) && Objects.equals(sellerReceiveAddress, that.sellerReceiveAddress) && Objects.equals(logisticsQueryUrl, that.logisticsQueryUrl) && Objects.equals(title, that.title) && Objects.equals(reason, that.reason) && Objects.equals(priceRule, that.priceRule) && Objects.equals(refundFoodItemInfolist, that.refundFoodItemInfolist) && Objects.equals(rejectConfirmInfo, that.rejectConfirmInfo) && Objects.equals(onlyRefundDesc, that.onlyRefundDesc) && Objects.equals(pictures, that.pictures) && Objects.equals(returnWayDesc, that.returnWayDesc) && Objects.equals(returnRecordDetail, that.returnRecordDetail) && Objects.equals(refundGoodShippingFeeDesc, that.refundGoodShippingFeeDesc)&& Objects.equals(refundGoodShippingFeeDescHighlights, that.refundGoodShippingFeeDescHighlights)&& Objects.equals(refundGoodShippingFeeInfo, that.refundGoodShippingFeeInfo) && Objects.equals(returnTime, that.returnTime) && Objects.equals(returnTimeTips, that.returnTimeTips) && Objects.equals(returnName, that.returnName) && Objects.equals(returnPhone, that.returnPhone) && Objects.equals(agreeBtnName, that.agreeBtnName) && Objects.equals(rejectBtnName, that.rejectBtnName) && Objects.equals(onlyRefundBtnName, that.onlyRefundBtnName) && Objects.equals(returnAddress, that.returnAddress) && Objects.equals(riderLocH5Url, that.riderLocH5Url) && Objects.equals(mergeRefundCycleIndex, that.mergeRefundCycleIndex) && Objects.equals(rejectRefundRemind, that.rejectRefundRemind) && Objects.equals(titleDescription, that.titleDescription) && Objects.equals(titleDescriptionBoldList, that.titleDescriptionBoldList) && Objects.equals(recordId, that.recordId) && Objects.equals(giftCardPayInfo, that.giftCardPayInfo);
    }

    /**
     * Hashes exactly the same forty-five fields that equals compares, in a different order. Any
     * new field must be added to both methods, or equal records could hash differently and behave
     * wrongly as map keys.
     */
    @Override
    public int hashCode() {
        return Objects.hash(expressCompany, expressNumber, sellerReceiveAddress,
                logisticsQueryUrl, title, time, agreeBtn, rejectBtn, reason, money, status, priceRule,
                refundFoodItemInfolist, pictures, refundDeadlineTime, onlyRefundBtn, onlyRefundDesc,
                rejectConfirmInfo, riderLocBtn, detailBtn, sceneType, returnWayDesc, returnRecordDetail
                , returnWay, refundGoodShippingFeeDesc,refundGoodShippingFeeDescHighlights, refundGoodShippingFeeInfo, returnTime, returnTimeTips, returnName,
                returnPhone, returnAddress, riderLocH5Url, refundStatus, refundType, mergeRefundCycleIndex, rejectRefundRemind, recordId, titleDescription, titleDescriptionBoldList, agreeBtnName, rejectBtnName, onlyRefundBtnName, countDownInReason, giftCardPayInfo);
    }

    /**
     * Static accessor for the serialization constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
