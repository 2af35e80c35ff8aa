/*
 * Plain holder of the text printed on a group-meal order label, all stored as strings. @Keep keeps
 * the class and its members from being removed or renamed by code shrinking. It defines no equals,
 * so comparisons are by identity.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class GroupMealOrderLabelModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 流水号
     */
    public String serialNum;

    /**
     * 订单时间
     */
    public String deliveryTime;

    /**
     * 门店名
     */
    public String poiName;

    /**
     * 取餐营业号
     */
    public String takeFoodNum;

    /**
     * 顾客姓名
     */
    public String customerName;

    /**
     * 顾客手机号
     */
    public String customerPhone;

    /**
     * 顾客地址
     */
    public String customerAddr;

    /**
     * 食品名
     */
    public String foodName;

    static {
        Paladin.record(3407793359665218239L);
    }
}
