/*
 * Bean for the bd and om IM conditions: bdSupport and omSupport are ints whose support value is 1,
 * as both constants say, beside the bdXmId, omXmId and poiPubId ids.
 */
package com.sankuai.wme.im.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

@Keep
public class IMConditionBd extends BaseBean<IMConditionBd> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8599889530635416294L);
    }

    public static final int IM_OM_SUPPORT = 1;
    public static final int IM_BD_SUPPORT = 1;

    public int bdSupport;
    public int omSupport;

    public long bdXmId;
    public long omXmId;
    public long poiPubId;
}
