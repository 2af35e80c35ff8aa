/*
 * Response type for the part-refund apply call whose BaseResponse payload is a String; it adds no
 * instance fields of its own.
 */
package com.sankuai.wme.order.today.partrefund.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * partRefund/apply 服务响应数据对象
 */
public class PartRefundApplyResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("64d821680c09c49690e29e0ea83321f7");
    }
}
