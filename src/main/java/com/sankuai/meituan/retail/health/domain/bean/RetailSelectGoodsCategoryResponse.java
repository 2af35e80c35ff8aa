/*
 * Response whose payload combines a goods SPU list and a tag list for category selection. It
 * tightens the inherited success test so that a zero code without a payload object is also treated
 * as failure.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductTagVo;

import java.util.List;

public class RetailSelectGoodsCategoryResponse extends RetailBaseResponse<RetailSelectGoodsCategoryResponse.CategoryData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-778515496940866865L);
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0ba1420c1c90ef316b88b786430a17b2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0ba1420c1c90ef316b88b786430a17b2");
        }
        // With a zero code and null data this returns false, so a caller that passes the check can
        // read data without a null test. The spuList and tags lists inside data may still be null.
        return super.isSuccess() && data != null;
    }

    public static final class CategoryData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("spuList")
        public List<RetailWmProductSpuVo> spuList;
        @SerializedName("tags")
        public List<RetailWmProductTagVo> tags;
    }
}
