/*
 * Turns a failed SPU-in-tag request into an empty GetSpuInTagResponse with code 0, so the zip
 * still receives an item from the SPU side and emits a merged result.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;

import rx.functions.Func1;

public final class SpuInTagFallback implements Func1<Throwable, GetSpuInTagResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpuInTagFallback(CategoryMergeLoader loader) {
    }

    @Override
    public GetSpuInTagResponse call(Throwable t) {
        GetSpuInTagResponse getSpuInTagResponse = new GetSpuInTagResponse();
        getSpuInTagResponse.code = 0;
        return getSpuInTagResponse;
    }
}
