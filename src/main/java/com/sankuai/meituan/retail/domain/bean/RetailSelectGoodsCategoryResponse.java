/*
 * Response for goods selection, whose data holds a list of SPU items and a list of tags. Its
 * isSuccess override treats a response without data as a failure.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;

import java.util.List;

public class RetailSelectGoodsCategoryResponse extends RetailBaseResponse<RetailSelectGoodsCategoryResponse.GoodsCategoryData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7501921828713556557L);
    }
    /**
     * A result dispatched by PatchProxy takes precedence. Otherwise success needs both the
     * parent's check and a non-null data, so callers that check isSuccess can read data directly.
     * spuList and tags inside it may still be null.
     */
    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"fba267235ff152bd75fa173865826aea",4611686018427387904L)){
            return (Boolean) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"fba267235ff152bd75fa173865826aea");
        }
        return super.isSuccess() && data != null;
    }
    public static final class GoodsCategoryData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("spuList")
        public List<RetailWmProductSpuVo> spuList;
        @SerializedName("tags")
        public List<RetailWmProductTagVo> tags;
    }
}
