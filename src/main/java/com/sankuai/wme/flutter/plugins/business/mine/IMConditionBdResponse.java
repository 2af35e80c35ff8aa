/*
 * Response wrapper whose data is an IMConditionBd, used as the body type of getIMConditionBd; the
 * static block records an id with Paladin on class load.
 */
package com.sankuai.wme.flutter.plugins.business.mine;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.model.IMConditionBd;

public class IMConditionBdResponse extends BaseResponse<IMConditionBd> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4525874377092284856L);
    }
}
