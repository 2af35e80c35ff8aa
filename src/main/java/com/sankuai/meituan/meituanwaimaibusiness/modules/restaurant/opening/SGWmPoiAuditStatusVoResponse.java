/*
 * Response wrapper that fixes BaseResponse's payload type to SGWmPoiAuditStatusVo and adds no
 * members beyond the patch hook.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class SGWmPoiAuditStatusVoResponse extends BaseResponse<SGWmPoiAuditStatusVo> {

    static {
        Paladin.record(7159597321981411757L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
