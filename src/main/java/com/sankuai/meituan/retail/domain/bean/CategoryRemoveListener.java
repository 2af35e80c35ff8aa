/*
 * Callback interface receiving both the list position and the TagValue of the category being
 * removed.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.sankuai.meituan.retail.product.model.TagValue;

/**
 * 删除所属分类接口
 */
public interface CategoryRemoveListener {
    void onCategoryRemoveCallBack(int removeIndex, TagValue removeTag);
}
