/*
 * Response for the logon verify request. BaseResponse wraps a LogonVerify payload, whose epassDown
 * flag says whether the epass has been downloaded.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;

/**
 * <li>描述信息：登录后校验接口</li>
 */
public class ELogonVerifyResponse extends BaseResponse<ELogonVerifyResponse.LogonVerify> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4896152591853175342L);
    }

    /**
     * epassDown is an int field, so it starts at 0, which equals EPASS_DOWN_N, until a value is
     * assigned; only 0 and 1 have named constants.
     */
    public static class LogonVerify extends BaseBean<LogonVerify> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        //判断是否下E签
        public int epassDown;
        // 0:未下载E签
        public static final int EPASS_DOWN_N = 0;
        // 1:已下载E签
        public static final int EPASS_DOWN_Y = 1;
    }
}
