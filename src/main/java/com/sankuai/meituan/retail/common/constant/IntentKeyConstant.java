/*
 * Collects the string keys that pages put into and read from an Intent or Bundle, together with
 * int codes and mode values, grouped into nested annotation types and one nested plain interface.
 * Every field of an annotation type or interface is implicitly public static final, so each key is
 * a compile-time constant inlined wherever it is used. A key only works when the writing and
 * reading sides use the same string. Bundle keys are plain strings, so constants in different
 * groups that hold the same text, such as the several "sp_id" and "spu_id" keys, address one and
 * the same entry.
 */
package com.sankuai.meituan.retail.common.constant;

/**
 * 用于 intent key，可以用在 Intent 或 Bundle 等存储的常量 key 都放到这里来
 */
public @interface IntentKeyConstant {

    /**
     * 判断是否从审核列表进入的key
     */
    String FROM_AUDIT_LIST = "from_audit_list";

    String KEY_CLOSE = "key_close";

    /**
     * 存下一次新建的spuId，用于重新进入时回显
     */
    String KEY_LAST_CREATE_PRODUCT_ID = "lastCreateSpuId";

    /**
     * 从魔方
     */
    String KEY_FROM_CUBE = "isFromMagicCube";

    /**
     * 从魔方传入的任务id
     */
    String KEY_TASK_ID_FROM_CUBE = "taskIdFromCube";

    /**
     * 从魔方传入的任务组id
     */
    String KEY_TASK_GROUP_ID_FROM_CUBE = "taskGroupIdFromCube";

    /**
     * 从搜索结果页进入
     */
    String KEY_FROM_SEARCH_PAGE = "isFromSearchPage";

    /**
     * The value is camelCase "isFromRelatedRecommend", while the next constant uses a snake_case
     * "key_" form. The keys here follow no single naming pattern, so copy the exact value rather
     * than inferring it from the constant name.
     */
    String KEY_FROM_RELATED_RECOMMEND = "isFromRelatedRecommend";

    String KEY_FROM_RELATED_RECOMMEND_PHOTO = "key_from_related_recommend_photo";

    /**
     * 搜索到标品提报或者编辑页面需要的item
     */
    String KEY_STANDARD_GOODS = "key_standard_goods";
    /**
     * 普通key
     */
    String KEY_RESULT = "result";

    String UPC_OUT_OF_SCOPE = "upc_out_of_scope";

    @interface EditFoodSaleTimeActivity {
        /**
         * 进入销售时间设置页的数据
         */
        String IN_SALE_TIME_PAGE_ENTER_DATA = "SaleTimePageEnterData";
    }

    /**
     * 分类关联页
     */
    @interface RetailCategoryLinkageActivity {
        /**
         * 分类，输出
         */
        String OUT_CATEGORY = "category";
    }

    /**
     * The MODE key and its int values live in one group. For example, writing MODE_STOCK under
     * MODE stores the int 2.
     */
    @interface ChangePriceStockActivity {
        /**
         * 页面模式:
         * <p><code>MODE_PRICE_STOCK</code>:全功能</p>
         * <p><code>MODE_PRICE</code>:只有价格修改</p>
         * <p><code>MODE_STOCK</code>:只有库存修改</p>
         * <p><code>MODE_STOCK_ZERO</code>:库存修改强制为0</p>
         */
        String MODE = "mode";
        int MODE_PRICE_STOCK = 0;
        int MODE_PRICE = 1;
        int MODE_STOCK = 2;
        int MODE_STOCK_ZERO = 3;
        String INDEX = "index";
        String TAB_ID = "tab_id";
    }

    /**
     * The three PAGE_ strings are page names, not key names, while SELL_STATUS and UPC_STATUS are
     * separate keys in the same group.
     */
    @interface ExFoodActivity {
        /**
         * 前一个页面
         */
        String PREVIOUS_PAGE = "previous_page";
        /* 相关页面名称 */
        String PAGE_GOODS_MAINTENANCE = "goods_maintenance";
        String PAGE_GOODS_LIST = "goods_list";
        String PAGE_GOODS_INFO_MONITOR = "goods_info_monitoring";
        String SELL_STATUS = "sell_status";
        String UPC_STATUS = "upc_status";
    }

    /**
     * In this group IN_ names data passed into a page and OUT_ names data it returns.
     * StockDataPage and CorrectEditActivity use the same split.
     */
    @interface BindRelationship {
        /**
         * 商品编辑页传入的数据 key
         */
        String IN_PAGE_ENTER_DATA = "PageEnterData";
        /**
         * 提报页返回的数据key
         */
        String OUT_PAGE_EXPORT_DATA = "PageExportData";
    }

    /**
     * STATE_STOCK_ITEM_MAP_DATA uses a STATE_ prefix, and its value differs from both other keys,
     * so all three can share one Bundle without overwriting each other.
     */
    @interface StockDataPage {
        /**
         * 进入页面的库存数据信息 key
         */
        String IN_STOCK_PAGE_ENTER_DATA = "StockDataPageEnterData";

        /**
         * 退出页面的库存数据信息 key
         */
        String OUT_STOCK_PAGE_EXPORT_DATA = "StockDataPageExportData";

        /**
         * Map 数据
         */
        String STATE_STOCK_ITEM_MAP_DATA = "StockItemMapData";
    }

    @interface CorrectEditActivity {
        /**
         * 进入编辑页的数据信息
         */
        String IN_EDIT_PAGE_ENTER_DATA = "EditPageEnterData";

        /**
         * 编辑页的返回数据信息
         */
        String OUT_EDIT_PAGE_EXPORT_DATA = "EditPageExportData";
    }

    /**
     * Business and source types are Strings ("0" to "3"), not ints. A reader must fetch them with
     * getString, because getInt on the same key returns its default instead.
     */
    @interface RetailGoodsSelector {
        /**
         * 业务类型 0未知 1绑定关系2商品新增3商品编辑
         */
        String KEY_BUSINESS_TYPE = "businessType";
        String VALUE_BUSINESS_TYPE_UNKNOWN = "0";
        String VALUE_BUSINESS_TYPE_BIND = "1";
        /**
         * VALUE_GOODS_ADD and VALUE_GOODS_EDIT drop the BUSINESS_TYPE part of their names, but
         * they are the values 2 and 3 listed in the Javadoc for KEY_BUSINESS_TYPE.
         */
        String VALUE_GOODS_ADD = "2";
        String VALUE_GOODS_EDIT = "3";

        /**
         *来源类型 0未知 1系统列表
         */
        String KEY_SOURCE_TYPE = "sourceType";
        /**
         * The source values "0" and "1" overlap the business-type values, so only the key tells
         * which meaning a stored string has.
         */
        String VALUE_SOURCE_UNKNOWN = "0";
        String VALUE_SOURCE_LIST = "1";

        /**
         * sp
         */
        String KEY_SP_ID = "sp_id";
        /**
         * spu
         */
        String KEY_SPU_ID = "spu_id";

        //传给编辑页的数据
        String KEY_CATEGORY_LIST = "category_list";
    }

    /**
     * FOOD_FORMAT_LIST here has the same value as RetailEditFoodActivity.FOOD_FORMAT_LIST, so both
     * name one Bundle entry.
     */
    @interface RetailEditFoodFormatActivity {
        /**
         * 食品规格列表 在提交后端数据时需要使用
         */
        String FOOD_FORMAT_LIST = "food_format_list";

        /**
         * 是否锁定
         */
        String LOCKED = "locked";

        String IN_WHITELISTING_DATA = "in_whitelisting_data";

        String FOOD_FORMAT_STYLE_LIST = "food_format_style_list";

        String SUG_SKU_PRICE = "sug_sku_price";

        String IS_SHOW_UPC = "isShowUpc";

        /**
         * MODE has the same value "mode" as ChangePriceStockActivity.MODE. This group defines no
         * mode values of its own.
         */
        String MODE = "mode";

        String PRODUCT_VALUE_DATA = "product_value_data";

        /**
         * The value "wmSpuVo" differs from the top-level WM_SPU_VO value "mWmProductSpuVo", so the
         * two constants are not interchangeable.
         */
        String WMSPUVO = "wmSpuVo";
    }

    @interface RetailEditFoodActivity {

        /**
         * EditFoodState is a plain interface nested inside the annotation type. Its numbering
         * jumps from STATE_THREE (3) to STATE_FIVE (5), with no 4.
         */
        interface EditFoodState {
            int STATE_NONE = 0;
            int STATE_ONE = 1;
            int STATE_TWO = 2;
            int STATE_THREE = 3;
            int STATE_FIVE = 5;
        }

        String IS_BACK_START_TYPE = "is_back_start_type";

        String BACK_VIDEO = "back_video";

        int MODE_NEW = 1;
        int MODE_EDIT = 2;

        String UPC_CODE = "upc_code";

        /*
         * 标记来源
         */
        String SOURCE_ID = "source_id";
        /**
         * SOURCE_LIST, SOURCE_SEARCH and SOURCE_OTHER are ints 0 to 2 and are grouped under the
         * SOURCE_ID key just above.
         */
        int SOURCE_LIST = 0;
        int SOURCE_SEARCH = 1;
        int SOURCE_OTHER = 2;

        String NEW_BY_VOICE = "new_by_voice";

        /**
         * 实验特殊标记-value
         */
        String DAILY_SALE = "dailySale";

        String DAILY_SALE_DIALOG = "dailySaleDialog";

        /**
         * 实验特殊标记
         */
        String EDIT_FOOD_TYPE = "edit_food_type";

        String FOOD_TAG_STR = "food_tag_str";
        /**
         * FOOD_TAG equals the top-level FOOD_TAG value "food_tag". FOOD_TAG_STR and FOOD_TAG_ARRAY
         * are distinct keys, so all three can coexist in one Bundle.
         */
        String FOOD_TAG = "food_tag";

        String STATE_SAVE_CORRECT = "state_save_correct";

        String FOOD_TAG_ARRAY = "food_tag_array";

        /* 上次扫码/搜索页面进入当前编辑页的时间 */
        String SCAN_OR_SEARCH_TIME = "scan_or_search_time";

        /* 进入编辑页的来源 */
        String SEARCH_OR_PHOTO_SOURCE = "source";

        /* 食品属性列表 在提交后端数据时需要使用*/
        String FOOD_ATTRIBUTES_LIST = "food_attributes_list";

        /* 食品规格列表 在提交后端数据时需要使用*/
        String FOOD_FORMAT_LIST = "food_format_list";

        /* 编辑页返回标记 */
        String EDIT_NEW_PRODUCT_BUNDLE = "edit_new_product_bundle";

        /* 编辑页回到商品列表页的返回类型 */
        @interface BackStartType {
            // 正常进入编辑页，没有跳转页面
            int TYPE_START_NORMAL = 0x00;
            // 扫码 直接进入编辑页，呼起的分类编辑三级
            int TYPE_START_CATEGORY_NORMAL = 0x01;
            // 扫码 直接进入编辑，呼起的分类选择跳转列表页
            int TYPE_START_CATEGORY_PRODUCT = 0x02;
            //编辑页带有视频展示，原视频被移除后展示的视频
            int TYPE_START_VIDEO = 0x03;
            //标准品提报后，原视频被移除后展示的视频
            int TYPE_UNBIND_VIDEO = 0x04;
        }

        /* 食品规格页面回传，即：是否由于规格修改而触发审核 */
        String IS_FOOD_FORMAT_PAGE_TRIGGER_AUDIT = "is_food_format_page_trigger_audit";

        /* 图片裁切比例 */
        @interface PicScale {
            /**
             * The scales are codes, not ratios: the 4:3 case is stored as 2, not as a computed
             * 4/3.
             */
            int SCALE_ONE_ONE = 1;
            int SCALE_FOUR_THREE = 2;
        }
    }

    /**
     * PICTURE_TYPE has the value "type", the same as RetailHelperActivity.TYPE.
     */
    @interface ClipImageActivity {
        String IMAGE_PATH = "retail_product_image";
        String IMAGE_URL = "retail_product_image_url";
        String PICTURE_TYPE = "type";
        String CREATE_BY_RECOGNIZE = "create_by_recognize";

        String NEED_CHECK_WHITE_BG = "need_check_white_bg";
        String TRANSFER_WHITE_BG = "transfer_white_bg";

        /**
         * These request codes equal CategoryManagerActivity's 11001 and 11002. onActivityResult is
         * delivered to the activity that issued the request, so the overlap only matters when one
         * activity starts both kinds of request.
         */
        int REQUEST_CODE_PHOTO = 11001;
        int REQUEST_CODE_CLIP_IMAGE = 11002;
    }

    @interface ImageTransferActivity {
        // 大图转场页面
        String TRANSFER_URL = "transfer_url";
        String TRANSFER_WIDTH = "transfer_width";
        String TRANSFER_HEIGHT = "transfer_height";
    }

    @interface MulPicturePreviewActivity {
        // 多图预览
        String URLS = "urls";
        String IS_CHECK_PIC = "is_check_pic";
        String START_INDEX = "start_index";
        String IS_MAIN_PIC = "is_main_pic";
        String PIC_BEGIN_TIME = "pic_begin_time";
        String PRODUCT_NAME = "product_name";
        String IS_UPC_IMAGE = "is_upc_image";
        String UPC_IMAGE_CODE = "upc_image_code";
        String HAS_UPC_CODE = "has_upc_code";
    }

    @interface CategoryReportEditActivity {
        String CATEGORY_TREE_VALUE = "category_tree_value";
    }

    /**
     * IN_CATEGORY_TREE_VALUE shares the value "category_tree_value" with
     * CategoryReportEditActivity.CATEGORY_TREE_VALUE.
     */
    @interface CategoryProductList {
        String IS_EDITED = "is_edited";
        // 选中的店内分类
        String IN_CATEGORY_TREE_VALUE = "category_tree_value";
    }

    /**
     * IS_EDITED has the same value "is_edited" as CategoryProductList.IS_EDITED.
     */
    @interface ProductCategorySearchActivity {
        // 商品分类搜索页
        String IS_EDITED = "is_edited";
    }

    /**
     * 店内分类管理
     */
    @interface CategoryManagerActivity {
        /**
         * 类型
         */
        String FROM_TYPE_KEY = "InnerTagManagingSourceKey";
        // 0：商品列表中分类编辑按钮点进来
        int FROM_TYPE_PRODUCTS = 0;
        // 1：商品编辑页面
        int FROM_TYPE_PRODUCT_EDIT = 1;
        // 2：商品权重列表
        int FROM_TYPE_PRODUCT_POI_WEIGHT = 2;
        // 3：私域商品分类补全
        int FROM_TYPE_PRIVILEGE_PRODUCT_CATEGORY_COMPLETION = 3;
        // 4：与任务中心联动
        int FROM_TYPE_TASK_CENTER = 4;
        // 6：其他
        int FROM_TYPE_OTHER = 6;

        /**
         * The value of TASK_ID_FROM_TEMPLATE is "taskId", which is distinct from the top-level
         * "taskIdFromCube" key.
         */
        String OPEN_TYPE = "open_type";
        String TASK_ID_FROM_TEMPLATE = "taskId";
        String IS_REDIRECT_TO_TEMPLATE_MRN = "is_redirect_to_template_mrn";
        int REQUEST_EXFOOD_CATEGORY_EDIT_ACTIVITY = 11001;
        int REQUEST_TEMPLATE_MRN_CODE = 11002;
    }

    /* 通用业务页 */
    @interface RetailHelperActivity {
        /**
         * TYPE is the key and the page types below are hex ints. For example, storing
         * TYPE_PAGE_SORT (0x0B) puts 11 in the Bundle, and TYPE_PAGE_SHOP_DECORATE (0x09) puts 9.
         */
        String TYPE = "type";
        // 店内分类排序页
        int TYPE_PAGE_SORT = 0x0B;
        // 美团学院页
        int TYPE_PAGE_MEITUAN_COLLEGE = 0x0A;
        // 店铺装修页
        int TYPE_PAGE_SHOP_DECORATE = 0x09;
        int TYPE_PAGE_NEW_EDIT = 0x8;
        int TYPE_PAGE_INORDER = 0x7;
        int TYPE_PAGE_CATEGORY = 0x6;
        // 监控页面
        int TYPE_PAGE_MONITOR = 0x5;
        // 商品列表页
        int TYPE_PAGE_LIST = 0x4;
        /**
         * -0x1 is -1, the only negative page type in this group.
         */
        int TYPE_PAGE_HIDDEN = -0x1;
    }

    /* 店内分类选择页 */
    @interface RetailShopCategoryActivity {
        String NAME = "name";
    }

    @interface ShopCategoryMRNDialog {
        //设置商品分类 -两个参数
        String SELECTED_SHOP_CATEGORY = "selected_shop_category";
        String MAX_SHOP_CATEGORY_COUNT = "max_shop_category_count";
        //商品编辑 等页面打开店内分类弹窗时传参：- 5个参数
        String THIRD_CATEGORY_ID = "thirdCategoryId";
        String FROM_PAGE = "fromPage";
        String SPU_NAME = "spu_name";
        String CATEGORY_ID = "category_id";
        String FROM_MAGIC_CUBE = "fromMagicCube";

        //店内分类mrn组件埋点相关
        String CONFIRM_CLICK = "confirm_click";
        // 点击检查模版
        String CLICK_CHECK_TEMPLATE = "click_check_template";
        // 点击店内分类管理
        String CLICK_CATEGORY_MANAGER = "click_category_manager";
    }

    /**
     * CONFIRM_CLICK has the same value "confirm_click" as ShopCategoryMRNDialog.CONFIRM_CLICK.
     */
    @interface ProductCategoryMRNDialog {
        //商品分类mrn组件埋点
        String CONFIRM_CLICK = "confirm_click";
        String CLICK_GO_GOODS_SELECTOR = "click_go_goods_selector";

        String PAGE_SOURCE = "page_source";
        String SP_ID = "sp_id";
        String SPU_ID = "spu_id";
        String IMG_URL = "imgUrl";
        String TITLE = "title";
        String UPC = "upc";
        /**
         * CATEGORY_ID here is "categoryId", while ShopCategoryMRNDialog.CATEGORY_ID is
         * "category_id". They are different keys despite sharing a constant name.
         */
        String CATEGORY_ID = "categoryId";
    }

    @interface IMImagePreviewFlutterPage{
        String KEY_IMAGE_LIST = "imageList";
        String KEY_IMAGE_POSITION = "imagePosition";
    }

    /**
     * The top-level keys from here on are not grouped into nested types. This FOOD_TAG equals
     * RetailEditFoodActivity.FOOD_TAG.
     */
    String FOOD_TAG = "food_tag";

    String EDIT_PRODUCT_VALUE_DATA = "edit_product_value_data";

    //审核tab入口入参
    String TIP_TYPE = "tipType";

    String FOOD_UPC = "food_upc";

    String WM_SPU_VO = "mWmProductSpuVo";
    // 端内品库
    int NATIVE = 1;

    //审核tab入口入参
    String SHOW_AUDIT_ENTRY_GUIDE = "showGuide";

    //状态列表页审核类型
    String AUDIT_STATUS = "auditStatus";

    //状态列表页文本审核类型
    String INFO_AUDIT_STATUS = "infoAuditStatus";

    int TYPE_TIP_AUDIT = 2;

    String FIRST_LEVEL_CATEGORY_ID = "first_level_category_id";

    String ENTRY_TYPE = "entry_type";

    String POSITION = "position";

    /**
     * Unlike most keys, this value is upper case and identical to its constant name.
     */
    String SP_PRODUCT_DETAIL = "SP_PRODUCT_DETAIL";

    //状态列表页入参出参商品 ID
    String SP_ID = "sp_id";

    //状态列表页入参出参所属审核列表类型
    String BELONG_AUDIT_LIST_TAB = "belongedAuditListTab";

    /**
     * The value "origin_food_tag" differs from "food_tag", so it does not overwrite FOOD_TAG in a
     * shared Bundle.
     */
    String ORIGIN_FOOD_TAG = "origin_food_tag";

    //搜索页+状态列表页
    String SPU_ID = "spu_id";

    //搜索页+状态列表页
    String PRODUCT_ID = "product_id";

}
