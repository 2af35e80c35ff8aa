/*
 * Moves the request's spu to position fromIndex in a product list and emits the list, as the list
 * step of the shared SpuListUpdateUseCase flow. getRequest returns a function that reads spu and
 * fromIndex from the use case's current request each time it runs, not when the function is
 * created.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 插入商品
 *
 * @see SpuListUpdateUseCase
 */
public final class InsertSpuUseCase extends SpuListUpdateUseCase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8179516973766721868L);
    }

    @Override
    public final Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>> getRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0feb1e194a1fbbf24f2fa746e50917ff", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0feb1e194a1fbbf24f2fa746e50917ff");
        }
        return new Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Observable<List<WmProductSpuVo>> call(List<WmProductSpuVo> spuList) {

                WmProductSpuVo wmProductSpuVo = ((SpuListUpdateParams) InsertSpuUseCase.this.request).spu;
                // With a list that CollectionUtils2 reports as empty, or with no spu, the list is
                // emitted unchanged; otherwise the list passed in is changed in place and that
                // same list is emitted.
                if (!(CollectionUtils2.isEmpty(spuList) || wmProductSpuVo == null)) {
                    int position = ((SpuListUpdateParams) InsertSpuUseCase.this.request).fromIndex;
                    // remove(Object) matches by equals and drops only the first match, so an
                    // existing copy is taken out first and the spu does not appear twice.
                    if (spuList.indexOf(wmProductSpuVo) >= 0) {
                        spuList.remove(wmProductSpuVo);
                    }
                    // Example: with [A,B,C,D], spu C and fromIndex 1, removal gives [A,B,D] and
                    // insertion gives [A,C,B,D]; an index that CollectionUtils2 rejects appends
                    // the spu at the end instead.
                    if (CollectionUtils2.isValidIndex(spuList, position)) {
                        spuList.add(position, wmProductSpuVo);
                    } else {
                        spuList.add(wmProductSpuVo);
                    }
                }
                return Observable.just(spuList);
            }
        };
    }

}
