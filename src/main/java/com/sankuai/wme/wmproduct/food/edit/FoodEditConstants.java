/*
 * Collects shared constants for the food editing screens as fields of an interface, so
 * implementing classes can use them unqualified. They include string keys, flag values, routes,
 * help page addresses, numeric codes and type values. Several names share one value, so code that
 * compares against them cannot tell those names apart.
 */
package com.sankuai.wme.wmproduct.food.edit;

public interface FoodEditConstants {
    /**
     * String keys; the value of each is the key text itself, so renaming a constant is safe but
     * changing its value is not.
     */
    public static final String EDIT_FOOD_ACTION_TYPE_KEY = "edit_food_action_type";
    public static final String EDIT_FOOD_TYPE_KEY = "edit_food_type";
    /**
     * String flag values, distinct from the integer FLAG_ constants below despite the shared
     * prefix.
     */
    public static final String FLAG = "SKIP_FLAG";
    public static final String FLAG_FILL_WATERMARK = "UPLOAD_FLAG";
    public static final String FLAG_FILL_WATERMARK_VIDEO_SPU = "VIDEO_FLAG";
    /**
     * Duplicate values: FLAG_FIVE_P, FLAG_FIVE_W and FLAG_five_Q are all 5, and FLAG_ONE_L,
     * FLAG_ONE_M, FLAG_ONE_P and FLAG_ONE_S are all 1, so a switch cannot hold two of them as
     * separate cases.
     */
    public static final int FLAG_FIVE_P = 5;
    public static final int FLAG_FIVE_W = 5;
    public static final int FLAG_FOUR_V = 4;
    public static final int FLAG_ONE_L = 1;
    public static final int FLAG_ONE_M = 1;
    public static final int FLAG_ONE_P = 1;
    public static final int FLAG_ONE_S = 1;
    public static final int FLAG_TWO_Q = 2;
    public static final int FLAG_TWO_T = 2;
    public static final int FLAG_ZERO_R = 0;
    public static final int FLAG_THREE_U = 3;
    public static final int FLAG_five_Q = 5;
    /**
     * More string keys, named for food attributes, formats, SPU lists, tags and UPC.
     */
    public static final String FOOD_ATTRIBUTES_LIST = "food_attributes_list";
    public static final String FOOD_FORMAT_LIST = "food_format_list";
    public static final String FOOD_ID = "food_id";
    public static final String FOOD_SPU = "food_spu";
    public static final String FOOD_SPU_LIST = "food_spu_list";
    public static final String FOOD_SPU_LIST_KEY = "food_spu_list_key";
    public static final String FOOD_TAG = "food_tag";
    public static final String FOOD_UPC = "food_upc";
    /**
     * Help post addresses whose numeric suffix matches the suffix in the constant name.
     */
    public static final String HELP_POST_DETAIL_URL_1542 = "https://collegewm.meituan.com/post/detail/1542";
    public static final String HELP_POST_DETAIL_URL_756 = "https://collegewm.meituan.com/post/detail/756";
    public static final String IS_ONLY_ONE_TAG = "is_only_one_tag";
    public static final String NEED_LOCATE_LABEL_VIEW = "need_locate_label_view";
    public static final String NEW_BY_VOICE = "new_by_voice";
    public static final String NEW_FOOD_TYPE_KEY = "new_food_type";
    /**
     * NO_VALUE and NO_TYPE_X are both -1, so either one tests equally against the other.
     */
    public static final int NO_VALUE = -1;
    public static final int NO_TYPE_X = -1;
    public static final String PRODUCT_EDITOR_LINK_KEY = "productEditor_link";
    /**
     * Route paths held as plain strings, one of them a full activity path.
     */
    public static final String ROUTE_EDIT_FOOD_ATTRIBUTES = "/meituanwaimaibusiness/modules/food/EditFoodAttributesActivity";
    public static final String ROUTE_FOOD_COMBO = "/food/edit/combo";
    public static final String ROUTE_FOOD_EDIT = "/food/edit";
    public static final String ROUTE_FOOD_MANAGEMENT = "food/edit/management";
    public static final String ROUTE_FOOD_SPEC = "/food/edit/spec";
    public static final String SPU_KEY = "spu";
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_SPU = "video_spu";

    /**
     * Numeric codes named after their own values, so the name and the value must change together.
     */
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1009 = 1009;
    public static final int CODE_1000001 = 1000001;
    public static final int CODE_1000002 = 1000002;
    public static final int CODE_1000003 = 1000003;

    /**
     * Type values 0, 1 and 2.
     */
    public static final int TYPE_ONE_Z = 1;
    public static final int TYPE_TWO_AA = 2;
    public static final int TYPE_ZERO_Y = 0;
}
