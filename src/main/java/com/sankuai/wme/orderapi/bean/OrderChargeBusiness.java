/*
 * Carries an order's charge and settlement breakdown for display: most amounts as strings, detail
 * lists using the nested gift, commission and activity item types, degrade and monthly-settle
 * flags, tip objects and formula texts. Its only logic decides from chargeMode whether the order
 * uses a new charge mode, plus value equality. equals and hashCode agree on a fixed set of forty
 * fields; a few fields, among them agreementDetails, settlementItems, the tip objects and
 * giftCardPayInfo, are outside both, so instances differing only there compare equal.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.retail.AgreementDetailVO;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class OrderChargeBusiness implements Serializable {

    /**
     * Read by the PatchProxy check in isNewChargeMode; a reported redirect returns the dispatched
     * result instead of the chargeMode test.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9213034174288609351L);
    }

    public static final long serialVersionUID = -8472686556821471598L;
    public long wmOrderViewId;//订单ViewId
    public String activityAmount;//活动费用
    public List<OrderActivityItem> activityDetails;//活动费用列表
    public String commisionAmount;//服务费
    public String donateAmount;//捐赠
    public List<OrderCommisionItem> commisionDetails;//服务分成
    public String shippingType;//配送类型
    public String settleAmount;//结算费用
    public String offlineOrderSkPayAmount;
    public String userPayTotalAmount;//用户支付总价
    public boolean isDowngrade;//是否降级
    public String userOnlinePayAfter;//用户支付金额
    public List<Favorable> discounts;//营销活动
    public String foodAmount;//食品费用
    public List<OrderGiftItem> giftDetails;//礼品费用
    public String shippingFee;//配送费
    public String riderPayment;//打给骑手的费用
    public boolean isRiderPay;//是否骑手支付
    public String userPayAmount;//用户支付金额
    /**
     * A primitive double, so it is 0.0 when never set, and equals compares it with Double.compare
     * rather than ==.
     */
    public double agreementAmount;//订单协议配送费
    /**
     * Read by isChargeModeV20 and isChargeModeV22; only the values 2 and 11 make isNewChargeMode
     * true.
     */
    public int chargeMode; //收费模式
    public String userReduceFeeAmount; // 用户优惠金额
    public List<AgreementDetailVO> agreementDetails; // 协议明细
    //降级收费说明
    public String degradeSettleAmount;
    public String degradeSettleName;
    public boolean settleAmountDegrade = false;

    //运费补贴
    public Double shippingRebateAmount;

    //数据状态
    public int dataStatus;
    //是否月结订单
    public boolean isEcMonthlySettle;
    //月结订单数据日期
    public String ecMonthlySettleHint;
    /**
     * May be null, so readers must check before iterating; equals and hashCode handle null through
     * Objects.
     */
    @Nullable
    public List<SettleDynamicVO> settleDynamic;//结算动态
    /**
     * Both formula texts take part in equality, unlike shippingFeeShowType and tips below.
     */
    public String formulaDisplayTitle;
    public String formulaDisplay;
    /**
     * This field and tips are outside equals and hashCode, so a change to only them leaves two
     * objects equal.
     */
    public int shippingFeeShowType;
    public String tips;
    //平台服务费名称
    public String platformServiceFeeName;
    //绩效费名称
    public String performanceFeeName;
    //是否展示新收费说明
    public int isShowNewCharge;
    //是否使用服务端逻辑
    public boolean enableServerLogic = false;
    //商户支付协议费用
    public String orderAgreementAmount;
    //商户订单收益
    public String orderSettleAmount;
    //  商户支付协议费用的tips
    public String orderAgreementAmountTips;
    //  商户订单收益的tips
    public String orderSettleAmountTips;
    //  是否展示绩效费
    public boolean showPerformanceFee;
    //服务费明细
    public List<SettlementItemVO> settlementItems;
    //用户结算明细tips
    public SettlementItemTipsVO userPayTotalAmountTipsInfo;
    //商家结算明细tips
    public SettlementItemTipsVO orderSettleAmountTipsInfo;
    //第三方礼品卡信息
    public GiftCardPayInfo giftCardPayInfo;

    /**
     * True when either check below matches: chargeMode 2 or 11 gives true, while 0, the value of
     * an unset int, gives false.
     */
    public boolean isNewChargeMode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "784b3d903fb27b13a2923182dc128ba9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "784b3d903fb27b13a2923182dc128ba9");
        }
        return isChargeModeV20() || isChargeModeV22();
    }

    /**
     * Exact match on one value; no range or ordering between 2 and 11 is implied.
     */
    public boolean isChargeModeV20() {
        return chargeMode == 2;
    }

    public boolean isChargeModeV22() {
        return chargeMode == 11;
    }

    /**
     * 礼品明细
     */
    public static class OrderGiftItem implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each nested item type has its own fixed serialization id, so stored lists of items read
         * back only while these stay unchanged.
         */
        public static final long serialVersionUID = -6691280237058151664L;

        public String typeDesc;
        public String name;
        /**
         * amount and num are strings, so they are compared as text: "1" and "1.0" differ.
         */
        public String amount;
        public String num;

        public OrderGiftItem() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            // Compares the four strings field by field with nulls equal; the getClass test above
            // keeps subclasses from matching.
            OrderGiftItem that = (OrderGiftItem) o;
            return Objects.equals(typeDesc, that.typeDesc) &&
                    Objects.equals(name, that.name) &&
                    Objects.equals(amount, that.amount) &&
                    Objects.equals(num, that.num);
        }

        @Override
        public int hashCode() {
            return Objects.hash(typeDesc, name, amount, num);
        }
    }

    /**
     * 服务分成明细
     */
    public static class OrderCommisionItem implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final long serialVersionUID = -4439736825678192751L;

        public OrderCommisionItem() {
        }

        public String chargeDesc;
        public String chargeAmount;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // OrderCommisionItem and OrderActivityItem have the same two fields, but this getClass
            // test means an item of one type never equals an item of the other, even with
            // identical text.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            OrderCommisionItem that = (OrderCommisionItem) o;
            return Objects.equals(chargeAmount, that.chargeAmount) &&
                    Objects.equals(chargeDesc, that.chargeDesc);
        }

        @Override
        public int hashCode() {
            return Objects.hash(chargeAmount, chargeDesc);
        }
    }

    /**
     * 活动费用明细
     */
    public static class OrderActivityItem implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final long serialVersionUID = 7093952625576502470L;

        public OrderActivityItem() {
        }

        public String chargeDesc;
        public String chargeAmount;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            OrderActivityItem that = (OrderActivityItem) o;
            return Objects.equals(chargeAmount, that.chargeAmount) &&
                    Objects.equals(chargeDesc, that.chargeDesc);
        }

        @Override
        public int hashCode() {
            return Objects.hash(chargeAmount, chargeDesc);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderChargeBusiness that = (OrderChargeBusiness) o;
        // Primitives are compared first; agreementAmount uses Double.compare, so two NaN values
        // count as equal and 0.0 differs from -0.0, matching how Double hashes in hashCode. List
        // fields compare element by element through List.equals, which for the nested item types
        // below uses their field-wise equals.
        return wmOrderViewId == that.wmOrderViewId &&
                isDowngrade == that.isDowngrade &&
                isRiderPay == that.isRiderPay &&
                Double.compare(that.agreementAmount, agreementAmount) == 0 &&
                chargeMode == that.chargeMode &&
                Objects.equals(activityAmount, that.activityAmount) &&
                Objects.equals(activityDetails, that.activityDetails) &&
                Objects.equals(commisionAmount, that.commisionAmount) &&
                Objects.equals(donateAmount, that.donateAmount) &&
                Objects.equals(commisionDetails, that.commisionDetails) &&
                Objects.equals(shippingType, that.shippingType) &&
                Objects.equals(settleAmount, that.settleAmount) &&
                Objects.equals(offlineOrderSkPayAmount, that.offlineOrderSkPayAmount) &&
                Objects.equals(userPayTotalAmount, that.userPayTotalAmount) &&
                Objects.equals(userOnlinePayAfter, that.userOnlinePayAfter) &&
                Objects.equals(discounts, that.discounts) &&
                Objects.equals(foodAmount, that.foodAmount) &&
                Objects.equals(giftDetails, that.giftDetails) &&
                Objects.equals(shippingFee, that.shippingFee) &&
                Objects.equals(riderPayment, that.riderPayment) &&
                Objects.equals(userPayAmount, that.userPayAmount) &&
                Objects.equals(settleDynamic, that.settleDynamic) &&
                Objects.equals(formulaDisplayTitle, that.formulaDisplayTitle) &&
                Objects.equals(formulaDisplay, that.formulaDisplay) &&
                Objects.equals(userReduceFeeAmount, that.userReduceFeeAmount) &&
                Objects.equals(degradeSettleAmount, that.degradeSettleAmount) &&
                Objects.equals(degradeSettleName, that.degradeSettleName) &&
                Objects.equals(settleAmountDegrade, that.settleAmountDegrade) &&
                Objects.equals(shippingRebateAmount, that.shippingRebateAmount) &&
                Objects.equals(dataStatus, that.dataStatus) &&
                Objects.equals(isEcMonthlySettle, that.isEcMonthlySettle) &&
                Objects.equals(ecMonthlySettleHint, that.ecMonthlySettleHint) &&
                Objects.equals(platformServiceFeeName, that.platformServiceFeeName) &&
                Objects.equals(performanceFeeName, that.performanceFeeName) &&
                Objects.equals(enableServerLogic, that.enableServerLogic) &&
                Objects.equals(orderAgreementAmount, that.orderAgreementAmount) &&
                Objects.equals(orderSettleAmount, that.orderSettleAmount) &&
                Objects.equals(orderAgreementAmountTips, that.orderAgreementAmountTips) &&
                Objects.equals(orderSettleAmountTips, that.orderSettleAmountTips) &&
                Objects.equals(showPerformanceFee, that.showPerformanceFee);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the forty fields equals compares; the order differs from equals but only
        // the set matters, so equal objects still hash alike. A field added to one method needs
        // adding to the other.
        return Objects.hash(wmOrderViewId, activityAmount, activityDetails, commisionAmount, donateAmount, commisionDetails, shippingType, settleAmount, offlineOrderSkPayAmount, userPayTotalAmount, isDowngrade, userOnlinePayAfter, discounts, foodAmount, giftDetails, shippingFee, riderPayment, isRiderPay, userPayAmount, settleDynamic, formulaDisplayTitle, formulaDisplay, agreementAmount, chargeMode, userReduceFeeAmount, degradeSettleAmount, degradeSettleName, settleAmountDegrade, shippingRebateAmount, dataStatus, isEcMonthlySettle, ecMonthlySettleHint, enableServerLogic, orderAgreementAmount, orderSettleAmount, orderAgreementAmountTips, orderSettleAmountTips, platformServiceFeeName, performanceFeeName, showPerformanceFee);
    }
}
