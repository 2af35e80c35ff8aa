/*
 * Reply for the all-tags request, returned by getGoodsProductAllTag and carrying the merchant's
 * product tags together with a list of SPUs. It narrows the success check so that callers who see
 * success can rely on a data object being present.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 获取可选择的分类
 */
public class SelectGoodsCategoryResponse extends WmBaseResponse<SelectGoodsCategoryResponse.SelectGoodsCategoryData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  SelectGoodsCategoryResponse(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b38a1287da999f174db47bdb6497683", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b38a1287da999f174db47bdb6497683", new Class[0], Void.TYPE);
        }
    }

    /**
     * If a registered Robust patch supports this method, the patched result is returned. Otherwise
     * success needs both the base check and a non-null data object, so a reply that passes the
     * base check but has no data yields false. The tags and spuList inside data may still be null.
     */
    @Override
    public boolean isSuccess() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "679d2f11a6708d0ed6085f40d8b1c714", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "679d2f11a6708d0ed6085f40d8b1c714", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!super.isSuccess() || this.data == null) {
            return false;
        } else {
            return true;
        }
    }

    public static final class SelectGoodsCategoryData {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("tags")
        public List<WmProductTagVo> tags;
        @SerializedName("spuList")
        public List<WmProductSpuVo> spuList;
    }
}
