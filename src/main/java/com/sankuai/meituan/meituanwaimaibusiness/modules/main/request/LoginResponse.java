/*
 * Typed reply shared by the account and mobile login requests, carrying LoginInfo as its data.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class LoginResponse extends BaseResponse<LoginInfo> {
}
