/*
 * Holds one store's refund-time record: the time left until expiry, when the record was last
 * stored, and a count. The constructor sets timestamp to 0 unless PatchProxy reports support for
 * it, in which case construction is dispatched there instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

public class RefundTimeSPModel extends BaseBean<RefundTimeSPModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(998278234082582256L);
    }
    public String wmPoiId;

    /*距离失效时间*/
    public int expireRefundTime;

    /*上次记录存储时间*/
    public long timestamp;

    /*次数*/
    public int count;

    public RefundTimeSPModel() {
        ChangeQuickRedirect baseChangeQuickRedirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, baseChangeQuickRedirect, false, "6b8a487863682765b7b63c3af2094682", 6917529027641081856L)) {
            this.timestamp = 0L;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, baseChangeQuickRedirect, false, "6b8a487863682765b7b63c3af2094682");
        }
    }

}
