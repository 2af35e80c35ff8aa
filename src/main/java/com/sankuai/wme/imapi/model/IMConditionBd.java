/*
 * Response payload for the BD IM condition query, holding the store's public id, bdXmId and a
 * support flag whose supported value is IM_BD_SUPPORT (1).
 */
package com.sankuai.wme.imapi.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

@Keep
public class IMConditionBd extends BaseBean<IMConditionBd> {
    public static final int IM_BD_SUPPORT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public long poiPubId;//门店信息
    public long bdXmId;
    public int bdSupport;//是否支持cimBD 1是支持
}
