/*
 * Response wrapper whose data is an IMSwitch; IMSwitchGetRequestBuilder and
 * IMSwitchUpdateRequestBuilder both declare it as their result type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.IMSwitch;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * Description : IM查询 & 修改 respond
 */

public class IMSwitchResponse extends BaseResponse<IMSwitch> {
    public static ChangeQuickRedirect changeQuickRedirect ;
}
