/*
 * Holds one set of balance figures: five amounts kept as strings exactly as received, a tips text,
 * an int isSupportPay flag and a boolean balanceAccountStatus, each read and written only through
 * its own getter and setter with no check or conversion.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class Balance {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Amounts are strings, so no sums are done here; totalBalance is set on its own and never
     * computed from the other balances.
     */
    private String mainBalance;
    private String depositBalance;
    private String giftBalance;
    private String totalBalance;
    private String logisticsBalance;
    /**
     * An int rather than a boolean, returned as is; 0 until set.
     */
    private int isSupportPay;

    static {
        PaladinResolver.trace("1d7e6e174d8467929a61a49e0e0e06d2");
    }

    public boolean isBalanceAccountStatus() {
        return balanceAccountStatus;
    }

    public void setBalanceAccountStatus(boolean balanceAccountStatus) {
        this.balanceAccountStatus = balanceAccountStatus;
    }

    /**
     * Declared after its accessors, it still starts as false, like any boolean field.
     */
    private boolean balanceAccountStatus;

    public int getIsSupportPay() {
        return isSupportPay;
    }

    public void setIsSupportPay(int isSupportPay) {
        this.isSupportPay = isSupportPay;
    }

    public String getLogisticsBalance() { return logisticsBalance; }

    public void setLogisticsBalance(String logisticsBalance) { this.logisticsBalance = logisticsBalance; }

    public String getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
    }

    public String getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(String depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(String giftBalance) {
        this.giftBalance = giftBalance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getTotalBalanceTips() {
        return totalBalanceTips;
    }

    public void setTotalBalanceTips(String totalBalanceTips) {
        this.totalBalanceTips = totalBalanceTips;
    }

    private String totalBalanceTips;
}
