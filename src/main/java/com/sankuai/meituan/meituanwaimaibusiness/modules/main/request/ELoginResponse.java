/*
 * Typed reply for the epass login request, carrying LoginInfo as its data.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ELoginResponse extends BaseResponse<LoginInfo> {
}
