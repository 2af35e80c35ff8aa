/*
 * One saved search keyword; lists of these are stored and read through SpManager.
 */
package com.sankuai.meituan.retail.modules.food.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class SearchRecordItem extends BaseBean<SearchRecordItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String foodName;
}
