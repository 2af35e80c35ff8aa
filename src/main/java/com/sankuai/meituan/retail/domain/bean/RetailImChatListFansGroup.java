/*
 * Serializable group of four ModuleInfoVO entries (coupon, timed group send, recommended product
 * and group coupon dialog) that hold operations configuration for the IM chat list.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RetailImChatListFansGroup implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape;
     * changing it makes previously serialized data fail to load.
     */
    public static final long serialVersionUID = -8019584962739480065L;
    //运营配置信息
    public ModuleInfoVO coupon;
    public ModuleInfoVO timingGroupSend;
    public ModuleInfoVO recommandProduct;
    public ModuleInfoVO engroupCouponDialog;

    static {
        Paladin.record(2332442957271112591L);
    }
}
