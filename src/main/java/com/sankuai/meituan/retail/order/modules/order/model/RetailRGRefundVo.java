/*
 * A view model for the refund step of a return. It folds the reason into the title and adds the
 * express company, express number and logistics query URL from RetailReturnInfo.
 */
package com.sankuai.meituan.retail.order.modules.order.model;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public class RetailRGRefundVo extends RetailRGNormalVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -2884783343912043322L;
    public String mExpressCompany;
    public String mExpressNumber;
    public String mLogisticsQueryUrl;

    static {
        Paladin.record(-5578440316060536713L);
    }

    public RetailRGRefundVo(@NonNull RetailReturnInfo retailRetailReturnInfo) {
        super(retailRetailReturnInfo);
        if (getReturnInfo() != null) {
            // Reason and original title are joined by a newline. A null part is left out.
            // When either part is present the title is not empty, so isReplaceTitleWithReason
            // returns false.
            String reason = getReturnInfo().getReason();
            String title = getReturnInfo().getTitle();
            // For reason "damaged" and title "Refund", the title becomes "damaged\nRefund". When
            // both are null it becomes "", and isReplaceTitleWithReason then returns true.
            setTitle(reason == null ? (title == null ? "" : title) : (title == null ? reason : reason + "\n" + title));
        }
        // The same three express fields as RetailRGLogisticsVo, read from the constructor argument
        // with no redirect check.
        this.mExpressCompany = retailRetailReturnInfo.getExpressCompany();
        this.mExpressNumber = retailRetailReturnInfo.getExpressNumber();
        this.mLogisticsQueryUrl = retailRetailReturnInfo.getLogisticsQueryUrl();
    }

    public String getExpressCompany() {
        return this.mExpressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.mExpressCompany = expressCompany;
    }

    public String getExpressNumber() {
        return this.mExpressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.mExpressNumber = expressNumber;
    }

    public String getLogisticsQueryUrl() {
        return this.mLogisticsQueryUrl;
    }

    public void setLogisticsQueryUrl(String logisticsQueryUrl) {
        this.mLogisticsQueryUrl = logisticsQueryUrl;
    }
}
