/*
 * Typed reply of the logon verify request, whose payload LogonVerify carries the single flag
 * epassDown.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class ELogonVerifyResponse extends BaseResponse<ELogonVerifyResponse.LogonVerify> {

    public static class LogonVerify extends BaseBean<LogonVerify> implements Serializable {
        public static final int EPASS_DOWN_Y = 1; //需要去做降级登录
        public static final int EPASS_DOWN_N = 0; //不需要去做降级登录
        /**
         * Compared against EPASS_DOWN_Y and EPASS_DOWN_N; a freshly constructed instance holds 0,
         * which equals EPASS_DOWN_N.
         */
        public int epassDown;
    }
}
