/*
 * Serializable pair of TabIndex lists, one for order indexes and one for sale indexes, with no
 * logic of its own.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class NewIndexModule implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<TabIndex> orderIndexModule;
    public ArrayList<TabIndex> saleIndexModule;

    static {
        Paladin.record(6470304235111980495L);
    }
}
