/*
 * Plain holder for an audit result code and its message. @Keep preserves its public field names
 * when the code is shrunk.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class AuditCancelBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int auditCode;
    public String auditMsg;

    static {
        Paladin.record(5537432459871500426L);
    }
}
