package com.sankuai.meituan.retail.util;

import com.sankuai.meituan.retail.bean.RetailEditProductValueData;

/**
 * Product-info-error checks of the product edit header (RetailTopHintView).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Number of info errors the product carries. RetailEditProductValueData has no info-error
     * field in this version (and the newer RetailNewTopHintView has no info-error line), so the
     * count is 0.
     */
    public static int getInfoErrorCount(RetailEditProductValueData productValue) {
        return 0;
    }

    /**
     * The info-error line is shown only while the product has info errors.
     */
    public static boolean shouldShowInfoError(RetailEditProductValueData productValue) {
        return getInfoErrorCount(productValue) > 0;
    }
}
