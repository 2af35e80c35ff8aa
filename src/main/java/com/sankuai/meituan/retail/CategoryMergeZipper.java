/*
 * Combines one count response and one SPU response into a new GetCategoryMergeData with code 0; it
 * is the zip function of the parallel path in CategoryMergeLoader.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.exfood.data.GetCategoryMergeData;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdRespEntity;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.functions.Func2;

public final class CategoryMergeZipper implements Func2<BaseResponse<GetCountByTagIdRespEntity>, GetSpuInTagResponse, GetCategoryMergeData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CategoryMergeZipper(CategoryMergeLoader loader) {
    }

    @Override
    public GetCategoryMergeData call(BaseResponse<GetCountByTagIdRespEntity> countResult,
            GetSpuInTagResponse spuResult) {
        Object[] args = {countResult, spuResult};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeZipper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "681da59baa5d56dca1bca17636e5cc6a", 4611686018427387904L)) {
            return (GetCategoryMergeData) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "681da59baa5d56dca1bca17636e5cc6a");
        }
        // A new result is built for each pair, unlike the sequential path, which fills one
        // captured object across its stages.
        GetCategoryMergeData getCategoryMergeData = new GetCategoryMergeData();
        getCategoryMergeData.code = 0;
        // countResult may come from EmptyResponseFallback, in which case the list is built from
        // the data a new BaseResponse holds.
        getCategoryMergeData.concreteCategoryList = new GetCountByTagIdFormatEntity().getFormatEntityList(countResult.data);
        // SPU data is cast to ArrayList; after SpuInTagFallback it is whatever a new
        // GetSpuInTagResponse holds.
        getCategoryMergeData.spuVoList = (ArrayList) spuResult.data;
        return getCategoryMergeData;
    }
}
