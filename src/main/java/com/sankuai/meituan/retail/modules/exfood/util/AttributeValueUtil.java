package com.sankuai.meituan.retail.modules.exfood.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

/**
 * Null-safe reads of the visible / editable / required flags of the edit screen's field data.
 * A missing field counts as hidden, read-only and optional.
 */
public final class AttributeValueUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AttributeValueUtil() {
    }

    public static boolean isVisible(BaseCharacterValueData<?> data) {
        return data != null && data.isVisible();
    }

    public static boolean isEditable(BaseCharacterValueData<?> data) {
        return data != null && data.isEditable();
    }

    public static boolean isRequired(BaseCharacterValueData<?> data) {
        return data != null && data.isRequire();
    }

    /** Whether the attributes row (and so its label) is shown. */
    public static boolean hasAttributes(BaseCharacterValueData<?> attributes) {
        return isVisible(attributes);
    }

    public static boolean isLabelRequired(RetailEditProductValueData product) {
        return product != null && isRequired(product.getLabels());
    }

    public static boolean isMinOrderCountRequired(RetailEditProductValueData product) {
        return product != null && isRequired(product.getMinOrderCount());
    }
}
