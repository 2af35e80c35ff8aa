/*
 * A serializable sub-tab entry with a display name, an integer type and an isResident value, all
 * stored as plain public fields.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SubTabIndex implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int isResident;
    public String name;
    public int type;

    static {
        Paladin.record(-395175265748784859L);
    }
}
