/*
 * Holds the retail app's navigation targets as string constants. Most are bare slash-separated
 * paths such as "/retail/order/search". Others are full app-scheme URIs whose /mtf query names a
 * page in one of two ways: directly through mtf_page, or through mtf_page=flap plus flap_id,
 * flap_entry and moduleName. A third group are /mrn URIs keyed by mrn_biz, mrn_entry and
 * mrn_component, and nested annotation types hold those three mrn values per page. The interface
 * has no methods and no state; it only supplies strings, and several pages appear here in more
 * than one of these shapes.
 */
package com.sankuai.meituan.retail.common.constant;

/**
 * Every field is implicitly public static final and a compile-time constant, so its value is
 * inlined into calling classes; changing a value needs those callers recompiled. A class that
 * implements this interface can also use the names unqualified.
 */
public interface SCRouterPath {

    /**
     * Flap form: the shared scheme and host, then mtf_page=flap, then flap_id and flap_entry, then
     * moduleName. The query already starts with '?', so any extra parameter a caller appends must
     * begin with '&'. PRODUCT_SPEC_DETAIL_FLAP uses the same flap_id with a different flap_entry.
     */
    String RETAIL_SPECIFICATION_SELECT_PAGE = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_specification&flap_entry=RetailSpecificationSelectPage&moduleName=reco_sc_e_flutter";
    /**
     * Differs from RETAIL_SPECIFICATION_SELECT_PAGE in both flap_id and flap_entry, so it is a
     * separate flap page rather than another entry of the same one.
     */
    String RETAIL_SETUP_SELL_SPEC_PAGE = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_spec_new&flap_entry=RetailSetupSellSpecPage&moduleName=reco_sc_e_flutter";
    /**
     * Equals MTF_PAGE_PREFIX + EDIT_SKU_STYLE exactly, so its mtf_page keeps the leading slash.
     * Most other mtf_page values here, such as "retail/product/audit", have no leading slash.
     */
    String EDIT_SKU_STYLE_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=/retail/editsku/style";
    /**
     * Bare path with no scheme or host. It names the page only by its path segments, so it only
     * works where a path alone is accepted.
     */
    String EXFOOD_PRICE_STOCK = "/retail/exfood/price_stock";
    String EDIT_SEARCH = "/retail/edit/search";
    String COMMODITY_CATEGORY_LINKAGE = "/retail/commodity/category/linkage";
    String PRODUCT_INFO_UPDATE = "/retail/product/info/update";
    String EXFOOD_CORRECT_ERROR = "/retail/modules/exfood/correct/correcterror";
    /**
     * Carries exactly the same string as ERROR_CORRECTION_FLAP, so both names open one page;
     * editing one constant does not change the other.
     */
    String ERROR_CORRECTION_PAGE = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_error_correction&flap_entry=RetailErrorCorrectionPage&moduleName=reco_sc_e_flutter";
    String EXFOOD_CORRECT_EDIT = "/retail/modules/exfood/correct/correct/edit";
    String PRODUCT_BIND_RELATIONSHIP = "/retail/product/bind/relationship";
    String EXFOOD_LIST_EDIT_ACTIVITY = "/retail/modules/exfood/ExFoodListEditActivity";
    String EXFOOD_LIST_EDIT_MVP_ACTIVITY = "/retail/modules/exfood/ExFoodListEditMVPActivity";
    /**
     * The single-choice path; FOOD_CATEGORY_CHOOSE_MULTI is this value with "/multi" appended.
     */
    String FOOD_CATEGORY_CHOOSE_A = "/retail/modules/food/foodtag/foodcategorychoosea";
    /**
     * Equals FOOD_CATEGORY_CHOOSE_A + "/multi", i.e.
     * "/retail/modules/food/foodtag/foodcategorychoosea/multi", so the two paths differ only in
     * that last segment.
     */
    String FOOD_CATEGORY_CHOOSE_MULTI = "/retail/modules/food/foodtag/foodcategorychoosea/multi";
    String FOOD_UPLOAD = "/retail/modules/food/foodupload";
    String MULTI_PHOTO_PREVIEW = "/retail/multi/photo/preview";
    String ATTRIBUTE = "/retail/attribute";

    /**
     * Unlike most bare paths, the last segment is a class-style name in mixed case. Path matching
     * on these strings is case-sensitive as written.
     */
    String FOOD_RECYCLER_ACTIVITY = "/retail/modules/food/foodtag/FoodRecyclerActivity";
    /**
     * 大分类管理ACTIVITY
     */
    String FOOD_CATEGORY_LIST_ACTIVITY = "/retail/modules/food/foodtag/FoodCategoryListActivity";
    /**
     * 分类管理
     */
    String CATEGORY_MANAGER_ACTIVITY = "/retail/modules/food/foodtag/CategoryManagerActivity";
    /**
     * Direct mtf form of the category management page; CATEGORY_MANAGEMENT_FLAP names a page for
     * the same feature in flap form.
     */
    String CATEGORY_MANAGEMENT_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/category_management";
    /**
     * Flap form with flap_id retail_category_management; it sits next to the mtf form so either
     * can be chosen.
     */
    String CATEGORY_MANAGEMENT_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_category_management&flap_entry=RetailProductCategoryManagementPage&moduleName=reco_sc_e_flutter";
    /**
     * Bare path ending in a class-style segment, like FOOD_RECYCLER_ACTIVITY.
     */
    String SEARCH_FOOD_RESULT_ACTIVITY = "/retail/modules/food/search/SearchFoodResultActivity";

    String FOOD_HELP_ACTIVITY = "/retail/modules/food/FoodHelpActivity";
    String SCAN_FOOD = "/retail/modules/food/scan/scanfood";
    /**
     * Ends right after "mtf_page=", so appending a page name completes an mtf URI. For example,
     * MTF_PAGE_PREFIX + "retail/product/manager" gives exactly PRODUCT_MANAGER_MTF.
     */
    String MTF_PAGE_PREFIX = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=";

    String REPORT_APPLY = "/retail/report/apply";
    String BRAND_APPLY = "/retail/brand/apply";
    String IM_SETTING_LIST = "/retail/IMSetting/list";

    /**
     * 订单管理ACTIVITY
     */
    String ORDER_MANAGER = "/retail/order/manager";
    /**
     * Second order manager path beside ORDER_MANAGER; the two differ only by the trailing "2".
     */
    String ORDER_MANAGER2 = "/retail/order/manager2";
    /**
     * Same tail as ORDER_MANAGER without the "/retail" segment. Code that expects every bare path
     * to start with "/retail/" does not hold for this value.
     */
    String ORDER_MANAGER_LEGACY = "/order/manager";

    /**
     * 按重量退款
     */
    String ORDER_REFUND_BY_WEIGHT = "/retail/order/refundByWeight";

    /**
     * 活动管理
     */
    String ACT_MANAGEMENT = "/retail/act/management";

    /**
     * 门店管理
     */
    String SHOP_MANAGEMENT = "/retail/shop/management";
    /**
     * Bare path under the same "/retail/modules/food" branch as FOOD_UPLOAD and
     * FOOD_HELP_ACTIVITY.
     */
    String FOOD_PLACE = "/retail/modules/food/place";

    /**
     * im设置
     */
    String IM_MANAGE_SETTING = "/retail/im/manage/setting";

    /**
     * im群领用券空间
     */
    String IM_GROUP_SPACE = "/retail/im/group/space";

    /**
     * 订单搜索
     */
    String ORDER_SEARCH = "/retail/order/search";

    /**
     * 粉丝群空间
     */
    String IM_FANSGROUP_SPACE = "/retail/im/fansgroup/space";
    /**
     * Shares the "/retail/im/fansgroup" stem with IM_FANSGROUP_SPACE; IM_FANSGROUP_ENTER_COUPON
     * extends the same stem with "/enter/coupon".
     */
    String IM_FANSGROUP_COUPON = "/retail/im/fansgroup/coupon";
    /**
     * Coupon path under "/retail/im/pub", a different branch from the fans-group coupon paths.
     */
    String IM_PUB_COUPON = "/retail/im/pub/coupon";

    /**
     * Bare-path file preview; IM_FILE_PREVIEW_MTF is an mtf URI for "retail/im/file_preview",
     * whose last segment is spelled differently.
     */
    String IM_FILE_PREVIEW = "/retail/im/filePreview";
    /**
     * The three product search paths below end in "/search" and differ only in the segment before
     * it.
     */
    String PRODUCT_RECOMMEND_SEARCH = "/retail/product/recommend/search";
    String PRODUCT_MISSING_SEARCH = "/retail/product/missing/search";
    /**
     * The "magicCube/search" segment continues the MAGIC_CUBE path "/retail/product/magicCube".
     */
    String PRODUCT_MAGIC_CUBE_SEARCH = "/retail/product/magicCube/search";
    /**
     * 一键上新
     */
    String NEW_STORE_QUICK_SHELF = "/retail/newStore/quick/shelf";
    /**
     * Second path under "/retail/newStore", next to NEW_STORE_QUICK_SHELF.
     */
    String NEW_STORE_RECOMMEND_PRODUCT = "/retail/newStore/recommendProduct";
    /**
     * The last segment is all lower case, unlike the camel-case "newComplete" on the next line.
     */
    String PRODUCT_CREATE_LIST = "/retail/product/createlist";
    String PRODUCT_NEW_COMPLETE = "/retail/product/newComplete";
    /**
     * Equals PRODUCT_NEW_COMPLETE + "/dialog".
     */
    String PRODUCT_NEW_COMPLETE_DIALOG = "/retail/product/newComplete/dialog";
    String PRODUCT_SHOP_CATEGORY = "/retail/product/shop/category";

    /**
     * Equals SCAN_FOOD + "/new"; NEW_SEARCH_SPL_NEW and EDIT_FOOD_FORMAT_NEW follow the same
     * "append /new" pattern.
     */
    String SCAN_FOOD_NEW = "/retail/modules/food/scan/scanfood/new";
    /**
     * After the page name, the string already carries mtf_present, mtf_opaque, mtf_animated and
     * mtf_force_close. A caller adding its own parameters must append them with '&' and should not
     * repeat these keys.
     */
    String PRODUCT_CREATE_PAGE_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/create_page&mtf_present=true&mtf_opaque=false&mtf_animated=false&mtf_force_close=false";
    /**
     * Flap form that ends with the same four mtf_ flags as PRODUCT_CREATE_PAGE_MTF, so both
     * creation entry points carry matching presentation parameters.
     */
    String PRODUCT_CREATE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_create&flap_entry=ScanCreateProductLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&mtf_force_close=false";
    /**
     * Another "/retail/modules/food/scan" path, alongside SCAN_FOOD and SCAN_FOOD_NEW.
     */
    String SCAN_ERROR_RESULT = "/retail/modules/food/scan/scanerrorresult";
    String NEW_SEARCH_SPL = "/retail/modules/new/search/spl";
    /**
     * Equals NEW_SEARCH_SPL + "/new".
     */
    String NEW_SEARCH_SPL_NEW = "/retail/modules/new/search/spl/new";
    String REPORT = "/retail/modules/report";

    /**
     * Bare path under "/retail/modules/goods".
     */
    String GOODS_SELECTOR = "/retail/modules/goods/selector";


    /**
     * 设置退货地址
     */
    String REFUND_ADDRESS = "/retail/setting/refundAddress";

    /**
     * 退货地址
     */
    String RETURN_ADDRESS = "/retail/modules/setting/returnAddress";

    /**
     * 商品监控
     */
    String PRODUCT_MONITOR = "/retail/product/monitor";

    /**
     * 信息监控
     */
    String INFO_MONITOR = "/retail/modules/info/monitor";

    /**
     * 信息改善
     */
    String INFO_IMPROVE = "/retail/modules/info/improve";

    /**
     * PASS_ORDER_DETAIL and PASS_ORDER_SETTING extend this path with "/detail" and "/setting".
     */
    String PASS_ORDER = "/retail/passOrder";
    String PASS_ORDER_DETAIL = "/retail/passOrder/detail";
    String PASS_ORDER_SETTING = "/retail/passOrder/setting";

    /**
     * The extra space before "=" has no effect on the value.
     */
    String EXFOOD_CLIP_IMAGE_ACTIVITY  = "/retail/modules/exfood/ClipImageActivity";

    /**
     * A full http web address rather than an app-scheme URI or bare path, so it is not built from
     * MTF_PAGE_PREFIX or MRN_PREFIX.
     */
    String POST_DETAIL_URL = "http://collegewm.meituan.com/post/detail/1415";

    /**
     * Search path under "/retail/commodity/category", the stem shared by
     * COMMODITY_CATEGORY_LINKAGE and the report and product list paths.
     */
    String COMMODITY_CATEGORY_SEARCH = "/retail/commodity/category/search";
    /**
     * 分类上报选择
     */
    String COMMODITY_CATEGORY_REPORT_SELECT = "/retail/commodity/category/report/select";

    /**
     * 分类上报商品列表
     */
    String COMMODITY_CATEGORY_REPORT_EDIT = "/retail/commodity/category/report/edit";

    /**
     * 类目商品列表
     */
    String COMMODITY_CATEGORY_PRODUCT_LIST = "/retail/commodity/category/product/list";

    /**
     * 驳回原因页
     */
    String REFUND_REJECT_REASON = "/retail/order/refund/rejectReason";

    /**
     * 门店帮助
     */
    String SHOP_HELP = "/retail/shop/help";

    /**
     * 动态编辑商品
     */
    String EXFOOD_DYNAMIC_EDIT_FOOD = "/retail/exfood/dynamicEditFood";

    /**
     * 动态填充 - 选品牌
     */
    String DYNAMIC_FILE_BRAND = "/retail/dynamic/fileBrand";

    /**
     * mrn 路由前缀
     */
    String MRN_PREFIX = "itakeawaybiz://waimaieapi.meituan.com/mrn?";

    /**
     * ORDER_PART_REFUND_MTF names a page for the same feature with mtf_page
     * "retail/order/partRefund". Its camel-case segment differs from "partrefund" here, so one
     * value cannot be derived from the other by dropping the slash.
     */
    String ORDER_PART_REFUND = "/retail/order/partrefund";
    /**
     * The last segment uses underscores, unlike the camel-case segments in most nearby order
     * paths.
     */
    String ORDER_CYCLE_BUY_REFUND = "/retail/order/cycle_buy_refund";
    /**
     * PRODUCT_TASK_LIST and PRODUCT_PICTURE_ANALYSE are plain paths under "/retail/product".
     */
    String PRODUCT_TASK_LIST = "/retail/product/task/list";
    String PRODUCT_PICTURE_ANALYSE = "/retail/product/picture/analyse";

    /**
     * ORDER_DETAIL_NEW also uses an underscore in its final segment.
     */
    String ORDER_HISTORY = "/retail/order/history";
    String ORDER_DETAIL_NEW = "/retail/order/detail_new";
    String PRODUCT_CATEGORY_ATTR_EDIT = "/retail/product/category/attr/edit";

    /**
     * Path under "/retail/platform/view", a branch used by no other constant here.
     */
    String FULL_SCREEN_PROMPT = "/retail/platform/view/fullScreenPrompt";

    /**
     * An https web address with its own query string, so it is not in the app scheme and is not
     * built from either prefix.
     */
    String SHANGOUSHANG_ARTICLE_URL = "https://daxue.meituan.com/m/shangoushang/article/9226?mtdxSource=wmsj_l360gx";

    /**
     * Flap form for order settings, with no presentation flags after moduleName.
     */
    String ORDER_SETTING_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_setting&flap_entry=OrderSettingPage&moduleName=reco_sc_e_flutter";
    /**
     * Equals MTF_PAGE_PREFIX + "retail/order/poiRateCheck".
     */
    String POI_RATE_CHECK_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/poiRateCheck";

    /**
     * Equals MTF_PAGE_PREFIX + "retail/im/system_message_page".
     */
    String IM_SYSTEM_MESSAGE_PAGE = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/system_message_page";
    /**
     * Direct mtf form of the product manager page; PRODUCT_MANAGER_FLAP is the flap form beside
     * it.
     */
    String PRODUCT_MANAGER_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/manager";
    /**
     * Has the shape MRN_PREFIX + "mrn_biz=…&mrn_entry=…&mrn_component=…". Its mrn_biz is "sgb",
     * not the "supermarket" value used by the nested holders and PRODUCT_LIST_MRN.
     */
    String HOUSEKEEPER_AUDIT_MERGE_HOME = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=sgb&mrn_entry=reco-sc-housekeeper-audit-merge&mrn_component=home";
    /**
     * Same mrn_biz and mrn_entry as HOUSEKEEPER_AUDIT_MERGE_HOME; only mrn_component changes, from
     * "home" to "optimize-list".
     */
    String HOUSEKEEPER_AUDIT_MERGE_OPTIMIZE_LIST = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=sgb&mrn_entry=reco-sc-housekeeper-audit-merge&mrn_component=optimize-list";
    /**
     * Flap form whose flap_entry names the product manager main page.
     */
    String PRODUCT_MANAGER_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_manager&flap_entry=RetailProductManagerMainPage&moduleName=reco_sc_e_flutter";
    /**
     * 强提醒 消息列表页
     */
    String IM_STRONG_REMINDER_LIST = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/strong_reminder_list";
    /**
     * 文件预览页
     */
    String IM_FILE_PREVIEW_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/file_preview";
    /**
     * 分享商品
     */
    String IM_RECOMMEND_PRODUCT = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/recommend/product";

    /**
     * 搜索商品
     */
    String IM_GOODS_SEARCH = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/goods_search";
    /**
     * 图片预览页
     */
    String IM_IMAGE_PREVIEW = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/image_preview";

    /**
     * PRODUCT_RENAME_CATEGORY, PRODUCT_CATEGORY_SORT and PRODUCT_CATEGORY_SECONDARY_SORT all equal
     * MTF_PAGE_PREFIX + "retail/product/" followed by their own page name.
     */
    String PRODUCT_RENAME_CATEGORY = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/renameCategory";
    String PRODUCT_CATEGORY_SORT = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/category_sort";
    String PRODUCT_CATEGORY_SECONDARY_SORT = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/category_secondary_sort";
    /**
     * 物流评价
     */
    String LOGISTICS_COMMENT_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_comment&flap_entry=RetailLogisticsCommentPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Equals MTF_PAGE_PREFIX + "retail/logistics/report"; unlike LOGISTICS_COMMENT_FLAP it carries
     * no presentation flags.
     */
    String LOGISTICS_REPORT = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/logistics/report";

    /**
     * A bare path, although its name refers to an mrn container.
     */
    String PRODUCT_HALF_PAGE_MRN_CONTAINER = "/retail/product/halfPage/mrnContainer";
    /**
     * 图片分析结果页
     */
    String PRODUCT_PIC_ANALYSE_RESULT = "/retail/product/picAnalyseResult";
    /**
     * 上线中转页
     */
    String PRODUCT_ONLINE_TRANSFER = "/retail/product/online/transfer";
    /**
     * Bare path under "/retail/product/recommend"; PRODUCT_RECOMMEND_MTF is the mtf URI for
     * "retail/product/recommend".
     */
    String PRODUCT_RECOMMEND_HALF_PAGE = "/retail/product/recommend/halfPage";

    /**
     * RELATED_RECOMMEND_FLAP and CREATE_PRODUCT_WAY_FLAP share flap_id retail_new_cube and differ
     * only in flap_entry. Other constants reuse that flap_id, including NEW_CUBE_FLAP and the scan
     * flaps.
     */
    String RELATED_RECOMMEND_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=RelatedRecommendPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    String CREATE_PRODUCT_WAY_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CreateProductWayPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Its own flap_id, followed by the three mtf_ presentation flags.
     */
    String PRODUCT_LIST_STOCK_CLEAN_DIALOG_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_list_stock_clean_dialog&flap_entry=RetailProductListStockCleanPageDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    /**
     * Holds no elements and is used only as a namespace for the three mrn query values of one
     * page. They fit the layout of PRODUCT_LIST_MRN: MRN_PREFIX + "mrn_biz=" + MRN_BIZ +
     * "&mrn_entry=" + MRN_ENTRY + "&mrn_component=" + MRN_COMPONENT.
     */
    @interface RetailProductDraftList {// 商品草稿快捷上新列表页
        /**
         * Fields of an annotation type are implicitly public static final, so these are constants
         * reached as RetailProductDraftList.MRN_BIZ and so on. Entry and component are the same
         * string here.
         */
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-product-drafts";
        String MRN_COMPONENT = "retail-product-drafts";
    }

    /**
     * 使用优惠券
     */
    String IM_COUPON_LIST = "/retail/im/couponList";
    /**
     * Extends the fans-group stem of IM_FANSGROUP_COUPON with "/enter/coupon".
     */
    String IM_FANSGROUP_ENTER_COUPON = "/retail/im/fansgroup/enter/coupon";

    /**
     * 商品审核
     */
    String PRODUCT_AUDIT  = "/retail/product/audit";
    /**
     * Its mtf_page is PRODUCT_AUDIT without the leading slash, i.e. "retail/product/audit".
     */
    String PRODUCT_AUDIT_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/audit";
    /**
     * Besides the flap fields, it carries flap_min_version and api_preload in the same query.
     * Appended parameters must follow with '&'.
     */
    String PRODUCT_AUDIT_APPEAL_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_audit_appeal&flap_entry=RetailProductAuditPage&moduleName=reco_sc_e_flutter&flap_min_version=6.42.0&api_preload=true";
    /**
     * 审核搜索
     */
    String PRODUCT_AUDIT_SEARCH  = "/retail/product/auditSearch";
    /**
     * 官方群聊列表页
     */
    String IM_PLATFORM_SESSION = "/retail/im/platform/session";
    /**
     * Setting counterpart under "/retail/im/platform", next to IM_PLATFORM_SESSION.
     */
    String IM_PLATFORM_SETTING = "/retail/im/platform/setting";
    /**
     * 强提醒消息页
     */
    String IM_STRONG_REMIND = "/retail/im/strongRemind";
    /**
     * 发红包
     */
    String IM_RED_ENVELOPE_REWARD = "/retail/im/red/envelope/reward";
    /**
     * IM历史订单
     */
    String IM_HISTORY_ORDER = "/retail/im/history/order";

    /**
     * Bare path under "/retail/image", a branch no other constant uses.
     */
    String IMAGE_TRANSFER = "/retail/image/transfer";
    /**
     *  IM图片预览页
     */
    String IM_PHOTO_PREVIEW = "/retail/im/photo/preview";

    /**
     * Single camel-case segment directly under "/retail".
     */
    String DELIVERY_MANAGER = "/retail/deliveryManager";
    /**
     * Bare path; ORDER_EDIT_LOGISTICS_FLAP is a separate flap URI with its own flap_id.
     */
    String EDIT_LOGISTICS = "/retail/edit/logistics";
    /**
     *  进入地图页
     */
    String KNB_MAP = "/retail/knb/map";
    /**
     *  动态定价页
     */
    String ORDER_DYNAMIC_PRICE = "/retail/order/dynamicPrice";
    /**
     * Equals KNB_MAP without the leading "/retail" segment, so the two constants are different
     * route strings.
     */
    String KNB_MAP_SHORT = "/knb/map";
    /**
     * ORDER_CANCEL_MTF uses the same path text without the leading slash as its mtf_page.
     */
    String ORDER_CANCEL = "/retail/order/cancel";


    /**
     * 食品列表schema
     */
    String FOOD_MANAGEMENT_SCHEME = "itakeawaybiz://waimaieapi.meituan.com/retail/food/management";
    /**
     * Flap form whose flap_id is retail_im_fansgroup_assistant.
     */
    String IM_FANSGROUP_ASSISTANT_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_fansgroup_assistant&flap_entry=RetailIMFansGroupAssistantPage&moduleName=reco_sc_e_flutter";
    /**
     * Its mtf_page segment is "refund_by_weight", while ORDER_REFUND_BY_WEIGHT ends in
     * "refundByWeight". The names do not map by a simple string rule.
     */
    String ORDER_REFUND_BY_WEIGHT_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/refund_by_weight";
    /**
     * Equals MTF_PAGE_PREFIX + "retail/order/partRefund".
     */
    String ORDER_PART_REFUND_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/partRefund";


    /**
     * 经营指南
     */
    String BUSINESS_GUIDE_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/business/guide";
    /**
     * Flap counterpart to BUSINESS_GUIDE_MTF.
     */
    String BUSINESS_GUIDE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_business_guide&flap_entry=RetailBusinessGuidePage&moduleName=reco_sc_e_flutter";

    /**
     * SETTLE_IN_FLAP, SETTLE_IN_APPLY_STATUS_FLAP and SETTLE_IN_ROUTE_FLAP share flap_id
     * retail_settle_in and differ only in flap_entry.
     */
    String SETTLE_IN_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_settle_in&flap_entry=SettleOperationPage&moduleName=reco_sc_e_flutter";
    /**
     * 商品信息上报申请
     */
    String PRODUCT_REPORT_APPLY_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_apply_product_info&flap_entry=RetailProductReportApplyPage&moduleName=reco_sc_e_flutter";

    /**
     * 入驻地址识别
     */
    String SETTLE_IN_ADDRESS_RECOMMEND_SCAN = "/retail/settleIn/addressRecommendScan";

    /**
     * 入驻地址识别-本地
     */
    String SETTLE_IN_ADDRESS_RECOMMEND_LOCAL_SCAN =
            "/retail/settleIn/addressRecommendLocalImageScan";
    /**
     * 入驻地址识别-中转
     */
    String SETTLE_IN_ADDRESS_TRANSFER = "/retail/settleIn/addressTransfer";

    /**
     * Same flap_id as SETTLE_IN_FLAP; flap_entry selects the apply status page.
     */
    String SETTLE_IN_APPLY_STATUS_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_settle_in&flap_entry=ApplyStatusPage&moduleName=reco_sc_e_flutter";

    /**
     * Third entry of flap_id retail_settle_in.
     */
    String SETTLE_IN_ROUTE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_settle_in&flap_entry=SettleRoutePage&moduleName=reco_sc_e_flutter";
    /**
     * 通知中心
     */
    String MSG_NOTICE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=MsgNoticePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&flap_min_version=6.62.0";

    /**
     * 商品纠错
     */
    String PRODUCT_CORRECT_EDIT_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_error_correction&flap_entry=RetailProductCorrectEditPage&moduleName=reco_sc_e_flutter";
    /**
     * Identical in every character to ERROR_CORRECTION_PAGE. PRODUCT_CORRECT_EDIT_FLAP uses the
     * same flap_id with another flap_entry.
     */
    String ERROR_CORRECTION_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_error_correction&flap_entry=RetailErrorCorrectionPage&moduleName=reco_sc_e_flutter";
    /**
     * 图片选择蒙层
     */
    String PICTURE_SELECT_MASK_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_picture_select&flap_entry=RetailPictureSelectMask&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Equals MTF_PAGE_PREFIX + "retail/product/picture_select_preview".
     */
    String PICTURE_SELECT_PREVIEW_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/picture_select_preview";

    /**
     * 通知提醒详情页
     */
    String MSG_REMIND_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=MsgRemindPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&flap_min_version=6.62.0";

    /**
     * 通知提醒任务动画弹窗
     */
    String TASK_ANIMATION_DIALOG_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=RetailTaskAnimationDialogPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    /**
     * 分享
     */
    String BUSINESS_SHARE = "/retail/business/share";

    /**
     * 图片/视频选择入口 mtf 页
     */
    String PRODUCT_IMAGE_PICK_ENTRY_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/productImage/pickEntry";
    /**
     * 图片/视频相册 mtf 页
     */
    String PRODUCT_IMAGE_PHOTO_ALBUM_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/productImage/photoAlbum";
    /**
     * 图片/视频拍摄 mtf 页
     */
    String PRODUCT_IMAGE_CAMERA_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/productImage/camera";
    /**
     * 图片/视频预览 mtf 页
     */
    String PRODUCT_IMAGE_PICTURE_PREVIEW_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/productImage/picturePreview";

    /**
     * 提醒的人
     */
    String IM_AT_USER_LIST_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/at_user/list&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Equals MTF_PAGE_PREFIX + "retail/order/base_price_edit".
     */
    String ORDER_BASE_PRICE_EDIT_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/base_price_edit";
    /**
     * Flap form with its own flap_id and no presentation flags.
     */
    String OPEN_BUSINESS_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_open_business_home&flap_entry=OpenBusinessPage&moduleName=reco_sc_e_flutter";

    /**
     * Equals MTF_PAGE_PREFIX + "retail/im/robot/reply/settings".
     */
    String IM_ROBOT_REPLY_SETTINGS_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/robot/reply/settings";
    /**
     * Its mtf_page "retail/order/cancel" is ORDER_CANCEL minus the leading slash.
     */
    String ORDER_CANCEL_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/cancel";

    /**
     * 订单编辑物流信息
     */
    String ORDER_EDIT_LOGISTICS_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_edit_logistics&flap_entry=RetailEditLogisticsPage&moduleName=reco_sc_e_flutter";
    /**
     * Equals MTF_PAGE_PREFIX + "retail/order/cancel_reason".
     */
    String ORDER_CANCEL_REASON_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/order/cancel_reason";

    /**
     * 标品搜索页
     */
    String STANDARD_PRODUCT_SEARCH_PAGE_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/standard_product_search_page";
    /**
     * Shares flap_id retail_product_search with PRODUCT_SEARCH_FLAP; flap_entry picks the
     * standard-product search page.
     */
    String STANDARD_PRODUCT_SEARCH_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_search&flap_entry=RetailStandardProductSearchPage&moduleName=reco_sc_e_flutter";
    /**
     * Flap form with its own flap_id for title search.
     */
    String TITLE_SEARCH_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_title_search_page&flap_entry=RetailTitleSearchPage&moduleName=reco_sc_e_flutter";
    /**
     * Flap form for a bottom choice modal; it has no presentation flags.
     */
    String BOTTOM_CHOICE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_bottom_choice&flap_entry=RetailBottomChoiceModalPage&moduleName=reco_sc_e_flutter";
    /**
     * Ends with the three mtf_ presentation flags, unlike BOTTOM_CHOICE_FLAP just above.
     */
    String WEIGHT_UNIT_BOTTOM_MODAL_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_weight_bottom_modal&flap_entry=RetailProductAddOrEditWeightUnitBottomModalPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    /**
     * Flap form for brand search.
     */
    String BRAND_SEARCH_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_brand_search&flap_entry=RetailBrandSearchPage&moduleName=reco_sc_e_flutter";
    /**
     * Photo pick guide flap; it also ends with the mtf_ presentation flags.
     */
    String PHOTO_PICK_GUIDE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_photo_pick_guide&flap_entry=RetailPhotoPickGuidePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Mtf counterpart to the bare path IM_RED_ENVELOPE_REWARD; its page name is spelled with
     * underscores.
     */
    String IM_RED_ENVELOPE_REWARD_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/red_envelope_reward_page";
    /**
     * Same flap_id as STANDARD_PRODUCT_SEARCH_FLAP with a different flap_entry.
     */
    String PRODUCT_SEARCH_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_search&flap_entry=RetailProductSearchPage&moduleName=reco_sc_e_flutter";

    /**
     * Coupon configuration pages below differ only in the segments between "retail/im" and
     * "couponConfig".
     */
    String IM_ANONYMOUS_GROUP_COUPON_CONFIG_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/anonymousGroup/couponConfig";
    String IM_COUPON_CONFIG_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/couponConfig";
    String IM_USER_PAGE_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/user_page";
    /**
     * Shares flap_id retail_im_new_home with IM_NEW_HOME_FLAP and IM_LATER_DEAL_MARK_DIALOG_FLAP;
     * IM_USER_PAGE_MTF is the direct mtf form.
     */
    String IM_USER_PAGE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_new_home&flap_entry=IMUserPage&moduleName=reco_sc_e_flutter";
    String IM_GROUP_COUPON_CONFIG_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/group/couponConfig";

    /**
     * 商品推荐 MTF 页
     */
    String PRODUCT_RECOMMEND_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/recommend";

    /**
     * 运费设置
     */
    String LOGISTICS_FEE_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/logistics/fee";
    /**
     * Flap counterpart to LOGISTICS_FEE_MTF; LOGISTICS_FEE_DETAIL_FLAP uses the same flap_id.
     */
    String LOGISTICS_FEE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeePage&moduleName=reco_sc_e_flutter";

    /**
     * Same flap_id as LOGISTICS_FEE_FLAP, plus the presentation flags.
     */
    String LOGISTICS_FEE_DETAIL_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeeDetailPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    /**
     * 骑手详情页
     */
    String RIDER_HOMEPAGE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_rider_homepage&flap_entry=RetailRiderHomePage&moduleName=reco_sc_e_flutter";

    /**
     * Carries flap_min_version after moduleName.
     */
    String IM_HOME_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_home&flap_entry=RetailIMHomePage&moduleName=reco_sc_e_flutter&flap_min_version=6.32.0";

    /**
     * 新首页 IM
     */
    String IM_NEW_HOME_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_new_home&flap_entry=RetailIMNewHomePage&moduleName=reco_sc_e_flutter";

    /**
     * 商品列表 scheme
     */
    String PRODUCT_MANAGEMENT_SCHEME = "itakeawaybiz://waimaieapi.meituan.com/retail/product/management";

    /**
     * Bare path under "/retail/im/platform", like IM_PLATFORM_SESSION and IM_PLATFORM_SETTING.
     */
    String IM_PLATFORM_H5_MSG_DETAIL = "/retail/im/platform/h5MsgDetail";

    /**
     * 通知反馈
     */
    String MSG_NOTICE_FEEDBACK_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=MsgNoticeFeedbackWidget&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&flap_min_version=6.62.0";

    /**
     * 立即上新flap
     */
    String CUBE_NEW_SCAN_LOADING_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CubeNewScanLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * 扫码完成弹窗
     */
    String SCAN_COMPLETE_DIALOG_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=RetailScanCompleteDialogPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Another retail_new_cube entry; the missing spaces around "=" do not change the value.
     */
    String SCAN_MULTI_RESULT_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=ScanMultiResultPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * 商品编辑价格/库存
     */
    String MODIFY_PRICE_STOCK_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_modify_price_stock_sheet&flap_entry=ModifyPriceStockPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Flap form with its own flap_id and no presentation flags.
     */
    String CANSUN_APPLY_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_cansun_apply&flap_entry=RetailCansunApplyPage&moduleName=reco_sc_e_flutter";


    /**
     * Flap form whose flap_id and flap_entry both name the ocean result page.
     */
    String CREATE_PRODUCT_OCEAN_RESULT_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_create_product_ocean_result_page&flap_entry=CreateProductOceanResultPage&moduleName=reco_sc_e_flutter";

    /**
     * 规则中心
     */
    String RULE_LIST_CENTER_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_rule_center_new&flap_entry=RuleListCenterPage&moduleName=reco_sc_e_flutter_multi_platform";

    /**
     * 规则违规
     */
    String RULE_VIOLATION_DETAIL_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_rule_center_new&flap_entry=RuleViolationDetailPage&moduleName=reco_sc_e_flutter_multi_platform";
    /**
     * 自配送-自选配送商
     */
    String SELF_DELIVERY_SELECTION_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_self_delivery_selection&flap_entry=SelfDeliverySelectionPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    /**
     * IMNewHome-稍后处理-标记弹窗
     */
    String IM_LATER_DEAL_MARK_DIALOG_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_new_home&flap_entry=RetailIMLaterDealMarkBottomDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    /**
     * 商品编辑页 flutter
     */
    String EDIT_PAGE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_edit_page_flutter&flap_entry=EditPageWidget&moduleName=reco_sc_e_flutter";

    /**
     * 退款驳回弹窗
     */
    String REFUND_DIALOG_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_refund_reject&flap_entry=RetailRefundDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";

    /**
     * Three plain paths: one under "/retail/im" and two under "/retail/product".
     */
    String IM_VIDEO_RECORD = "/retail/im/video/record";
    String PRODUCT_DRAFT_GUIDE = "/retail/product/draft/guide";
    String PRODUCT_MANAGER_MIX_AUDIT_GUIDE = "/retail/product/managerMixAudit/guide";

    /**
     * Namespace for the mrn values of the attribute editing page. It shares MRN_BIZ and MRN_ENTRY
     * with RetailCategoryDialog; only MRN_COMPONENT tells the two apart.
     */
    @interface RetailEditFoodAttributes {// 经营属性编辑页 mrn 组件
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-cm-goods-editing";
        String MRN_COMPONENT = "retail-cm-goods-editing";
    }
    /**
     * Same biz and entry as RetailEditFoodAttributes; the component adds "-category-dialog".
     */
    @interface RetailCategoryDialog {
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-cm-goods-editing";
        String MRN_COMPONENT = "retail-cm-goods-editing-category-dialog";
    }
    /**
     * Holds the mrn triple for IM settings, with entry and component the same string.
     */
    @interface RetailIMSettings {// IM设置
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-message-setting";
        String MRN_COMPONENT = "retail-message-setting";
    }

    /**
     * Holds the mrn triple for shop category editing.
     */
    @interface RetailShopCategoryDialog {// 门店类目编辑
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-shop-category";
        String MRN_COMPONENT = "retail-shop-category";
    }
    /**
     * Entry and component differ here, with the component adding "-awards" to the entry.
     */
    @interface RetailAwardCenter {// 任务中心奖励
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-task-center";
        String MRN_COMPONENT = "retail-task-center-awards";
    }

    /**
     * Holds the mrn triple for the config center.
     */
    @interface RetailConfigCenter {// 配置中心
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-config-center";
        String MRN_COMPONENT = "retail-config-center";
    }

    /**
     * Holds the mrn triple for the privilege task dialog, with entry and component identical.
     */
    @interface RetailMrnPrivilegeTask {// 权益任务弹窗
        String MRN_BIZ = "supermarket";
        String MRN_ENTRY = "retail-weight-assign";
        String MRN_COMPONENT = "retail-weight-assign";
    }



    /**
     * Return goods status flap; the four order flaps below also end with the presentation flags.
     */
    String RETURN_GOODS_STATUS_FLAP="itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_return_goods_status_page&flap_entry=RetailReturnGoodsStatusPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Shares flap_id retail_order_refund_reject with REFUND_DIALOG_FLAP and differs in flap_entry.
     */
    String REFUND_REJECT_REASON_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_refund_reject&flap_entry=RetailRejectRefundReasonPage&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";
    String FREE_REFUND_DIALOG_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_free_refund_bottom_dialog&flap_entry=FreeRefundBottomDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
    /**
     * Its flap_id is retail_order_cancel, while the other refund flaps use their own ids.
     */
    String LACK_PRODUCT_DIALOG_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_cancel&flap_entry=LackProductBottomDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";

    /**
     * FOOD_MANAGEMENT_SCHEME is this path placed after the app scheme and host.
     */
    String FOOD_MANAGEMENT = "/retail/food/management";

    /**
     * Equals MRN_PREFIX +
     * "mrn_biz=supermarket&mrn_entry=retail-product-list&mrn_component=retail-product-list", the
     * layout the nested holders' triples fit.
     */
    String PRODUCT_LIST_MRN = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=supermarket&mrn_entry=retail-product-list&mrn_component=retail-product-list";
    /**
     * 商品列表
     */
    String PRODUCT_MANAGEMENT  = "/retail/product/management";

    /**
     * Bare path whose last segment starts with a capital letter.
     */
    String HOT_SELLING_LIST = "/retail/product/HotSellingList";

    /**
     * 立即上新闪屏
     */
    String CUBE_SPLASH =  "retail/product/cube/splash";

    /**
     * 立即上新
     */
    String RUBIK_CUBE = "/retail/product/rubikCube";
    /**
     * 以品找品
     */
    String MAGIC_CUBE_PLURAL = "/retail/products/magicCube";
    /**
     * 以品找品
     */
    String MAGIC_CUBE = "/retail/product/magicCube";
    /**
     * 立即上新
     */
    String NEW_CUBE_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=RetailNewCubePage&moduleName=reco_sc_e_flutter";

    /**
     * Equals MAGIC_CUBE + "/createByPhoto".
     */
    String MAGIC_CUBE_CREATE_BY_PHOTO = "/retail/product/magicCube/createByPhoto";

    /**
     * DOGGYBAG_ACTIVITY and PRODUCT_PRICE_EDIT_ACTIVITY share the stem
     * "/retail/modules/exfood/activity".
     */
    String DOGGYBAG_ACTIVITY = "/retail/modules/exfood/activity/doggybag";
    String PRODUCT_PRICE_EDIT_ACTIVITY = "/retail/modules/exfood/activity/product_price_edit";
    /**
     * The bare path for sale time editing; PRODUCT_SALE_TIME_FLAP and FOOD_RETAIL_SALE_TIME are
     * separate targets.
     */
    String FOOD_EDIT_SALE_TIME = "/retail/modules/food/editsaletime";
    /**
     * Flap form with flap_id retail_product_setsaletime.
     */
    String PRODUCT_SALE_TIME_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_setsaletime&flap_entry=RetailProductSaleTimePage&moduleName=reco_sc_e_flutter";
    String FOOD_RETAIL_SALE_TIME = "/retail/modules/food/retailsaletime";
    /**
     * A single segment directly under "/retail".
     */
    String DESCRIPTION = "/retail/description";

    /**
     * EDIT_FOOD_FORMAT_NEW is this path + "/new". EDIT_FOOD_FORMAT_NEW_MTF uses that new path
     * without its leading slash as mtf_page.
     */
    String EDIT_FOOD_FORMAT = "/retail/edit/food/format";
    String EDIT_FOOD_FORMAT_NEW = "/retail/edit/food/format/new";
    /**
     * Same flap_id as RETAIL_SPECIFICATION_SELECT_PAGE, with the spec detail flap_entry.
     */
    String PRODUCT_SPEC_DETAIL_FLAP = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_product_specification&flap_entry=RetailProductSpecDetailPage&moduleName=reco_sc_e_flutter";
    /**
     * Equals MTF_PAGE_PREFIX + "retail/edit/food/format/new".
     */
    String EDIT_FOOD_FORMAT_NEW_MTF = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/edit/food/format/new";

    /**
     * 商品编辑页
     */
    String EDIT_FOOD = "/retail/exfood/editfood";
    /**
     * EDIT_SKU_STYLE_MTF is MTF_PAGE_PREFIX + this exact value, so renaming this path without
     * updating that URI leaves the two out of step.
     */
    String EDIT_SKU_STYLE = "/retail/editsku/style";
}
