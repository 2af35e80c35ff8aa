/*
 * Two String keys declared as interface constants, which the language makes public, static and
 * final for every user.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food;

public interface PrepareFoodQueryKeys {
    /**
     * 查询可能需要备货列表的key
     */
    String POSSIBLE_PREPARE_FOOD_QUERY = "query_possible_prepare_food_list";
    /**
     * 查询需要备货列表的key
     */
    String NEED_PREPARE_FOOD_QUERY = "query_need_prepare_food_list";

}
