/*
 * Data holder for one poster category: its id, name, label, sort sequence and the templates it
 * contains. @Keep keeps the class and its fields through code shrinking.
 */
package com.sankuai.meituan.retail.poster.list;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class RetailShopPosterCategoryVo {
    static {
        Paladin.record(4519389028425739371L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public String categoryName;
    public String label;
    public int sequence;
    public List<RetailShopPosterManagerTemplateVo> templateList;
}
