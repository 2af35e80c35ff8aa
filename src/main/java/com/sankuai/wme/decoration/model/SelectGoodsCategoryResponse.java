/*
 * Response holding a product SPU list and a tag list for choosing a goods category, read from the
 * JSON keys "spuList" and "tags". isSuccess tightens the inherited success check, so callers can
 * rely on the data object being non-null.
 */
package com.sankuai.wme.decoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.List;

public class SelectGoodsCategoryResponse extends WmBaseResponse<SelectGoodsCategoryResponse.CategoryData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class CategoryData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("spuList")
        public List<WmProductSpuVo> spuList;
        @SerializedName("tags")
        public List<WmProductTagVo> tags;
    }

    static {
        com.meituan.android.paladin.b.a("b666b4a3f965e0f8ccbe27311e3c8a56");
    }

    @Override
    public boolean isSuccess() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a2acc60baf6d1c1845f05757e1bbc47", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a2acc60baf6d1c1845f05757e1bbc47")).booleanValue();
        }
        // Both conditions must hold, so a response that passes the base check but has null data
        // still returns false. The spuList and tags inside a non-null data object may themselves
        // be null.
        if (super.isSuccess() && this.data != null) {
            z = true;
        }
        return z;
    }
}
