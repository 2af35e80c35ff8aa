/*
 * Turns one exception record into an "exception" event: report puts its three strings under
 * "name", "func" and "msg" and hands the map to the DataReporterWrapper singleton.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.extendwrapper.DataReporterWrapper;

import java.util.HashMap;

public class ExceptionStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("1bfcdc751092c2149840f271968d2014");
    }

    public static void report(String str, String str2, String str3) {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b381f6011ddedf11e28c0f00b0c1b746", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b381f6011ddedf11e28c0f00b0c1b746");
            return;
        }
        // HashMap accepts null values, so a null argument is reported as a null entry rather than
        // dropped.
        HashMap hashMap = new HashMap();
        hashMap.put("name", str);
        hashMap.put("func", str2);
        hashMap.put("msg", str3);
        DataReporterWrapper.getInstance().reportEvent("exception", hashMap);
    }
}
