/*
 * Replaces a failed count request with an empty BaseResponse whose code is 0, so the zip in
 * CategoryMergeLoader still gets an item from the count side and can emit a merged result instead
 * of an error.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdRespEntity;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

public final class EmptyResponseFallback implements Func1<Throwable, BaseResponse<GetCountByTagIdRespEntity>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CategoryMergeLoader loader;

    public EmptyResponseFallback(CategoryMergeLoader loader) {
        this.loader = loader;
    }

    @Override
    public BaseResponse<GetCountByTagIdRespEntity> call(Throwable t) {
        Object[] args = {t};
        ChangeQuickRedirect changeQuickRedirect = EmptyResponseFallback.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28c3a0c0756d8e535908e5b79ad1a44b", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "28c3a0c0756d8e535908e5b79ad1a44b");
        }
        // Only code is set; data stays as a new BaseResponse leaves it, and CategoryMergeZipper
        // builds the category list from that.
        BaseResponse<GetCountByTagIdRespEntity> baseResponse = new BaseResponse<>();
        baseResponse.code = 0;
        return baseResponse;
    }
}
