/*
 * Combines the two page responses from OrderRefundHelper.queryPassZip into one PassOrderZip. The
 * first argument is the passStatus 0 page and the second is the passStatus 1 page. As the zip
 * function, it runs once per pair of responses.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderPage;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderZip;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func2;

public final class PassOrderZipFunc implements Func2<BaseResponse<PassOrderPage>, BaseResponse<PassOrderPage>, PassOrderZip> {

    private final OrderRefundHelper helper;

    public PassOrderZipFunc(OrderRefundHelper helper) {
        this.helper = helper;
    }

    @NonNull
    @Override
    public final PassOrderZip call(BaseResponse<PassOrderPage> not, BaseResponse<PassOrderPage> complete) {
        return zipResponses(not, complete);
    }

    @NonNull
    private PassOrderZip zipResponses(BaseResponse<PassOrderPage> firstResponse, BaseResponse<PassOrderPage> secondResponse) {
        // Only each response's data is kept, and code is set to 0 on the combined object whatever
        // codes the two responses carried.
        PassOrderZip passOrderZip = new PassOrderZip(firstResponse.data, secondResponse.data);
        passOrderZip.code = 0;
        return passOrderZip;
    }
}
