/*
 * Concrete response type binding BaseResponse to IMGetReversionRageForSevenBean, which lets the
 * request interface declare a non-generic return type.
 */
package com.sankuai.wme.im.request;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.bean.IMGetReversionRageForSevenBean;

@Keep
public class IMGetReversionRageForSevenResponse extends BaseResponse<IMGetReversionRageForSevenBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

}
