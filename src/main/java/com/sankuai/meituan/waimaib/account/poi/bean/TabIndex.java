/*
 * A serializable tab entry with a name, its own type and a parentType. Its subset field holds an
 * ordered list of SubTabIndex children.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class TabIndex implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int parentType;
    public ArrayList<SubTabIndex> subset;
    public int type;

    static {
        Paladin.record(-919406686763424909L);
    }
}
