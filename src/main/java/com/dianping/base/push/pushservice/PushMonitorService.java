/*
 * A monitor service built on BaseMonitorService that holds the command names and numeric result
 * codes used for push reporting, and takes its union id from the static Push.environment. The
 * constructor passes context, i and str unchanged to the base class, and only then consults
 * PatchProxy.
 */
package com.dianping.base.push.pushservice;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PushMonitorService extends BaseMonitorService {
    /**
     * These are literal command strings; renaming a constant is harmless, but changing a value
     * changes the string every user of the constant passes on.
     */
    public static final String CMD_MEDUSA_REPORT = "medusa_report";
    public static final String CMD_PUSH_BIND_TOKEN = "pushbind";
    public static final String CMD_PUSH_CONNECTING = "pushconn";
    public static final String CMD_PUSH_CONNECTION = "push_connection";
    public static final String CMD_PUSH_LOGIN = "pushlogin";
    public static final String CMD_PUSH_LOG_REPORT = "pushsdklogreport";
    public static final String CMD_PUSH_REGISTER = "pushhttpreg";
    public static final String CMD_PUSH_SERVICE_CREATE = "push_service_create";
    /**
     * Result codes: only CODE_SUCCESS is positive (200), and each failure kind has its own
     * negative value, so callers can tell success by sign alone.
     */
    public static final int CODE_BREAK = -152;
    public static final int CODE_EMPTY_UNION_ID = -902;
    public static final int CODE_EXCEPTION = -100;
    public static final int CODE_FAILURE = -200;
    public static final int CODE_NO_DPPUSH_TOKEN = -901;
    public static final int CODE_READ_FAIL = -156;
    public static final int CODE_SEND_FAIL = -154;
    public static final int CODE_SERVICE_REJECT = -999;
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TIMEOUT = -151;
    public static final int CODE_UNKNOWN_ERROR = -170;
    public static final int DEFAULT_APP_ID = 8;
    /**
     * Patch redirect checked at the top of each method: when PatchProxy.isSupport reports a patch,
     * the result of accessDispatch replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("28dc924de9673a85156b2ea35291cc0f");
    }

    public PushMonitorService(Context context, int i, String str) {
        // Java requires the super call first, so the patch hook below can only run after the base
        // monitor has been built from these arguments.
        super(context, i, str);
        Object[] objArr = {context, new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51ac435769f8c11614bbee44fa3bc654",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "51ac435769f8c11614bbee44fa3bc654");
        }
    }

    @Override // com.dianping.monitor.impl.BaseMonitorService
    public String getUnionid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aaa26cebc5053d00aa768b47865134de",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "aaa26cebc5053d00aa768b47865134de");
        }
        // Read fresh on every call, so it reflects whatever environment Push holds now; if
        // Push.environment is null this throws NullPointerException.
        return Push.environment.getUnionId();
    }
}
