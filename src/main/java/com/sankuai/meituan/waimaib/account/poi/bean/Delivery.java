/*
 * Serializable record for one delivery option: id, name, code, icon and a numeric type. Logistics
 * groups these records into its three lists.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class Delivery implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public String name;
    public String code;
    public String icon;
    public int type;

    static {
        Paladin.record(4282279246967645607L);
    }
}
