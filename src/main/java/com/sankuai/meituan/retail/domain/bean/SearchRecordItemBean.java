/*
 * Bean holding one search record string in the public field record, with its base behaviour taken
 * from BaseBean parameterised on this same class.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class SearchRecordItemBean extends BaseBean<SearchRecordItemBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8121005622031319009L);
    }

    public String record;
}
