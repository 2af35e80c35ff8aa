/*
 * Response for the login-history query: a BaseResponse whose data, an AccLoginLogResult, holds the
 * acctLoginLogs list of AccLoginLog entries emitted by LoginHistoryApi.getLoginHistory.
 */
package com.sankuai.wme.me.data.loginhistory;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class AccLoginLogResponse extends BaseResponse<AccLoginLogResponse.AccLoginLogResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.trace("e0e572f96389580b3fb19895327013d7");
    }

    public static class AccLoginLogResult implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<AccLoginLog> acctLoginLogs;
    }
}
