/*
 * Message bean for an order. Data keeps the order view id, status and times as numbers and the
 * total as a double.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralOrderNewBean extends GeneralMsgTypeModel<GeneralOrderNewBean.Data> {

    static {
        Paladin.record(8815325143575329995L);
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {

        /**
         * 订单ID
         */
        public long order_view_id;
        /**
         * Int status code whose values are not defined here. It defaults to 0 when absent.
         */
        public int status;
        /**
         * These times are longs with no unit fixed in this class.
         */
        public long delivery_time;
        public long order_time;
        public double total;

    }
}
