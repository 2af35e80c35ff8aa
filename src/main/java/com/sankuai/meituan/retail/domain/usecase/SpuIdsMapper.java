/*
 * Middle stage of the sorting chain: turns the ordered product list into the single string that
 * SaveSpuSeqFunc sends, wrapped in a one-item observable.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 获取商品SpuID字符串
 */
public final class SpuIdsMapper implements Func1<List<WmProductSpuVo>, Observable<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held for the use case, but call never reads it.
     */
    public final SortSpuUseCase useCase;

    public SpuIdsMapper(SortSpuUseCase sortSpuUseCase) {
        this.useCase = sortSpuUseCase;
    }

    @Override // rx.functions.Func1
    public final Observable<String> call(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "e5029262ae62a07fc1aaff749be0ebbd", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "e5029262ae62a07fc1aaff749be0ebbd");
        }
        // The list arrives in the order left by getRequest, and FoodUtil turns it into the id
        // string. That string's format and its handling of an empty list are decided inside
        // FoodUtil.
        return Observable.just(FoodUtil.createProductSpuIdStrs(list));
    }
}
