/*
 * Decides whether an edit-product model has any locked core field among title, single-SKU spec,
 * brand, category and single-SKU weight. The spec and weight values come from ProductUtil; the
 * other three come straight from the model. Unlike EditProductFieldPolicy, the local isEditable
 * treats a missing field as not editable, so an absent value counts as locked.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.util.ProductUtil;

public final class ProductCompleteness {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3855867817927955126L);
    }

    //检查特性
    private static boolean hasNonEditableField(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "cb4f55de71399d3f1ff6124db6fd3c86", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "cb4f55de71399d3f1ff6124db6fd3c86")).booleanValue();
        }
        // A null model reports no locked field.
        if (editProductValueData == null) {
            return false;
        }
        // The && chain stops at the first field that is not editable, so later getters and
        // ProductUtil calls are skipped. Example: title editable but spec null gives isEditable
        // false, and the method returns true without reading brand, category or weight.
        return !(isEditable(editProductValueData.getTitle())
                && isEditable(ProductUtil.getSingleSkuSpec(editProductValueData))
                && isEditable(editProductValueData.getBrand())
                && isEditable(editProductValueData.getCategory())
                && isEditable(ProductUtil.getSingleSkuWeight(editProductValueData)));
    }

    private static boolean isEditable(BaseCharacterValueData temp) {
        if (PatchProxy.isSupport(new Object[]{temp}, null, changeQuickRedirect, true, "511a97b0c1c02d01c219f3a8f3ccea31", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{temp}, null, changeQuickRedirect, true, "511a97b0c1c02d01c219f3a8f3ccea31")).booleanValue();
        }
        // A null field counts as not editable here, the opposite of
        // EditProductFieldPolicy.isEditable.
        if (temp == null) {
            return false;
        }
        return temp.isEditable();
    }


}
