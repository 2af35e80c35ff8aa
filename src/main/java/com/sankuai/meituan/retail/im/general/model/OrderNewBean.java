/*
 * Data holder with an int type and a @Keep inner Data record of order id, status, double total and
 * two long times; neither class is Serializable, unlike CouponMsgBean.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class OrderNewBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;
    public Data data;

    @Keep
    public static class Data {

        public static ChangeQuickRedirect changeQuickRedirect;

        public long order_view_id;
        public int status;
        public double total;
        public long delivery_time;
        public long order_time;
    }
}
