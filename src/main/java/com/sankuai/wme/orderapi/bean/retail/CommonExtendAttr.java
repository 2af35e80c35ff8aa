/*
 * Collects the per-order switches and display texts for an order view: which details the merchant
 * may edit, tip and label texts, express tracking records, the electronic receipt mode, errand
 * tips, gather-order store and payment status, a phone button and serial-number info. It gives
 * these value semantics, so two instances built from identical data are equal and hash alike.
 * Nested objects are compared through their own field-by-field equals methods, so the whole tree
 * is compared by content rather than by identity.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CommonExtendAttr implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -1353885464216473299L;

    static {
        Paladin.record(6048245890965541188L);
    }

    /**
     * 是否可修改预计送达时间
     */
    public boolean modifyEta;

    /**
     * 是否可修改备注
     */
    public boolean modifyRemark;

    /**
     * 是否可修改祝福语
     */
    public boolean modifyWish;

    /**
     * 修改条目详情页文案
     */
    public String modifyOverview;

    /**
     * 历史订单tips引导文案（用于视觉高亮）
     */
    public String historyOrderTips;

    /**
     * 祝词
     */
    public String wish;

    /**
     * 订单中心PG文案
     */
    public boolean showDpPlaygroundText;

    /**
     * 是否为珍品订单
     */
    public boolean precious;

    /**
     * 是否可修改顾客信息
     */
    public boolean modifyRecipientInfo;

    /**
     * 修改费用相关consult文案
     */
    public String modifyFeeTips;

    /**
     * 灰度文案
     */
    public String grayCopy;

    /**
     * "预计送达" 文案适配：「预计送达」、「预计送达」为XX、「预计送达」XX
     */
    public String etaDescSuffix;

    /**
     * gl-文案调整
     */
    public boolean appleCloudOrder;

    /**
     * Compared in equals through List.equals, so two lists match only when they hold equal
     * ExpressInfo values in the same order; a null list never equals an empty one.
     */
    public List<ExpressInfo> expressInfo;

    /**
     * 「售后」文案调整
     */
    public String orderAfterSaleDesc;

    /**
     * 预计送达 & 预约送达文案
     */
    public String orderEtaDesc;

    /**
     * 电子发票发货方式
     */
    public ReceiptInfo receiptInfo;

    /**
     * 正在跑腿tips
     */
    public FlashTips flashTips;

    /**
     * 是否是凑单订单
     */
    public boolean gatherOrder;

    /**
     * 凑单订单中店铺名称
     */
    public String gatherLabelText;

    /**
     * 凑单订单中店铺信息
     */
    public GatherPoiInfo gatherPoiInfo;

    /**
     * 凑单订单 顾客实付 扩展信息
     */
    public FoodRealPayExtInfo foodRealPayExtInfo;

    /**
     * 历史类型订单展示拨打电话按钮，目前用商家实时物流
     */
    public GatherPhoneInfo phoneButton;

    /**
     * 隐藏拒单、推迟上报、重新送单等操作（当前用于：自配货物流异常）
     */
    public boolean hideResendDispatch;

    /**
     * 订单序列号
     */
    public OrderSnInfo orderSnInfo;

    /**
     * 是否使用政府补贴
     */
    public boolean governmentVoucher;

    /**
     * Keep in step with hashCode: any new instance field must be added to both, or objects that
     * differ only in that field will compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null and accepts subclasses, so a subclass instance with
        // matching fields compares equal to a plain one.
        if (!(o instanceof CommonExtendAttr)) return false;
        CommonExtendAttr that = (CommonExtendAttr) o;
        // Compares all 26 instance fields: booleans with ==, and texts, the list and nested
        // objects with Objects.equals, which treats two nulls as equal and null against non-null
        // as unequal.
        return modifyEta == that.modifyEta &&
                modifyRemark == that.modifyRemark &&
                modifyWish == that.modifyWish &&
                showDpPlaygroundText == that.showDpPlaygroundText &&
                precious == that.precious &&
                modifyRecipientInfo == that.modifyRecipientInfo &&
                appleCloudOrder == that.appleCloudOrder &&
                gatherOrder == that.gatherOrder &&
                Objects.equals(modifyOverview, that.modifyOverview) &&
                Objects.equals(historyOrderTips, that.historyOrderTips) &&
                Objects.equals(wish, that.wish) &&
                Objects.equals(modifyFeeTips, that.modifyFeeTips) &&
                Objects.equals(grayCopy, that.grayCopy) &&
                Objects.equals(etaDescSuffix, that.etaDescSuffix) &&
                Objects.equals(expressInfo, that.expressInfo) &&
                Objects.equals(orderAfterSaleDesc, that.orderAfterSaleDesc) &&
                Objects.equals(orderEtaDesc, that.orderEtaDesc) &&
                Objects.equals(receiptInfo, that.receiptInfo) &&
                Objects.equals(flashTips, that.flashTips) &&
                Objects.equals(gatherLabelText, that.gatherLabelText) &&
                Objects.equals(gatherPoiInfo, that.gatherPoiInfo) &&
                Objects.equals(foodRealPayExtInfo, that.foodRealPayExtInfo) &&
                hideResendDispatch == that.hideResendDispatch &&
                Objects.equals(phoneButton, that.phoneButton) &&
                Objects.equals(orderSnInfo, that.orderSnInfo) &&
                governmentVoucher == that.governmentVoucher;
    }

    @Override
    public int hashCode() {
        // Hashes the same 26 fields as equals; the argument order differs from equals, but it only
        // has to stay fixed for equal objects to keep equal hashes.
        return Objects.hash(modifyOverview, modifyEta, modifyRemark,
                modifyWish, historyOrderTips, wish, showDpPlaygroundText,
                precious, modifyRecipientInfo, modifyFeeTips, grayCopy,
                etaDescSuffix, appleCloudOrder, expressInfo, orderAfterSaleDesc,
                orderEtaDesc, receiptInfo, flashTips, gatherOrder, gatherLabelText,
                gatherPoiInfo, foodRealPayExtInfo, phoneButton, hideResendDispatch, governmentVoucher, orderSnInfo);
    }
}
