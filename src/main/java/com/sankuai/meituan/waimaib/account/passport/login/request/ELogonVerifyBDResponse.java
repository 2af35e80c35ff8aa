/*
 * Response for the BD account check. BaseResponse wraps a LogonVerifyBD payload, whose status is
 * compared with IS_BD_LOGIN.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;

/**
 * <li>描述信息：E坊bd账户校验接口</li>
 */
public class ELogonVerifyBDResponse extends BaseResponse<ELogonVerifyBDResponse.LogonVerifyBD> {

    /**
     * Value of LogonVerifyBD.status that marks a BD login; no other status value is named here.
     */
    public static final int IS_BD_LOGIN = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4109743028571068848L);
    }

    public ELogonVerifyBDResponse() {
    }

    public static class LogonVerifyBD extends BaseBean<LogonVerifyBD> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("status")
        public int status;

        @SerializedName("message")
        public String message;

    }

}
