/*
 * Gathers server endpoint paths as public String constants, grouped by feature with Chinese notes:
 * tags and standard products, the listing and edit pages, audits, the task center, store opening,
 * drafts, pictures and the product (pms) calls. The class holds no methods or mutable state. Each
 * field is set from a literal, and a static block passes a constant to Paladin.record. Most paths
 * are relative and start with "api/", but some start with "/", "sg/", "v2/" or "mobile/". Several
 * names differ only by a "sink/" segment or a V2 suffix, so copy a path exactly when adding or
 * reusing one.
 */
package com.sankuai.meituan.retail.net;

import com.meituan.android.paladin.Paladin;

public final class ApiPaths {
    /**
     * Declared ahead of the static block, but since it is a constant set from a literal, its value
     * does not depend on that order.
     */
    public static final String SINK_PRODUCT_MONITOR_LIST = "api/retail/sink/getProductMonitorList";

    static {
        // Runs once, when the class is initialized; reading one of these constant String fields
        // from elsewhere does not on its own cause that initialization.
        Paladin.record(3708354639408906531L);
    }

    /**
     * 标签
     */
    public static final String GET_ALL_TAG = "api/retail/getAllTag";
    /**
     * Differs from GET_ALL_TAG only by the "sink/" segment. The same split appears for SAVE_SPU
     * and SINK_SAVE_SPU and for the product and sink delete calls. Each pair is two separate
     * paths, so pick the one the request needs rather than swapping them.
     */
    public static final String SINK_GET_ALL_TAG = "api/retail/sink/getAllTag";
    public static final String GET_STANDARD_PRODUCTS = "api/retail/getStandardProducts";
    public static final String GET_SP_BRAND_LIST = "api/retail/getSpBrandList";
    public static final String GET_SP_CATEGORY = "api/retail/getSpCategory";
    public static final String GET_SPU_IN_TAG = "api/retail/getSpuInTag";
    public static final String SINK_GET_COUNT_BY_TAG_ID = "api/retail/sink/getCountByTagId";
    public static final String SINK_GET_SPU_AND_TOP_COUNT = "api/retail/sink/getSpuAndTopCount";
    public static final String SINK_GET_SPU_BY_ID = "api/retail/sink/getSpuById";
    public static final String SINK_GET_SP_BY_SP_ID = "api/retail/sink/getSpBySpId";
    public static final String SINK_GET_VALID_TIME_TAG = "api/retail/sink/getValidTimeTag";
    public static final String SAVE_SPU = "api/retail/saveSpu";
    public static final String SINK_SAVE_SPU = "api/retail/sink/saveSpu";
    public static final String GET_SP_TITLE_RULE = "api/retail/getSpTitleRule";
    public static final String SINK_GET_SP_BY_UPC_CODE = "api/retail/sink/getSpByUpcCode";
    /**
     * A separate path from SINK_GET_SP_BY_UPC_CODE, which stays in place; switching a caller to
     * the V2 path changes only that caller's request.
     */
    public static final String SINK_GET_SP_BY_UPC_CODE_V2 = "api/retail/sink/getSpByUpcCodeV2";
    public static final String GET_COUNT = "api/retail/getCount";
    public static final String GET_SPU_BY_SEARCH_WORD = "api/retail/getSpuBySearchWord";
    public static final String SPU_SUG = "api/retail/spuSug";
    public static final String GET_WEIGHT_UNIT_LIST = "api/retail/getWeightUnitList";

    /**
     * Get and set share the "api/retail/package/" prefix; keep the pair in step if that prefix
     * ever changes.
     */
    public static final String PACKAGE_GET = "api/retail/package/get";
    public static final String PACKAGE_SET = "api/retail/package/set";

    // 商品上下架
    public static final String BATCH_UPDATE_SKU_VO = "api/retail/batchUpdateSkuVo";
    /**
     * 代管平台上，判断商品状态提示语是否展示“无效条码”
     */
    public static final String GET_STORAGE_STATUS = "api/retail/getStorageStatus";

    /**
     * 查询自建标签下的商品数
     */
    public static final String PRODUCT_GET_SPU_COUNT = "api/product/getSpuCount";
    /**
     * 删除标签
     */
    public static final String PRODUCT_DELETE_TAG = "api/product/deleteTag";

    /***************************上架/发布/编辑页 (add)****************************/
    public static final String SINK_GET_CATEGORY_ATTR_AND_VALUE_LIST = "api/retail/sink/getCategoryAttrAndValueList";

    /**
     * SINK_ATTR_VALUE_SUG and SPU_SUG both end in "Sug" but sit under different prefixes,
     * "api/retail/sink/" and "api/retail/".
     */
    public static final String SINK_ATTR_VALUE_SUG = "api/retail/sink/attrValueSug";

    public static final String SINK_GET_TYPE_BY_CATEGORY_ID = "api/retail/sink/getTypeByCategoryId";

    public static final String SINK_INVALID_SUGGEST_SAVE = "api/retail/sink/invalidSuggestSave";

    public static final String SINK_GET_CATEGORY_BY_TITLE = "api/retail/sink/getCategoryByTitle";

    /**
     * 获取门店当前享档口状态
     */
    public static final String SINK_GET_TAG_FLAG_OF_POI_STATUS = "api/retail/sink/getTagFlagOfPoiStatus";

    /**
     * 校验类目是否需要资质认证
     */
    public static final String SINK_CATE_NEED_AUDIT = "api/retail/sink/cateNeedAudit";

    /**
     * 质量提醒，相似度比对
     */
    public static final String SINK_GET_QUALITY_REMIND_RESULT = "api/retail/sink/getQualityRemindResult";
    /**
     * Holds the same string as SINK_CANCEL_AUDIT_2 in the audit group; the two are separate
     * constants, so editing one path leaves the other on the old value.
     */
    public static final String SINK_CANCEL_AUDIT = "api/retail/sink/cancelAudit";
    public static final String SINK_ODIN_AUDIT_FIELD = "api/retail/sink/odinAuditField";

    public static final String SINK_POI_AUDIT_STATISTICS = "api/retail/sink/poiAuditStatistics";
    public static final String SINK_DELETE_AUDITING_PRODUCT = "api/retail/sink/deleteAuditingProduct";
    public static final String SINK_APPLY_SPU_EXTEND_ATTR = "api/retail/sink/applySpuExtendAttr";
    public static final String SINK_BRAND_REPORT = "api/retail/sink/brandReport";

    /**
     * 任务中心接口
     */

    public static final String TASK_LIST = "/api/retail/task/list";

    /**
     * These three use the "api/comment/" prefix, unlike the task center entries around them, which
     * start with "/api/retail/task/".
     */
    public static final String COMMENT_USER = "api/comment/user";
    public static final String COMMENT_REPLY_V2 = "api/comment/reply/v2";
    public static final String COMMENT_TYPES = "api/comment/types";
    /**
     * Begins with "/", as TASK_LIST does, while the comment paths between them are relative.
     */
    public static final String TASK_SET_STATUS = "/api/retail/task/set/status";

    /**
     * One of the few entries outside "api/"; its prefix is "mobile/act/marketing/".
     */
    public static final String CHECK_JUMP_PAGE = "mobile/act/marketing/checkJumpPage";

    /**
     * 闭店 开店接口
     **/
    public static final String POI_V5_OPEN_CHECK_LIST = "api/poi/v5/openCheckList";

    //v6 上品接口
    //校验长尾品批量上传列表
    public static final String SINK_VALIDATE_CUBE_TWO_SPU_LIST = "api/retail/sink/validateCubeTwoSpuList";

    //获取问题标品
    public static final String SINK_GET_REC_PRODUCT_TAB_INFO = "api/retail/sink/getRecProductTabInfo";
    //获取问题商品列表
    public static final String SINK_LIST_CUBE_PRODUCTS = "api/retail/sink/listCubeProducts";
    //搜索品监问题商品
    public static final String SINK_SEARCH_CUBE_PRODUCTS = "api/retail/sink/searchCubeProducts";


    public static final String SINK_GET_POI_PRODUCT_NUM = "api/retail/sink/getPoiProductNum";

    /**
     * 跨平台解隐禁售
     **/
    public static final String UPDATE_STORAGE_STATUS = "api/retail/updateStorageStatus";

    /**
     * 批量保存sku顺序
     */
    public static final String SAVE_INTELLIGENT_SEQ = "api/retail/saveIntelligentSeq";

    /**
     * Paired with SAVE_INTELLIGENT_SEQ: both sit directly under "api/retail/" and differ only in
     * the verb.
     */
    public static final String SEARCH_INTELLIGENT_SEQ = "api/retail/searchIntelligentSeq";

    /**
     * Reading and updating the return address share the "api/retail/poi/" prefix.
     */
    public static final String POI_GET_RETURN_ADDRESS = "api/retail/poi/getReturnAddress";

    public static final String POI_UPDATE_RETURN_ADDRESS = "api/retail/poi/updateReturnAddress";

    /**
     * 标品审核
     **/
    public static final String SINK_GET_PRODUCT_AUDIT_NUM = "api/retail/sink/getProductAuditNum";

    /**
     * 查询代采标品信息
     **/
    public static final String SEARCH_STANDARD = "api/retail/searchStandard";
    /**
     * Both SEARCH_STANDARD and this V2 path remain, so each caller chooses one explicitly.
     */
    public static final String SEARCH_STANDARD_V2 = "api/retail/searchStandardV2";
    public static final String GET_RECOMMEND_BY_TITLE = "api/retail/getRecommendByTitle";
    /**
     * 标品建议
     */
    public static final String SUGGESTION_STANDARD = "api/retail/suggestionStandard";
    /**
     * 标品商品上报
     */
    public static final String STANDARD_REPORT = "api/retail/standardReport";
    /**
     * 获取标品 一级分类信息
     */
    public static final String GET_STANDARD_FIRST_TAG = "api/retail/getStandardFirstTag";
    /**
     * 获取标品列表
     */
    public static final String GET_STANDARD_PRODUCT_BY_TAG = "api/retail/getStandardProductByTag";

    /**
     * 草稿箱接口
     */
    public static final String SINK_GET_NEG_SPU_LIST = "api/retail/sink/getNegSpuList";

    //保存
    public static final String SINK_SAVE_SPU_MAIN_PIC = "api/retail/sink/saveSpuMainPic";
    public static final String SINK_VALID_PIC = "api/retail/sink/validPic";
    public static final String SINK_IS_WATERMARK_IMAGE = "api/retail/sink/isWatermarkImage";
    public static final String FIELD_RULE = "api/retail/field/rule";

    /**
     * Starts with "/", unlike the neighbouring relative paths. How the leading slash resolves
     * depends on the code that joins it to a base URL, so keep it as written.
     */
    public static final String GET_ALL_SPU = "/api/retail/getAllSpu";

    /**
     * 代采订单聊天
     */
    public static final String INSTANT_MESSAGE_SEND_COMMODITY_SUPPORT =
            "api/instant/message/send/commodity/support";

    public static final String SINK_ADD_CATEGORY = "api/retail/sink/addCategory";
    /**
     * The keyword category lookup sits under "sink/", while GET_SP_CATEGORY has no "sink/"
     * segment.
     */
    public static final String SINK_GET_SP_CATEGORY_BY_KEY_WORD = "api/retail/sink/getSpCategoryByKeyWord";

    public static final String SYSTEM_FAQ_GET = "api/retail/system/faq/get";

    public static final String SINK_GET_SP_BY_CATEGORY = "api/retail/sink/getSpByCategory";
    public static final String SINK_CONTAIN_SPU_IN_TAG = "api/retail/sink/containSpuInTag";

    public static final String SINK_UPDATE_PRODUCT_TAG_SORT = "api/retail/sink/updateProductTagSort";
    public static final String SINK_DELETE_TAG = "api/retail/sink/deleteTag";

    /**
     * 分类审核接口
     */
    public static final String SINK_GET_KA_CATE_STATUS = "api/retail/sink/getKaCateStatus";

    /**
     * 审核列表
     */
    public static final String SINK_GET_PRODUCT_AUDIT_LIST = "api/retail/sink/getProductAuditList";

    /**
     * 查询poi的审核原因列表
     */
    public static final String SINK_GET_POI_AUDIT_DETAIL = "api/retail/sink/getPoiAuditDetail";

    /**
     * 审核列表通过店铺名称，商品名称进行搜索
     */
    public static final String SINK_SEARCH_PRODUCT_AUDIT_LIST = "api/retail/sink/searchProductAuditList";

    /**
     * 重新审核
     */
    public static final String SINK_CANCEL_AUDIT_2 = "api/retail/sink/cancelAudit";

    /**
     * Separate from the two getSpByUpcCode paths; all three sit under "api/retail/sink/".
     */
    public static final String SINK_UPC_EXIST = "api/retail/sink/upcExist";
    public static final String SINK_RECOMMEND_SEARCH_LIST = "api/retail/sink/recommendSearchList";

    /**
     * 任务中心接口
     */
    // 任务中心首页增长接口
    public static final String TASK_CENTER_INCREASE_QUERY = "api/retail/task/center/increase/query";
    // 运营任务气泡提醒
    public static final String OPERATION_TASK_CENTER_BUBBLES_REMIND = "api/retail/operation/task/center/bubbles/remind";

    // 运营任务状态查询
    public static final String TASK_STATUS_QUERY = "api/retail/task/status/query";

    /**
     * Of these three recognition and image calls, only this one omits the "sink/" segment.
     */
    public static final String SPU_PHOTOGRAPH_RECOGNITION = "api/retail/spuPhotographRecognition";
    public static final String SINK_PRODUCT_BAR_RECOGNITION = "api/retail/sink/productBarRecognition";
    public static final String SINK_GET_WHITE_BACK_IMG = "api/retail/sink/getWhiteBackImg";

    // 首页查看未处理列表
    public static final String SINK_OPEN_CHECK_LIST = "api/retail/sink/openCheckList";
    // 首页催审提交
    public static final String POI_V5_URGE_VISIT = "api/poi/v5/urgeVisit";

    //首页标记更改信息已读
    public static final String MSG_V3_MSG_READ = "/api/retail/msg/v3/msg/read";
    //驳回提醒
    public static final String SINK_FIELD_REQUIRED = "api/retail/sink/fieldRequired";
    /**
     * A different path from SINK_DELETE_AUDITING_PRODUCT despite the similar name; one ends in
     * deleteAuditRejectedProduct, the other in deleteAuditingProduct.
     */
    public static final String SINK_DELETE_AUDIT_REJECTED_PRODUCT = "api/retail/sink/deleteAuditRejectedProduct";

    // 推荐模版
    public static final String SINK_RECOMMEND_SPU = "api/retail/sink/recommendSpu";

    //上品时间建议引导
    public static final String SPU_GET_POI_SPU_CONFIG = "api/retail/spu/getPoiSpuConfig";
    // 设置配置
    public static final String SPU_SET_RECOMMEND_PRODUCT_CONFIG = "api/retail/spu/setRecommendProductConfig";

    // 老带新
    public static final String TASK_PRODUCT_COMPLETE_DIALOG = "api/retail/task/product/completeDialog";
    /**
     * Shares the "api/retail/task/product/" prefix with TASK_PRODUCT_COMPLETE_DIALOG.
     */
    public static final String TASK_PRODUCT_EFFECT_TASK_LIST = "api/retail/task/product/effectTaskList";

    // 商品活动信息
    public static final String SINK_SPU_ACTIVITY_INFO = "api/retail/sink/spuActivityInfo";

    // 推荐规格单位
    public static final String SINK_GET_RECOMMEND_SPEC_INFO = "api/retail/sink/getRecommendSpecInfo";

    // 老带新任务，提交课程回答
    public static final String COMMUNITY_POST_COURSE_ANSWER = "api/retail/community/post/course/answer";

    /**
     * v6 上品搜索列表
     **/
    public static final String SINK_SEARCH_CUBE_TAG_LIST = "api/retail/sink/searchCubeTagList";

    /**
     * 长尾品
     **/
    //校验长尾品批量上传列表
    public static final String SINK_VALIDATE_CUBE_SPU_LIST = "api/retail/sink/validateCubeSpuList";
    //搜索时将搜索结果（已有品+长尾品）
    public static final String SINK_SEARCH_CUBE_PRODUCT_LIST = "api/retail/sink/searchCubeProductList";

    /**
     * Begins with "v2/poi/" rather than "api/", so it does not follow the pattern of most entries.
     */
    public static final String PRIVILEGE_INTRODUCE = "v2/poi/new/privilege/introduce";

    /**
     * 插件: 开关
     */
    public static final String POI_V5_NEW_OPEN = "api/poi/v5/new/open";

    public static final String SINK_BATCH_UPDATE_TAG = "api/retail/sink/batchUpdateTag";
    public static final String SINK_GET_TEMPLATE_TAG_STATUS = "api/retail/sink/getTemplateTagStatus";
    public static final String SINK_TEMPLATE_TAG_FAIL_RETRY = "api/retail/sink/templateTagFailRetry";

    /**
     * Not the same path as GET_STATUS, which has no "sink/" segment and ends in getStatus rather
     * than getPoiStatus.
     */
    public static final String SINK_GET_POI_STATUS = "api/retail/sink/getPoiStatus";

    /**
     * 插件抓取
     */
    public static final String SINK_GET_TYPE_BY_CATEGORY_ID_LIST = "/api/retail/sink/getTypeByCategoryIdList";
    /**
     * This group, together with the list path above it, begins with "/", while
     * SINK_GET_TYPE_BY_CATEGORY_ID has none. The cube save paths mirror the cube validate paths,
     * with and without "Two" in the name.
     */
    public static final String SINK_SAVE_SPU_OF_TYPE = "/api/retail/sink/saveSpuOfType";
    public static final String SINK_SAVE_CUBE_SPU = "/api/retail/sink/saveCubeSpu";
    public static final String SINK_SAVE_CUBE_TWO_SPU = "/api/retail/sink/saveCubeTwoSpu";

    /**
     * 商品名称推荐与敏感词校验
     */
    public static final String SINK_RECOMMEND_SPU_NAME_PATTERN = "/api/retail/sink/recommendSpuNamePattern";
    /**
     * Both name-related paths in this group begin with "/".
     */
    public static final String SINK_VERIFY_SENSITIVE_NAME = "/api/retail/sink/verifySensitiveName";

    /**
     * 查看推荐商品优化
     **/
    public static final String SINK_RECOMMEND_DETAIL = "api/retail/sink/recommendDetail";
    /**
     * Validate, exist-list and no-exist-list follow SINK_RECOMMEND_DETAIL in the same group; each
     * is a separate endpoint under "api/retail/sink/".
     */
    public static final String SINK_VALIDATE_RECOMMEND_SPU = "api/retail/sink/validateRecommendSpu";
    public static final String SINK_RECOMMEND_EXIST_LIST = "api/retail/sink/recommendExistList";
    public static final String SINK_RECOMMEND_NO_EXIST_LIST = "api/retail/sink/recommendNoExistList";

    public static final String SINK_GET_KA_SPU_STATUS = "api/retail/sink/getKaSpuStatus";

    public static final String SINK_GET_HOT_CATEGORY_LIST = "api/retail/sink/getHotCategoryList";

    /**
     * The entries from here down to SINK_GET_TASK_BY_POI are separate sink paths;
     * SINK_VALIDATE_SPU_LIST is distinct from both cube validate paths.
     */
    public static final String SINK_GET_SPU_COUNT_OF_KA_OR_HOT = "api/retail/sink/getSpuCountOfKaOrHot";
    public static final String SINK_VALIDATE_SPU_LIST = "api/retail/sink/validateSpuList";
    public static final String SINK_GET_SPU_LIST_BY_POI = "api/retail/sink/getSpuListByPoi";
    public static final String SINK_SEARCH_SPU_LIST = "api/retail/sink/searchSpuList";
    public static final String SINK_GET_TASK_BY_POI = "api/retail/sink/getTaskByPoi";

    public static final String SINK_GET_TAG_DETAIL = "api/retail/sink/getTagDetail";

    public static final String GET_STATUS = "api/retail/getStatus";

    /**
     * 图片校验
     **/
    public static final String SINK_GET_PIC_VERIFY_RESULT = "api/retail/sink/getPicVerifyResult";

    public static final String SINK_GET_RECOMMEND_ATTRIBUTE_INFO = "api/retail/sink/getRecommendAttributeInfo";

    public static final String SINK_GET_CREATE_PRODUCT_WAY = "api/retail/sink/getCreateProductWay";

    /**
     * Uses the "sg/product/app/" prefix instead of "api/".
     */
    public static final String WALLE_GET_WALLE_BANNER = "sg/product/app/walle/getWalleBanner";

    /**
     * Shares the "sg/product/app/" prefix with WALLE_GET_WALLE_BANNER but begins with "/", so the
     * two are not written alike.
     */
    public static final String GET_DRAFT_COUNT = "/sg/product/app/getDraftCount";

    /********************* 产品 品 (pms)*********************/

    /**
     * 一级二级分类排序接口
     */
    public static final String PRODUCT_SAVE_TAG_SEQ = "api/product/saveTagSeq";

    /**
     * A separate path from PRODUCT_DELETE_TAG and SINK_DELETE_TAG; the check and the deletion are
     * distinct calls.
     */
    public static final String PRODUCT_CHECK_DELETE_TAG = "api/product/checkDeleteTag";

    public static final String SINK_SET_SPU_SELL_NEW = "api/retail/sink/setSpuSellNew";

    public static final String PRODUCT_DELETE_SPU = "api/product/deleteSpu";

    /**
     * The sink counterpart of PRODUCT_DELETE_SPU; the two differ in prefix, "api/retail/sink/"
     * versus "api/product/".
     */
    public static final String SINK_DELETE_SPU = "api/retail/sink/deleteSpu";

    /**
     * Distinct from SAVE_INTELLIGENT_SEQ, which has no "sink/" segment.
     */
    public static final String SINK_SAVE_SPU_SEQ = "api/retail/sink/saveSpuSeq";

    /**
     * 还原商品
     */
    public static final String PRODUCT_RECYCLE_SPU = "api/product/recycleSpu";

    public static final String PRODUCT_GET_TAG = "api/product/getTag";

    public static final String SINK_SAVE_TAG = "api/retail/sink/saveTag";

    /**
     * 根据商品标题 获取规格和属性建议
     */
    public static final String PRODUCT_SPU_SPECS_SUG = "api/product/spuSpecsSug";

    /**
     * The Javadoc above PRODUCT_SPU_SPECS_SUG does not attach to this field, though both paths
     * share the "api/product/spu" stem.
     */
    public static final String PRODUCT_SPU_PROPERTY_SUG = "api/product/spuPropertySug";

    public static final String PRODUCT_UPLOAD = "api/product/upload";

    /**
     * This path and PRODUCT_UPDATE_STOCKS use hyphens in the last segment, unlike the camelCase
     * names elsewhere; keep the hyphens exactly.
     */
    public static final String PRODUCT_UPDATE_SPU_PICS = "api/product/update-spu-pics";

    public static final String PRODUCT_UPDATE_STOCKS = "api/product/update-stocks";

    public static final String PRODUCT_GET_SPU_IN_RECYCLE = "api/product/getSpuInRecycle";

    /**
     * The two recycle-bin paths end in differently worded segments, getSpuInRecycle and
     * searchSpuInRecycleBin.
     */
    public static final String PRODUCT_SEARCH_SPU_IN_RECYCLE_BIN = "api/product/searchSpuInRecycleBin";

    public static final String GET_VALID_ARGS = "api/retail/getValidArgs";

    /**
     * Uses the slash-separated segments "online/status" rather than one camelCase segment.
     */
    public static final String PRODUCT_ONLINE_STATUS = "api/product/online/status";

    public static final String SINK_GET_PRODUCT_STATUS_AND_DESC = "api/retail/sink/getProductStatusAndDesc";

    /**
     * Like PRODUCT_ONLINE_STATUS, this path is split into segments: "submit/audit".
     */
    public static final String PRODUCT_SUBMIT_AUDIT = "api/product/submit/audit";

    /**
     * Sits under "api/system/", not under "api/retail/system/" as SYSTEM_FAQ_GET does.
     */
    public static final String SYSTEM_PICTURE_UPLOAD = "api/system/picture/upload";

    public static final String SAVE_CORRECT_PRODUCT = "api/retail/saveCorrectProduct";

    /**
     * 查询可修改信息列表
     */
    public static final String SINK_GET_CHANGE_INFO_BY_ID = "api/retail/sink/getChangeInfoById";
}
