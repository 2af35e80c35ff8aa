/*
 * A view model for the handle step of a return that adds the seller's receive address, taken from
 * RetailReturnInfo when the object is built.
 */
package com.sankuai.meituan.retail.order.modules.order.model;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.retail.RetailReceiveAddress;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public class RetailRGHandleVo extends RetailRGNormalVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -8191234746168971561L;
    public RetailReceiveAddress sellerReceiveAddress;

    static {
        Paladin.record(8481749940711717565L);
    }

    public RetailRGHandleVo(@NonNull RetailReturnInfo retailReturnInfo) {
        super(retailReturnInfo);
        // setSellerReceiveAddress later changes only this field. initContentList still reads the
        // address from mReturnInfo, so the two can differ.
        this.sellerReceiveAddress = retailReturnInfo.getSellerReceiveAddress();
    }

    public void setSellerReceiveAddress(RetailReceiveAddress sellerReceiveAddress) {
        this.sellerReceiveAddress = sellerReceiveAddress;
    }

    public RetailReceiveAddress getSellerReceiveAddress() {
        return this.sellerReceiveAddress;
    }
}
