/*
 * Gson data object for one poster category: its id, name, label, sort order and the templates it
 * contains.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class RetailHealthShopPosterCategoryVo {
    /**
     * 分类 id
     */
    public long id;

    /**
     * 分类名称
     */
    public String categoryName;

    /**
     * 分类标签
     */
    public String label;

    /**
     * 排序
     */
    public int sequence;

    /**
     * 海报模板列表
     */
    public List<RetailHealthShopPosterManagerTemplateVo> templateList;

}
