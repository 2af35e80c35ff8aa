/*
 * Groups Intent extra constants: a nested annotation type scopes a source-page key and its two
 * allowed int values, alongside the keys inherited from IntentKeyConstant.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.common.constant.IntentKeyConstant;

/**
 * <B>说明：</B>
 * Intent参数的常量类
 */
public interface IntentProductConstant extends IntentKeyConstant {
    @interface ProductCategoryListActivity {
        String SOURCE_TYPE_KEY = "type_source_page";
        int SOURCE_PAGE_ONE = 1;
        int SOURCE_PAGE_TWO = 2;
    }
}
