/*
 * Response type that binds BaseResponse to LogoInfo and adds nothing beyond the
 * changeQuickRedirect field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class LogoInfoResponse extends BaseResponse<LogoInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
