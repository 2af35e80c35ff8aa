/*
 * Typed response whose data field carries a WmPoiAuditStatusVo, which AuditStatusLoader forwards
 * on success.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class WmPoiAuditStatusVoResponse extends BaseResponse<WmPoiAuditStatusVo> {


  static {
    Paladin.record(-979106927632736310L);
  }

}
