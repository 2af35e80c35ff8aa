/*
 * Reports a successful count response to ProductListSniffer as the second API succeeding, in the
 * parallel path of CategoryMergeLoader.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdRespEntity;
import com.sankuai.meituan.retail.util.sniffer.ProductListSniffer;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Action1;

public final class CountDataLogger implements Action1<BaseResponse<GetCountByTagIdRespEntity>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CountDataLogger(CategoryMergeLoader loader) {
    }

    @Override
    public void call(BaseResponse<GetCountByTagIdRespEntity> response) {
        // Only responses carrying data count; null data reports nothing, neither success nor
        // error.
        if (response.data != null) {
            ProductListSniffer.reportSecondApiSuccess();
        }
    }
}
