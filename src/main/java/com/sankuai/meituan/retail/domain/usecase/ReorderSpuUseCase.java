/*
 * Reorder variant of the SpuListUpdateUseCase list step: it moves the request's spu within the
 * list and emits that same list. It reads spu and fromIndex from the current request each time the
 * function runs.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 商品重新排序
 *
 * @see SpuListUpdateUseCase
 */
public final class ReorderSpuUseCase extends SpuListUpdateUseCase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-822867251909754128L);
    }

    @Override
    public final Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>> getRequest() {
        return new Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Observable<List<WmProductSpuVo>> call(List<WmProductSpuVo> spuList) {

                WmProductSpuVo wmProductSpuVo = ((SpuListUpdateParams) ReorderSpuUseCase.this.request).spu;
                // An empty list or a null spu leaves the list untouched; otherwise the list
                // received is changed in place.
                if (!(CollectionUtils2.isEmpty(spuList) || wmProductSpuVo == null)) {
                    int position = ((SpuListUpdateParams) ReorderSpuUseCase.this.request).fromIndex;
                    if (spuList.indexOf(wmProductSpuVo) >= 0) {
                        spuList.remove(wmProductSpuVo);
                    }
                    // Unlike InsertSpuUseCase, the target is fromIndex - 1. With [A,B,C,D], spu C
                    // and fromIndex 1, removal gives [A,B,D] and insertion at 0 gives [C,A,B,D].
                    // fromIndex 0 asks for index -1, which appends the spu if CollectionUtils2
                    // rejects it.
                    if (CollectionUtils2.isValidIndex(spuList, position - 1)) {
                        spuList.add(position - 1, wmProductSpuVo);
                    } else {
                        spuList.add(wmProductSpuVo);
                    }
                }
                return Observable.just(spuList);
            }
        };
    }

}
