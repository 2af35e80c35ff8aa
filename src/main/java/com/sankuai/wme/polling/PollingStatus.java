/*
 * Persisted bean of four int polling counters, stored under its StoreKey key. The fields start at
 * 0, and PollingAdapterManager.savePollingStatus saves a fresh instance, which writes all zeros.
 */
package com.sankuai.wme.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingStatus")
public class PollingStatus extends BaseBean<PollingStatus> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6026561550164453478L);
    }

    public int networkForbidTimes;
    public int networkOffTimes;
    public int processKilledTimes;
    public int adjustCount;


}
