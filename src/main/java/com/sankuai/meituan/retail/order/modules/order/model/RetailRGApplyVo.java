/*
 * A view model for the apply step of a return. To RetailRGNormalVo it adds the refund money, a
 * price rule text, the refunded item list and an all-return flag, all read from RetailReturnInfo
 * in the constructor. After the base constructor has run, it turns off the countdown and the
 * replace-title-with-reason behaviour that the base class would otherwise apply.
 */
package com.sankuai.meituan.retail.order.modules.order.model;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

import java.util.List;

public class RetailRGApplyVo extends RetailRGNormalVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 8574574271973994926L;
    public boolean mAllReturn;
    public List<RefundInfo.RefundFoodItemInfo> mFoodItemInfos;
    public double mMoney;
    public String mPriceRule;

    static {
        Paladin.record(-4543023404244517746L);
    }

    public RetailRGApplyVo(@NonNull RetailReturnInfo retailReturnInfo) {
        // Delegates with isAllReturn set to false.
        this(retailReturnInfo, false);
        Object[] objArr = {retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, redirect, false, "4e20c1f8e8acaccf4766a37d2c785486", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(objArr, this, redirect, false, "4e20c1f8e8acaccf4766a37d2c785486");
    }

    public RetailRGApplyVo(@NonNull RetailReturnInfo retailReturnInfo, boolean isAllReturn) {
        super(retailReturnInfo);
        Object[] objArr = {retailReturnInfo, new Byte(isAllReturn ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ff7868407014507754a37e475c4fb59c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ff7868407014507754a37e475c4fb59c");
            return;
        }
        this.mMoney = retailReturnInfo.getMoney();
        this.mPriceRule = retailReturnInfo.getPriceRule();
        // The list is held as getRefundFoodItemInfolist returns it, not copied.
        this.mFoodItemInfos = retailReturnInfo.getRefundFoodItemInfolist();
        this.mAllReturn = isAllReturn;
        // This runs after super, which formats mTime only when the deadline is not above zero.
        // Turning the countdown off here does not fill mTime afterwards. So with a deadline of
        // 3600, no countdown shows and getTime returns null.
        setShowCountDown(false);
        // With this false, isReplaceTitleWithReason returns false even when the title is empty.
        setReplaceTitleWithReason(false);
    }

    public double getMoney() {
        return this.mMoney;
    }

    public void setMoney(double money) {
        Object[] objArr = {new Double(money)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "359d1abd7ada5782654728406f421001", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "359d1abd7ada5782654728406f421001");
        } else {
            this.mMoney = money;
        }
    }

    public String getPriceRule() {
        return this.mPriceRule;
    }

    public void setPriceRule(String priceRule) {
        this.mPriceRule = priceRule;
    }

    public List<RefundInfo.RefundFoodItemInfo> getFoodItemInfos() {
        return this.mFoodItemInfos;
    }

    public void setFoodItemInfos(List<RefundInfo.RefundFoodItemInfo> foodItemInfos) {
        this.mFoodItemInfos = foodItemInfos;
    }

    public boolean isAllReturn() {
        return this.mAllReturn;
    }

    public void setAllReturn(boolean allReturn) {
        this.mAllReturn = allReturn;
    }
}
