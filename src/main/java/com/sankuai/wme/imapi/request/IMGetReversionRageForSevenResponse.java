/*
 * Typed response wrapper whose payload parses into IMGetReversionRageForSevenBean. @Keep makes the
 * class and its name survive code shrinking.
 */
package com.sankuai.wme.imapi.request;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.imapi.model.IMGetReversionRageForSevenBean;

/**
 * 获取聊天转化率信息接口响应
 */
@Keep
public class IMGetReversionRageForSevenResponse extends BaseResponse<IMGetReversionRageForSevenBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
