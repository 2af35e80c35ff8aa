/*
 * Holds counts of items by audit status (cancelled, passed, rejected, still in audit) plus a
 * separate total. Because it is Serializable, the whole object can be stored or passed as one
 * value.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class AuditTabBean implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int auditCancelNum;
    public int auditPassedNum;
    public int auditRejectNum;
    public int auditingNum;
    public int totalCount;

    static {
        Paladin.record(-1344684281500338086L);
    }
}
