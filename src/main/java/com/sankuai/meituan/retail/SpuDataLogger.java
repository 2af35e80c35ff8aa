/*
 * Reports a successful SPU-in-tag response to ProductListSniffer in the parallel path; a response
 * with null data is reported as neither success nor error.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.util.sniffer.ProductListSniffer;

import rx.functions.Action1;

public final class SpuDataLogger implements Action1<GetSpuInTagResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpuDataLogger(CategoryMergeLoader loader) {
    }

    @Override
    public void call(GetSpuInTagResponse response) {
        if (response.data != null) {
            ProductListSniffer.reportListApiSuccess();
        }
    }
}
