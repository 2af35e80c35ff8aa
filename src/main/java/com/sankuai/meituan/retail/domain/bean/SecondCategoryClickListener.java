package com.sankuai.meituan.retail.domain.bean;

import com.sankuai.meituan.retail.product.model.TagValue;

/**
 * 二级分类选择变化监听接口
 */
public interface SecondCategoryClickListener {
    /**
     * 点击当前item后的回调
     * @param index 当前选择二级的分类下标
     * @param category 当前选择二级的分类
     * @param isLongPress true,标识是长按，false，标识单击
     *
     */
    void onSecondCategoryClick(int index, TagValue category, boolean isLongPress);

}
