/*
 * Groups analytics event constants by retail screen. Each nested interface mostly pairs an INDEX_
 * string holding a numeric id with a VAL_ string holding the event name, plus mode, level and
 * position codes that some events send. Extending CommonEventKeys brings the shared seed keys and
 * action types into scope for any implementer. All fields are implicitly public static final
 * compile-time constants, so the values are inlined where they are used, and users must be
 * recompiled after a value changes.
 */
package com.sankuai.meituan.retail.common.seed;

/**
 * 零售相关业务埋点合集
 */
public interface BusinessEventKeys extends CommonEventKeys {

    // 商品编辑页面
    interface RetailEditEvents {

        // 商品编辑整体模块
        String INDEX_RETAIL_EDIT_FOOD_SAVE = "110001001";

        /**
         * Pairs with INDEX_RETAIL_EDIT_FOOD_SAVE; the edit-page ids in this interface run from
         * 110001001 to 110001015 in declaration order.
         */
        String VAL_RETAIL_EDIT_FOOD_SAVE = "click_retail_edit_food_save";

        // 检测UPC是否已存在
        String INDEX_RETAIL_EDIT_FOOD_UPC_EXIST = "110001002";
        /**
         * Each VAL_ below follows its INDEX_ partner, and the word that starts the name, such as
         * click, value, scan, return or view, matches a CommonEventKeys.ActionTypes value.
         */
        String VAL_RETAIL_EDIT_FOOD_UPC_EXIST = "click_retail_edit_food_upc_exist";

        // 商品标题规则
        String INDEX_TITLE_INPUT = "110001003";
        String VAL_TITLE_INPUT = "value_retail_edit_food_title_rule";

        // 扫码
        String INDEX_SCAN_INPUT = "110001004";
        String VAL_SCAN_INPUT = "scan_retail_edit_food_scan";


        // 搜索接口返回名称埋点
        String INDEX_RETAIL_EDIT_FOOD_SEARCH_NAME = "110001005";

        /**
         * Pairs with the _null variant below, which has its own id, 110001007, for the empty-name
         * case.
         */
        String VAL_RETAIL_EDIT_FOOD_SEARCH_NAME = "return_retail_edit_food_search_name";

        // 搜索名称结果曝光
        String INDEX_RETAIL_EDIT_FOOD_SEARCH_EXPOSURE = "110001006";
        String VAL_RETAIL_EDIT_FOOD_SEARCH_EXPOSURE = "view_retail_edit_food_search_exposure";

        // 搜索接口返回名称为空埋点
        String INDEX_RETAIL_EDIT_FOOD_SEARCH_NAME_NULL = "110001007";
        /**
         * Uses the same return prefix as the name event and adds a _null suffix to tell the two
         * apart.
         */
        String VAL_RETAIL_EDIT_FOOD_SEARCH_NAME_NULL = "return_retail_edit_food_search_name_null";

        // 纠错按钮点击
        String INDEX_RETAIL_EDIT_FOOD_CORRECT = "110001008";
        String VAL_RETAIL_EDIT_FOOD_CORRECT = "click_retail_edit_food_correct";

        // 弹窗取消
        String INDEX_RETAIL_EDIT_FOOD_CORRECT_CANCEL = "110001009";
        /**
         * The cancel and confirm values use the retail_pre_correction wording, not the
         * retail_edit_food wording of their INDEX_ names.
         */
        String VAL_RETAIL_EDIT_FOOD_CORRECT_CANCEL = "click_retail_pre_correction_cancel";

        // 弹窗确定
        String INDEX_RETAIL_EDIT_FOOD_CORRECT_CONFIRM = "110001010";
        String VAL_RETAIL_EDIT_FOOD_CORRECT_CONFIRM = "click_retail_pre_correction_confirm";

        // SPU_ID_PAGE

        String INDEX_RETAIL_EDIT_FOOD_SAVE_RELATION = "110001011";
        String VAL_TETAIL_EDIT_FOOD_SAVE_RELATION = "click_retail_edit_food_save_relation";

        String INDEX_RETAIL_EDIT_SPU_CREATE_DB = "110001012";
        String VAL_RETAIL_EDIT_SPU_CREATE_DB = "click_retail_edit_spu_create_db";

        String INDEX_RETAIL_EDIT_SPU_CREATE = "110001013";
        /**
         * Reports click_retail_edit_spu_publish even though the constant is named CREATE, so trace
         * this event by its value.
         */
        String VAL_RETAIL_EDIT_SPU_CREATE = "click_retail_edit_spu_publish";

        String INDEX_RETAIL_EDIT_SPU_CREATE_NUM = "110001014";
        String VAL_RETAIL_EDIT_SPU_CREATE_NUM = "click_retail_edit_spu_publish_num";

        String INDEX_RETAIL_EDIT_SPU_RELATION = "110001015";
        String VAL_RETAIL_EDIT_SPU_RELATION = "click_retail_edit_spu_relation";

        // 来自参数，通过sourceMode上报
        String SOURCE_MODE_RETAIL_SHELF = "1";
        /**
         * String forms of the source mode. The int SHELF_FROM_ constants below use the same 1 and
         * 2 as numbers and add 0 for error.
         */
        String SOURCE_MODE_RETAIL_PLACE_ORDER = "2";

        // 来自参数，通过resultMode存储
        String PARAM_SKU_SHELF = "1";
        /**
         * These 1, 2 and 3 overlap with the SOURCE_MODE_ values, so compare them only against a
         * resultMode value.
         */
        String PARAMG_SKU_LOAD = "2";
        String PARAM_SKU_IN = "3";

        // 上报来源位置
        int SHELF_FROM_ERROR = 0; // 0：错误
        /**
         * Matches SOURCE_MODE_RETAIL_SHELF numerically; these ints compare with ==, while the
         * string codes above need equals.
         */
        int SHELF_FROM_RETAIL_SHELF = 1; // 1：从零售货架前台进入
        int SHELF_FROM_RETAIL_PLACE_ORDER = 2; // 2：从零售前台下单进入

        /**
         * Unlike the other VAL_ constants, these two hold numeric strings and have no INDEX_
         * partner in this interface.
         */
        String VAL_RETAIL_PRE_CORECTION_DISPLAY_UPC = "51042";
        String VAL_RETAIL_PRE_CORECTION_FOCUS_SUGGEST = "51043";

        /**
         * The picture-upload events sit in this interface but use ids 110006000 and 110006001,
         * outside the 110001 range. The stay-time name is declared before its
         * INDEX_PIC_UPLOAD_STAY partner.
         */
        String VAL_PIC_UPLOAD_STAY_TIME = "view_pic_upload_stay_time";
        String INDEX_PIC_UPLOAD_STAY = "110006000";
        String INDEX_PIC_UPLOAD_CONFIRM = "110006001";
        String VAL_PIC_UPLOAD_CONFIRM = "click_pic_upload_confirm";
    }

    // 零售商品纠错
    interface RetailCorrectEvents {

        String INDEX_CLICK_RETAIL_CORRECT_EDIT = "110002001";

        // 零售商品纠错
        // 唯一ID: 110002001
        String VAL_CLICK_RETAIL_CORRECT_EDIT = "click_retail_correct_edit";
    }

    // 标品列表
    interface SpuListEvents {

        // 点击“按标品“
        // 唯一ID：110003001
        String INDEX_RETAIL_CLICK_SPU_LIST_SPU_CREATE_NORMAL = "110003001";

        String VAL_RETAIL_CLICK_SPU_LIST_SPU_CREATE_NORMAL = "click_spu_list_spu_create_normal";


        // 创建按钮点击以及非标品创建入口点击
        String INDEX_RETAIL_CLICK_SPU_LIST_SPU_CREATE_DB = "110003002";

        String VAL_RETAIL_CLICK_SPU_LIST_SPU_CREATE_DB = "click_spu_list_spu_create_db";


        // 商品信息缺失tab
        String INDEX_RETAIL_CLICK_SPU_LIST_SPU_INFO_EXCEPTION = "110003004";

        String VAL_RETAIL_CLICK_SPU_LIST_SPU_INFO_EXCEPTION = "click_spu_list_spu_info_exception";
    }


    // 商品宝典
    interface SpuDbEvents {

        // 页面停留
        String VAL_RETAIL_VIEW_SPU_DB_STAY_TIME = "view_spu_db_stay_time";

        // 门店
        String SOURCE_MODE_SHOP_ENTRY = "1";

        // 非门店
        String SOURCE_MODE_NON_SHOP_ENTRY = "2";

        /**
         * Declared after the source-mode codes, yet it pairs with VAL_RETAIL_VIEW_SPU_DB_STAY_TIME
         * at the top of the interface.
         */
        String INDEX_VIEW_SPU_DB_STAY_TIME = "110004000";

        // 类目层级
        String CATEGORY_LEVEL_FIRST = "1";
        /**
         * The level codes are strings, like the source-mode codes above, and reuse 1 and 2.
         */
        String CATEGORY_LEVEL_SECOND = "2";

        // 一级类目点击
        String INDEX_CLICK_SPU_DB_CATEGORY = "110004001";

        /**
         * Ids 110004001 and 110004002 split first-level and second-level category clicks into two
         * separate events.
         */
        String VAL_CLICK_SPU_DB_CATEGORY = "click_spu_db_category";

        // 二级类目点击
        String INDEX_CLICK_SPU_DB_SUB_CATEGORY = "110004002";

        String VAL_CLICK_SPU_DB_SUB_CATEGORY = "click_spu_db_sub_category";

    }


    // 店铺退款
    interface OrderRefundEvents {
        // 订单列表
        String INDEX_SHOP_ORDER_REFUND_LIST = "110005000";

        /**
         * Refund ids run from 110005000 to 110005006: 000 is the list view, and each later
         * view/click pair takes consecutive ids.
         */
        String VAL_SHOP_ORDER_REFUND_LIST = "view_order_refund_order_list";

        // 商品拷贝按钮曝光
        String INDEX_SHOP_ORDER_REFUND_COPY_EXP = "110005001";

        /**
         * View names record exposure and click names record taps, and both share the order_refund
         * stem.
         */
        String VAL_SHOP_ORDER_REFUND_COPY_EXP = "view_order_refund_copy";

        // 商品拷贝按钮点击
        String INDEX_SHOP_ORDER_REFUND_COPY_CLICK = "110005002";

        String VAL_SHOP_ORDER_REFUND_COPY_CLICK = "click_order_refund_copy";

        // 提示二清框曝光
        String INDEX_SHOP_ORDER_REFUND_SCAN_EXP = "110005003";

        String VAL_SHOP_ORDER_REFUND_SCAN_EXP = "view_order_refund_delivery_scan";

        // 提示二清框按钮点击
        String INDEX_SHOP_ORDER_REFUND_SCAN_CLICK = "110005004";

        String VAL_SHOP_ORDER_REFUND_SCAN_CLICK = "click_order_refund_delivery_scan";

        // 退款页面的确认按钮曝光
        String INDEX_SHOP_ORDER_REFUND_PAY_EXP = "110005005";

        String VAL_SHOP_ORDER_REFUND_PAY_EXP = "view_order_refund_pay";

        // 退款页面的确认按钮点击
        String INDEX_SHOP_ORDER_REFUND_PAY_CLICK = "110005006";

        String VAL_SHOP_ORDER_REFUND_PAY_CLICK = "click_order_refund_pay";
    }

    // 商品监控相关
    interface SpuMonitorEvents {

        // 待编辑SPU进入页面
        String INDEX_SHOP_SPU_MONITOR_EDIT = "110007000";

        /**
         * The value is view_spu_monitor, with no edit suffix, despite the constant name.
         */
        String VAL_SHOP_SPU_MONITOR_EDIT = "view_spu_monitor";

        // 异常spu进入页面
        String INDEX_SHOP_SPU_MONITOR_EXCEPTION = "110007001";

        String VAL_SHOP_SPU_MONITOR_EXCEPTION = "view_spu_monitor_spu_exception";

        // 无图商品进入页面
        String INDEX_SHOP_NO_IMG_SPU_MONITOR_EDIT = "110009000";

        /**
         * The no-image events use the 110009 range although they are declared here; the 110008
         * range sits in PriceAndStockEvents.
         */
        String VAL_SHOP_NO_IMG_SPU_MONITOR_EDIT = "view_without_picture";

        // 无图商品“拍照”点击
        String INDEX_SHOP_NO_IMG_SPU_MONITOR_IMG = "110009001";

        String VAL_SHOP_NO_IMG_SPU_MONITOR_IMG = "click_without_picture_pic_upload";

        // 无图商品“编辑”点击
        String INDEX_SHOP_NO_IMG_SPU_MONITOR_SPU_EDIT = "110009002";

        /**
         * The value reads click_with_picture_spu_edit, not without_picture like the two events
         * above.
         */
        String VAL_SHOP_NO_IMG_SPU_MONITOR_SPU_EDIT = "click_with_picture_spu_edit";
    }

    // 价格与库存监控相关
    interface PriceAndStockEvents {

        // 价格异常进入页面
        String INDEX_SHOP_PRICE_MONITOR_EDIT = "110008000";

        /**
         * Each monitored state takes its own range: price 110008, sold out 110010, low stock
         * 110011 and non-standard 110012. Each range starts at 000 for page entry.
         */
        String VAL_SHOP_PRICE_MONITOR_EDIT = "view_price_exception";

        // 价格异常“修改价格”点击
        String INDEX_SHOP_PRICE_MONITOR_MODIFY = "110008001";

        String VAL_SHOP_PRICE_MONITOR_MODIFY = "click_price_exception_price_modify";

        // 价格异常“编辑”点击
        String INDEX_SHOP_PRICE_MONITOR_EDIT_CLICK = "110008002";

        String VAL_SHOP_PRICE_MONITOR_EDIT_CLICK = "click_price_exception_spu_edit";

        // 售罄进入页面
        String INDEX_SHOP_SOLD_OUT_MONITOR_EDIT = "110010000";

        String VAL_SHOP_SOLD_OUT_MONITOR_EDIT = "view_sold_out";

        // 售罄“修改库存”点击
        String INDEX_SHOP_SOLD_OUT_MONITOR_MODIFY = "110010001";

        /**
         * The sold-out and low-stock blocks each carry modify, off-sale and edit click events
         * under different name stems.
         */
        String VAL_SHOP_SOLD_OUT_MONITOR_MODIFY = "click_sold_out_stock_modify";

        // 售罄“下架”点击
        String INDEX_SHOP_SOLD_OUT_MONITOR_REMOVE = "110010002";

        String VAL_SHOP_SOLD_OUT_MONITOR_REMOVE = "click_sold_out_off_sale";

        // 售罄“编辑”点击
        String INDEX_SHOP_SOLD_OUT_MONITOR_EDIT_CLICK = "110010003";

        String VAL_SHOP_SOLD_OUT_MONITOR_EDIT_CLICK = "click_sold_out_spu_edit";

        // 低库存进入页面
        String INDEX_SHOP_MONITOR_MODIFY_EDIT = "110011000";

        /**
         * The constant names use MONITOR_MODIFY while the values use low_stock, so trace these
         * events by value.
         */
        String VAL_SHOP_MONITOR_MODIFY_EDIT = "view_low_stock";

        // 低库存“修改库存”点击
        String INDEX_SHOP_MONITOR_MODIFY_CLICK = "110011001";

        String VAL_SHOP_MONITOR_MODIFY_CLICK = "click_low_stock_stock_modify";

        // 低库存“下架”点击
        String INDEX_SHOP_MONITOR_MODIFY_REMOVE = "110011002";

        String VAL_SHOP_MONITOR_MODIFY_REMOVE = "click_low_stock_off_sale";

        // 低库存“编辑”点击
        String INDEX_SHOP_MONITOR_MODIFY_EDIT_CLICK = "110011003";

        String VAL_SHOP_MONITOR_MODIFY_EDIT_CLICK = "click_low_stock_spu_edit";

        // 非标菜谱进入页面
        String INDEX_SHOP_DISH_MODIFY_EDIT = "110012000";

        /**
         * The non-standard constants use DISH in their names and non_standard in their values.
         */
        String VAL_SHOP_DISH_MODIFY_EDIT = "view_non_standard";

        // 非标菜谱“下架”点击
        String INDEX_SHOP_DISH_MODIFY_REMOVE = "110012001";

        String VAL_SHOP_DISH_MODIFY_REMOVE = "click_non_standard_off_sale";

        // 非标菜谱“编辑”点击
        String INDEX_SHOP_DISH_MODIFY_EDIT_CLICK = "110012002";

        /**
         * The value ends in relate_edit rather than the spu_edit used by the other monitor edit
         * clicks.
         */
        String VAL_SHOP_DISH_MODIFY_EDIT_CLICK = "click_non_standard_relate_edit";
    }


}
