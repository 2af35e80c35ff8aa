/*
 * First-level reasons a business audit can reject a product, kept as int codes with -1 meaning
 * none. Only the values matter at runtime, because the annotation has SOURCE retention.
 */
package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 业务审核驳回一级类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BizAuditRejectFirstLevelType {


    int NONE = -1;

    int PRODUCT_CATEGORY_PROBLEM = 147;

    int PRODUCT_PICTURE_PROBLEM = 149;

    int PRODUCT_TITLE_PROBLEM = 148;

    int PRODUCT_WEIGHT_PROBLEM = 150;

    int PRODUCT_UPCIMAGE_PROBLEM = 151;

    int PRODUCT_UPCCODE_PROBLEM = 152;

    int PRODUCT_CATEGORY_PROPERTY_PROBLEM = 153;

    int PRODUCT_BEYOND_PROBLEM = 154;

    int PRODUCT_PROHIBITION_SALE_PROBLEM = 155;

    int PRODUCT_SERVICE_PROBLEM = 156;

    int PRODUCT_REPEAT_PROBLEM = 157;

    int PRODUCT_ABNORMAL_PROBLEM = 160;

    /**
     * Unlike the other reason codes, which fall between 147 and 160, this one is 1161, so no range
     * check can cover them all.
     */
    int PRODUCT_SKU_PROBLEM = 1161;
}
