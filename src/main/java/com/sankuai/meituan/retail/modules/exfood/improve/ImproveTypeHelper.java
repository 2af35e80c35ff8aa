package com.sankuai.meituan.retail.modules.exfood.improve;

import java.lang.reflect.Field;

/**
 * Looks up the ProductInfoErrorType entry (description and button labels) of a problem type
 * among the constants of ProductInfoErrorType.ErrorType.
 */
public final class ImproveTypeHelper {

    private ImproveTypeHelper() {
    }

    /** The entry whose type equals errorType, or null for an unknown type. */
    public static ProductInfoErrorType getErrorType(int errorType) {
        for (Field field : ProductInfoErrorType.ErrorType.class.getDeclaredFields()) {
            ProductInfoErrorType info = field.getAnnotation(ProductInfoErrorType.class);
            if (info != null && info.type() == errorType) {
                return info;
            }
        }
        return null;
    }

    public static ProductInfoErrorType getTypeInfo(int type) {
        return getErrorType(type);
    }

    /** The description of the type, shown as the screen title; "" for an unknown type. */
    public static String getTitle(int type) {
        ProductInfoErrorType info = getErrorType(type);
        return info == null ? "" : info.desc();
    }
}
