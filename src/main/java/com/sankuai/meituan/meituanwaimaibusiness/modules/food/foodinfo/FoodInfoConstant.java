/*
 * Holds shared mode keys and limits for food editing; the listeners compare list sizes and text
 * lengths against these counts.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

public class FoodInfoConstant {
    public static final int FOOD_PREVIEW_IMAGE_ROUND_RADIUS = 8;
    public static final String MODEL_ADD_FOOD_INFO = "model_add_food_info";
    public static final String MODEL_UPDATE_FOOD_INFO = "model_update_food_info";
    public static final String FOOD_STOCK_LIMITED = "1";
    public static final String FOOD_STOCK_UNLIMITED = "0";
    public static final int LIMIT_FOODINFO_NAME_LENGTH = 20;
    /**
     * Counts are compared with "<" when add buttons are shown again, so a button reappears at 4
     * specs or at 2 attributes.
     */
    public static final int LIMIT_FOODINFO_SPEC_NUM = 5;
    public static final int LIMIT_FOODINFO_LABEL_NUM = 2;
    public static final int LIMIT_FOODINFO_ATTR_NUM = 3;
    public static final int LIMIT_FOODINFO_ATTR_NAME_LENGTH = 4;
    public static final int LIMIT_FOODINFO_ATTR_VALUE_NUM = 5;
    /**
     * The value check uses ">" on length, so a 10-character value passes and an 11-character one
     * fails.
     */
    public static final int LIMIT_FOODINFO_ATTR_VALUE_LENGTH = 10;
    public static final int LIMIT_FOODINFO_DESCRIPTION_LENGTH = 50;
    public static final int LIMIT_FOODINFO_SPEC_NAME_LENGTH = 10;
}
