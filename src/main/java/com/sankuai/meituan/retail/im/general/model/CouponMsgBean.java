/*
 * Serializable holder pairing an int type with a Data record of name, price, limit, expiry and
 * user id; @Keep on the outer class stops code shrinking from stripping it.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class CouponMsgBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;
    public Data data;

    public static class Data implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public String price;
        public String limitPrice;
        public int expireDate;
        public long userId;

    }
}
