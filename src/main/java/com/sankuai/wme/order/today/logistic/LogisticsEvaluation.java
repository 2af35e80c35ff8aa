/*
 * Data bean holding an id and a reason, both strings that start out null and are read and written
 * through plain getters and setters with no checks.
 */
package com.sankuai.wme.order.today.logistic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

import pnf.this_.object.does.not.Exist;

/**
 * The key is a fixed literal naming a different package from this class, so moving or renaming the
 * class does not change it.
 */
@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsEvaluation")
public class LogisticsEvaluation extends BaseBean<LogisticsEvaluation> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String reason;

    /**
     * Beyond the dispatch check the constructor does nothing, so both fields stay null until set.
     */
    public LogisticsEvaluation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e38fa00bedbc998536a4f262c0de0ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e38fa00bedbc998536a4f262c0de0ac", new Class[0], Void.TYPE);
        }
    }

    public String getId() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
