/*
 * A view model for the logistics step of a return. It adds the express company, the express number
 * and a logistics query URL, copied from RetailReturnInfo when built. The base class supplies the
 * title, time, countdown, reason and pictures.
 */
package com.sankuai.meituan.retail.order.modules.order.model;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public class RetailRGLogisticsVo extends RetailRGNormalVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 3686718800471364017L;
    public String mExpressCompany;
    public String mExpressNumber;
    public String mLogisticsQueryUrl;

    static {
        Paladin.record(653926829233079693L);
    }

    public RetailRGLogisticsVo(@NonNull RetailReturnInfo retailReturnInfo) {
        super(retailReturnInfo);
        Object[] objArr = {retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The three fields are filled only when no redirect is reported. Otherwise accessDispatch
        // handles the call and the fields stay null.
        if (!PatchProxy.isSupport(objArr, this, redirect, false, "2c11d0cc4459f135c99c0bf521f33fd4", 6917529027641081856L)) {
            this.mExpressCompany = retailReturnInfo.getExpressCompany();
            this.mExpressNumber = retailReturnInfo.getExpressNumber();
            this.mLogisticsQueryUrl = retailReturnInfo.getLogisticsQueryUrl();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, redirect, false, "2c11d0cc4459f135c99c0bf521f33fd4");
    }

    public String getLogisticsQueryUrl() {
        return this.mLogisticsQueryUrl;
    }

    public void setLogisticsQueryUrl(String logisticsQueryUrl) {
        this.mLogisticsQueryUrl = logisticsQueryUrl;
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
}
