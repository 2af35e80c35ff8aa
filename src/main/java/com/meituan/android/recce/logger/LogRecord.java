/*
 * Plain mutable record of a log entry: level, type and code numbers, app id and version, a name
 * and sub-name, plus an optional extras map.
 */
package com.meituan.android.recce.logger;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class LogRecord {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3271649186945978354L);
    }

    public int level;
    public int type;
    public int code;
    public String appId;
    public String appVersion;
    public String name;
    public String subName;
    public HashMap<String, Object> extras;

    /**
     * Sets every field except extras, which stays null until assigned, as reportEvent in
     * LogManager2 does by writing the public field.
     */
    public LogRecord(int level, int type, int code, String appId, String appVersion, String name, String subName) {
        // The ints are boxed to pass through PatchProxy; if it takes the call, the assignments
        // below are skipped and the fields keep their defaults.
        if (PatchProxy.isSupport(new Object[]{new Integer(level), new Integer(type), new Integer(code), appId, appVersion, name, subName}, this, changeQuickRedirect, false, "a695d0518a63f81974d8467005261388", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level), new Integer(type), new Integer(code), appId, appVersion, name, subName}, this, changeQuickRedirect, false, "a695d0518a63f81974d8467005261388");
            return;
        }
        this.level = level;
        this.type = type;
        this.code = code;
        this.appId = appId;
        this.appVersion = appVersion;
        this.name = name;
        this.subName = subName;
    }

    /**
     * Returns this so calls can be chained, but it is private, so outside code sets extras
     * directly.
     */
    private LogRecord withExtras(HashMap<String, Object> data) {
        this.extras = data;
        return this;
    }

    private HashMap<String, Object> getExtras() {
        return this.extras;
    }
}
