/*
 * Typed response envelope for the product monitor list request, whose payload is an
 * InfoMonitorRespData.
 */
package com.sankuai.meituan.retail.modules.exfood.infomointor.contract;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class InfoMonitorResponse extends BaseResponse<InfoMonitorRespData> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
