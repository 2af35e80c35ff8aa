/*
 * Holds an audit status result made of a status code plus memo and describe texts, and exposes it
 * through PoiAuditStatus. The code starts at STATUS_FOOD_AUDIT_DEF until a value is assigned, and
 * isMagicCube reports false for every instance.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;
import com.sankuai.wme.user.base.BaseBean;

public class WmAuditStatus extends BaseBean<WmAuditStatus> implements PoiAuditStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int STATUS_FOOD_AUDIT_DEF = -1;
    public static final int STATUS_FOOD_AUDIT_VALID = 0;
    public static final int STATUS_FOOD_AUDIT_PRE = 1;
    public static final int STATUS_FOOD_AUDIT_ING = 2;
    public static final int STATUS_FOOD_AUDIT_REJECT = 3;
    public static final int STATUS_FOOD_AUDIT_PASSED = 4;

    static {
        Paladin.record(-3764275150055251500L);
    }

    /**
     * Unless PatchProxy redirects the constructor, status starts at -1, so an unset value differs
     * from 0, which is STATUS_FOOD_AUDIT_VALID.
     */
    public WmAuditStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cce302a09908db750c1dfa1883b2d42", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cce302a09908db750c1dfa1883b2d42");
        } else {
            status = STATUS_FOOD_AUDIT_DEF;
        }
    }

    public int status;

    public String memo;

    public String describe;

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isMagicCube() {
        return false;
    }
}
