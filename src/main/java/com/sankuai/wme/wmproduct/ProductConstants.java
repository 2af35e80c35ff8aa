/*
 * Holds only constants, for shared use across the product module. The top level has string keys
 * and a sort type. Nested interfaces group analytics ids, result codes, extra keys, a route path
 * and tracking names. Nothing here is computed or mutable except the patch hook field.
 */
package com.sankuai.wme.wmproduct;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ProductConstants {

    /**
     * Plain string keys. The values differ from the constant names, so look up usages by constant
     * rather than by literal.
     */
    public static final String PRODUCT_NAME_KEY = "key_product_name";
    public static final String SORT_TIP_KEY = "key_sort_tip";
    public static final String MORE_WEIGHT_TIP_KEY = "key_more_weight_tip";
    public static final String LOW_PIC_SHOW_KEY = "low_pic_show";
    public static final String WEIGHT_CATEGORY_NAME_KEY = "weight_category_name";
    public static final String WEIGHT_NEW_KEY = "key_weight_new";
    public static final String FOOD_LIST_WEIGHT_KEY = "food_list_weight";
    /**
     * Numeric value 1; its use lies with the callers.
     */
    public static final int SORT_TYPE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1004791786779834365L);
    }

    /**
     * Identifier strings for analytics, one for the page, the list and the save action.
     */
    public interface AnalyticsCid {
        String PAGE_CID = "c_6dmtenph";
        String LIST_CID = "b_l55pc7qn";
        String SAVE_CID = "b_sk7ehk03";
    }

    /**
     * CODE_NONE and CODE_EMPTY share the value 0. They cannot both be case labels in one switch,
     * and a code of 0 matches either.
     */
    public interface ResultCode {
        int CODE_NONE = 0;
        int CODE_EMPTY = 0;
        /**
         * Codes 401 to 403 are consecutive. CODE_MAIN is 1001 and sits apart from the small codes
         * 1, 2 and 101.
         */
        int CODE_ERROR_401 = 401;
        int CODE_ERROR_402 = 402;
        int CODE_ERROR_403 = 403;
        int CODE_MAIN = 1001;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_101 = 101;
    }

    /**
     * Keys for passing an SPU id, shop id, SPU name and a generic value.
     */
    public interface ExtraKey {
        String SPU_ID_KEY = "spu_id";
        String SHOP_ID_KEY = "shop_id";
        String SPU_NAME_KEY = "spu_name";
        String VALUE_KEY = "value";
    }

    /**
     * Route path string for the weight screen of the food list.
     */
    public interface FoodListRoute {
        String FOOD_LIST_WEIGHT_PATH = "/foodlist/weight";
    }

    /**
     * Tracking names, grouped as a business type, then events or modules, then the type strings
     * reported under them.
     */
    public interface TrackNames {

        String BUSINESS_TYPE = "business_food";
        String PRODUCT_SAVE_EVENT = "food_product_save";
        String SAVE_SUCCESS_EVENT = "food_save_success";
        String SAVE_FAIL_EVENT = "food_save_fail";

        /**
         * Video-upload tracking uses its own business type and module, with separate success and
         * fail types.
         */
        String BUSINESS_VIDEO_TYPE = "wme_business_video";
        String VIDEO_UPLOAD_MODULE = "modules_video_upload";
        String UPLOAD_SUCCESS_TYPE = "TYPE_UPLOAD_SUCCESS";
        String UPLOAD_FAIL_TYPE = "TYPE_UPLOAD_FAIL";

        /**
         * Four module names that cover the two listing prefixes, each combined with the
         * all-category and in-category cases.
         */
        String WAIMAI_ALL_CATEGORY_MODULE = "modules_foodlist_waimai_all_category";
        String RETAIL_ALL_CATEGORY_MODULE = "modules_foodlist_retail_all_category";
        String WAIMAI_IN_CATEGORY_MODULE = "modules_foodspu_waimai_in_category";
        String RETAIL_IN_CATEGORY_MODULE = "modules_foodspu_retail_in_category";

        /**
         * The load outcome types are shared by the four category modules above.
         */
        String LOAD_SUCCESS_TYPE = "type_load_success";
        String LOAD_FAIL_TYPE = "type_load_fail";

        String PIC_ANALYSIS_EVENT = "food_pic_analysis";

        String VOICE_RECOGNIZE_EVENT = "food_voice_recognize";

        /**
         * Recognition outcome types: success, plain failure, network error, a JSON exception and a
         * nonzero response code.
         */
        String RECOGNIZE_SUCCESS_TYPE = "type_recognize_success";
        String RECOGNIZE_FAIL_TYPE = "type_recognize_fail";
        String RECOGNIZE_NET_ERROR_TYPE = "type_recognize_fail_net_error";
        String JSON_EXCEPTION_TYPE = "type_josn_exception";
        String RECOGNIZE_CODE_NOT_ZERO_TYPE = "type_recognize_fail_code_not_zero";

        String VOICE_ANALYSIS_EVENT = "food_voice_analysis";

        /**
         * Analysis outcome types: success, network failure, no response, and a response with no
         * data.
         */
        String ANALYSIS_SUCCESS_TYPE = "type_analysis_success";

        String ANALYSIS_NET_FAIL_TYPE = "type_analysis_net_fail";

        String ANALYSIS_NO_RESPONSE_FAIL_TYPE = "type_analysis_none_response_fail";

        String ANALYSIS_NO_RESPONSE_DATA_FAIL_TYPE = "type_analysis_none_response_data_fail";
    }
}
