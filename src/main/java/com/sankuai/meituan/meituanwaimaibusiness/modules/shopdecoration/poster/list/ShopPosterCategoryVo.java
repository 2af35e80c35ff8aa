/*
 * Data holder for one poster category: its id, names, sequence and templates. SelectThemeAdapter
 * reads only categoryId from it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ShopPosterCategoryVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long categoryId;
    public String categoryName;
    public String label;
    public int sequence;
    public List<ShopPosterManagerTemplateVo> templateList;
}
