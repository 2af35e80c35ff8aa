/*
 * Plain serializable holder for one delivery option; Logistics groups these into lists, and
 * callers use the public fields directly.
 */
package com.sankuai.wme.adapter.account.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 此实体类记录商家可使用的物流。
 */
public class Delivery implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    public String code;

    public String icon;

    public int type;

}
