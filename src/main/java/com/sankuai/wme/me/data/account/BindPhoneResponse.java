/*
 * Response for the bind-phone query: a BaseResponse whose data is a BindPhone carrying the single
 * bindPhone string, emitted by GetBindPhoneService.request().
 */
package com.sankuai.wme.me.data.account;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class BindPhoneResponse extends BaseResponse<BindPhoneResponse.BindPhone> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.trace("575b1e68e7c8bff2da1a8c9a3a6bc2b6");
    }

    public static class BindPhone implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bindPhone;
    }
}
