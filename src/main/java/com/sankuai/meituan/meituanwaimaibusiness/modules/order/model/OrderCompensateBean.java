package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

/**
 * One page of the compensation (damage) order log: its page number and its orders.
 */
@Keep
public class OrderCompensateBean {

    @SerializedName("pageNum")
    public int pageNum;

    /**
     * Null when the key is absent.
     */
    @SerializedName("cansunList")
    public ArrayList<Order> cansunList;
}
