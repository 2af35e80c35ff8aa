/*
 * String keys for category data; each value is the constant's name in lower case without the KEY_
 * prefix.
 */
package com.sankuai.meituan.retail.category;

public interface CategoryConstants {
    String KEY_FOOD_CATEGORY_PARENT_ID = "food_category_parent_id";
    String KEY_EXTRA_FOOD_CATEGORY = "extra_food_category";
    String KEY_CATEGORY_TYPE = "category_type";
    String KEY_PRODUCT_TAG = "product_tag";
    String KEY_CATEGORY_HAS_PRODUCT = "category_has_product";
    String KEY_IS_NEW_CATEGORY = "is_new_category";

    String KEY_EXTRA_CATEGORY_DELETABLE = "extra_category_deletable";
}
