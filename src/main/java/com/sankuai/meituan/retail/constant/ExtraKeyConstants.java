/*
 * String keys that carry order, category, food and advance-delivery notification data between
 * screens as extras or arguments. A lookup only succeeds when the sender and the receiver use the
 * exact same string, so both sides should refer to these fields.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ExtraKeyConstants {
    /**
     * Static redirect slot consulted by the patch runtime; nothing assigns it here, so it starts
     * as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once, when the class is initialized, and passes a fixed identifier to
        // Paladin.record. Reading the String constants alone does not run it, because compile-time
        // constants are inlined where they are used.
        Paladin.record(-872278146607634621L);
    }

    public static final String ORDER_NEW_ARG = "arg_order_new";
    public static final String ORDER_ACCEPTED_ARG = "arg_order_accepted";
    public static final String ORDER_DATE_ARG = "arg_order_date";
    public static final String ORDER_SYNC_TIME_ARG = "arg_order_sync_time";

    // question order info extra
    public static final String NEED_REFUND_ARG = "arg_need_refund";


    public static final String FOOD_CATEGORY_NAME_EXTRA = "extra_food_category_name";
    public static final String FOOD_CATEGORY_ID_EXTRA = "extra_food_category_id";

    public static final String FOOD_CATEGORY_LIST_EXTRA = "extra_food_category_list";
    public static final String SECOND_CATEGORY_SORT_EXTRA = "extra_second_category_sort";
    public static final String FOOD_CATEGORY_EXTRA = "extra_food_category";

    public static final String CATEGORY_TYPE = "category_type";

    /**
     * Mixed-case key, unlike the snake_case keys around it, so it cannot be rebuilt from the
     * naming pattern of its neighbours.
     */
    public static final String IS_FROM_MRN = "isFromMRN";

    public static final String FOOD_INFO_ID_EXTRA = "extra_food_info_id";
    public static final String FOOD_INFO_MODEL_EXTRA = "extra_food_info_model";
    public static final String ORDER_ID_EXTRA = "extra_order_id";

    // 提前送达回调
    public static final String ADVANCE_ORDER_NOTIFICATION_MESSAGE_EXTRA = "extra_advance_order_notification_message";
    public static final String ADVANCE_ORDER_NOTIFICATION_ID_EXTRA = "extra_advance_order_notification_id";
    public static final String ADVANCE_ORDER_PROMPT_EXTRA = "extra_advance_order_prompt";


    //商超所有模块共用的信息
    public static final String GET_RETAIL_TOTAL_COUNT_EXTRA = "EXTRA_GET_RTAIL_TOTAL_COUNT";
}
