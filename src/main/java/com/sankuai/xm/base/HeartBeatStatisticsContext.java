/*
 * Reports heartbeat ping outcomes as "heartbeat" events through DataReporterWrapper. Both methods
 * send the result code, message, interval, network type, app state, APN name and a network
 * detection value. Only logSmartPingEvent adds a "status" entry. The network values are read from
 * PlatformHelperWrapper when the event is logged, so they describe the moment of reporting rather
 * than the moment of the ping.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.extendwrapper.DataReporterWrapper;
import com.sankuai.xm.extendwrapper.PlatformHelperWrapper;
import com.sankuai.xm.login.CoreStateManager;

import java.util.HashMap;

public class HeartBeatStatisticsContext {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4782a59bb6e92bb787b41d1bddcc13cd");
    }

    public void logSmartPingEvent(int i, String str, int i2, boolean z, int i3) {
        Object[] objArr = {Integer.valueOf(i), str, Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "209701afedd46e10d4e8895b8ba81ce5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "209701afedd46e10d4e8895b8ba81ce5");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("result", Integer.valueOf(i));
        hashMap.put("msg", str);
        hashMap.put("interval", Integer.valueOf(i2));
        hashMap.put("net", PlatformHelperWrapper.getInstance().getNetType());
        hashMap.put("appstate", CoreStateManager.getAppState());
        // status is 2 whenever z is true and otherwise the passed i3: z=false with i3=5 gives 5,
        // while z=true with i3=5 gives 2.
        hashMap.put("status", Integer.valueOf(z ? 2 : i3));
        String aPNName = PlatformHelperWrapper.getInstance().getAPNName(false);
        // When the helper's APN name counts as empty, the literal "unKnown" is sent instead, so
        // the key always carries text.
        if (TextUtils.isEmpty(aPNName)) {
            aPNName = "unKnown";
        }
        hashMap.put("apn", aPNName);
        // detectNetwork is called anew on every report.
        hashMap.put("detect", PlatformHelperWrapper.getInstance().detectNetwork());
        DataReporterWrapper.getInstance().reportEvent("heartbeat", hashMap);
    }

    public void logFixedPingEvent(int i, String str, int i2) {
        Object[] objArr = {Integer.valueOf(i), str, Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afea94521115d43547a81eab1a867759", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afea94521115d43547a81eab1a867759");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("result", Integer.valueOf(i));
        hashMap.put("msg", str);
        hashMap.put("interval", Integer.valueOf(i2));
        hashMap.put("net", PlatformHelperWrapper.getInstance().getNetType());
        hashMap.put("appstate", CoreStateManager.getAppState());
        // Uses the same APN fallback and detection as logSmartPingEvent; this map differs only by
        // lacking "status".
        String aPNName = PlatformHelperWrapper.getInstance().getAPNName(false);
        if (TextUtils.isEmpty(aPNName)) {
            aPNName = "unKnown";
        }
        hashMap.put("apn", aPNName);
        hashMap.put("detect", PlatformHelperWrapper.getInstance().detectNetwork());
        DataReporterWrapper.getInstance().reportEvent("heartbeat", hashMap);
    }
}
