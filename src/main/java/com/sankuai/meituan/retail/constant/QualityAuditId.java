/*
 * Ids of the quality-audit items, 1 to 6: title, picture, UPC, category, key attributes and
 * general attributes. SOURCE retention means only the int values reach runtime.
 */
package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QualityAuditId {

    int TITLE = 1;

    int PICTURE = 2;

    int UPC = 3;

    int CATEGORY = 4;

    /**
     * 关键属性
     */
    int KEY_ATTR = 5;

    /**
     *通用属性
     */
    int NORMAL_ATTR = 6;
}
