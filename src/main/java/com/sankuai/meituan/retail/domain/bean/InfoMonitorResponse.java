/*
 * Binds BaseResponse to InfoMonitorRespData in a concrete, non-generic class, so the payload type
 * is still known at runtime despite generic type erasure.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class InfoMonitorResponse extends BaseResponse<InfoMonitorRespData> {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(4917414126212891072L);
	}
	
	
}
