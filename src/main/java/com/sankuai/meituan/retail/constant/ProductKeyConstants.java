/*
 * Keys and fixed values for product management: bundle keys for category ids, audit state and
 * product data, check-type codes paired with their Chinese display labels, and a few plain
 * numbers. All are compile-time constants.
 */
package com.sankuai.meituan.retail.constant;

/**
 * 商品管理相关的常量
 */
public interface ProductKeyConstants {


    String KEY_CURRENT_THIRD_CATEGORY_ID = "key_current_third_category_id";
    String KEY_PRODUCT_ID = "key_product_id";
    /**
     * 审核驳回详情
     */
    String KEY_AUDIT_REJECT_REASON = "key_audit_reject_reason";

    /**
     * 重量，体积Odin一级类目
     */
    String KEY_CATEGORY_ID = "key_category_id";

    /**
     * 类目Id相关字段
     */
    String FIRST_CATEGORY_ID_FIELD = "firstCategoryId";
    /**
     * Field names in camelCase, unlike the key_-prefixed keys in this interface, so the two groups
     * cannot be swapped.
     */
    String SECOND_CATEGORY_ID_FIELD = "secondCategoryId";
    String THIRD_CATEGORY_ID_FIELD = "thirdCategoryId";

    String QUALITY_CHECK_RESULT = "qualityCheckResult";

    String IS_FROM_EDIT_PAGE = "isFromEditPage";


    /**
     * Each CHECK_TYPE code is followed by its label: 1 product name, 2 picture, 3 cover video, 4
     * selling point and 5 weight.
     */
    int CHECK_TYPE_ONE = 1;
    String PRODUCT_NAME_LABEL = "商品名称";
    int CHECK_TYPE_TWO = 2;
    String PICTURE_LABEL = "图片";
    int CHECK_TYPE_THREE = 3;
    String COVER_VIDEO_LABEL = "封面视频";
    int CHECK_TYPE_FOUR = 4;
    String SELLING_POINT_LABEL = "商品卖点";
    int CHECK_TYPE_FIVE = 5;
    String WEIGHT_LABEL = "重量";
    /**
     * LABEL_TYPE_TWO and LABEL_TYPE_TWO_ALT are both 2, so either matches the same value in a
     * comparison.
     */
    int LABEL_TYPE_TWO = 2;
    int LABEL_TYPE_ONE = 1;

    int LABEL_TYPE_TWO_ALT = 2;
    int LABEL_TYPE_THREE = 3;

    /**
     * The value is upper-case SPU_ID, while RetailVideoConstant.SPU_ID_KEY_VIDEO is lower-case
     * spu_id; the two keys never match each other.
     */
    String SPU_ID_KEY = "SPU_ID";
    String SPU_ATTRS_KEY = "spuAttrs";
    String PRODUCT_SKU_VOS_KEY = "wmProductSkuVos";

    int REQUEST_CODE_4001 = 4001;

    int VALUE_THREE = 3;
    int VALUE_TEN = 10;

    int VALUE_ELEVEN = 11;
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
    long SPU_LONG_ID_ONE = 1200000088L;

    long SPU_LONG_ID_TWO = 1200000094L;

    /**
     * Equal to VALUE_THREE, so the two can be used interchangeably.
     */
    int VALUE_THREE_ALT = 3;

    /**
     * Keys for passing product data and audit state. The BIZ and ODIN pairs keep the type and
     * status of the business audit apart from those of the internal audit.
     */
    String PRODUCT_DATA_KEY = "key_product_data";
    String TRIGGER_AUDIT_KEY = "key_trigger_audit";
    String ORIGIN_ATTR_KEY = "key_origin_attr";
    String IS_EDIT_MODE_KEY = "key_is_edit_mode";
    String BIZ_AUDIT_TYPE_KEY = "key_biz_audit_type";
    String ODIN_AUDIT_TYPE_KEY = "key_odin_audit_type";
    String BIZ_AUDIT_STATUS_KEY = "key_biz_audit_status";
    String ODIN_AUDIT_STATUS_KEY = "key_odin_audit_status";
    String ORIGIN_CATEGORY_ID_KEY = "key_origin_category_id";
    String NEED_QUALITY_AUDIT_KEY = "key_need_quality_audit";
    String RECOMMEND_ATTR_LIST_KEY = "key_recommend_attr_list";
    String CURRENT_TITLE_KEY = "key_current_title";
    String CURRENT_UPC_CODE_KEY = "key_current_upc_code";

}
