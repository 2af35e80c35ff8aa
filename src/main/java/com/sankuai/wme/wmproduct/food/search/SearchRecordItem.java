/*
 * Holds one saved search record, its food name, as a BaseBean that the search record list stores
 * and reads through SpHelper.
 */
package com.sankuai.wme.wmproduct.food.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class SearchRecordItem extends BaseBean<SearchRecordItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String foodName;

    static {
        com.meituan.android.paladin.b.a("75f858d6b03efbc97bf65cb4cd9d02d5");
    }

}
