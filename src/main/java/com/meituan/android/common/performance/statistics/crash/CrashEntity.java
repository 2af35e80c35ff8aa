/*
 * Holds one crash record as plain fields, which CrashStatistics.storeCrash fills in and then
 * passes to CrashDao or StoreCrashDao to be written. The getters and setters do no checks, so null
 * strings are kept as given. setCity and setTs, like the constructor, first ask PatchProxy whether
 * a patch applies; if one does, the call goes to accessDispatch and the field is left unchanged.
 */
package com.meituan.android.common.performance.statistics.crash;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class CrashEntity {
    /**
     * Passed to every PatchProxy check in this class; the patch decision for the constructor,
     * setCity and setTs depends on it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * App version, copied from Environment.getAppVersion when CrashStatistics builds the record.
     */
    private String cVersion;
    /**
     * Never null when built by CrashStatistics, because a missing environment uuid is stored as an
     * empty string.
     */
    private String uuid;
    private String ch;
    /**
     * City id from Environment.getCityId; an entity whose setCity is never called keeps the Java
     * default of zero.
     */
    private long city;
    private String os;
    private String net;
    private String guid;
    /**
     * Crash time in whole seconds, because storeCrash divides System.currentTimeMillis() by 1000,
     * so 12345678 ms is stored as 12345.
     */
    private long ts;
    /**
     * Crash text; for crashes that come through CrashStatisticsManager it is the whole printed
     * stack trace.
     */
    private String log;
    /**
     * JSON text holding the environment's crash option with an apkHash key added when an APK hash
     * exists; otherwise the crash option string is copied unchanged.
     */
    private String option;
    /**
     * Text from ActivityUtil.getActions followed directly by the activity name, with no separator
     * added between them.
     */
    private String crashActivityName;
    /** True for crashes kept in the store table (StoreCrashDao) rather than tb_crash. */
    private boolean stored;

    public CrashEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3b394b16af071798ac80913978f72bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3b394b16af071798ac80913978f72bc", new Class[0], Void.TYPE);
        }
    }

    public String getUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCh() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public long getCity() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.city;
    }

    public void setCity(long city) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch applies, the call is dispatched and this.city is not assigned; setTs
        // behaves the same way for ts.
        if (PatchProxy.isSupport(new Object[]{new Long(city)}, this, changeQuickRedirect, false, "0e18a5e5e41b3af4678ed1d791834d4b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(city)}, this, changeQuickRedirect, false, "0e18a5e5e41b3af4678ed1d791834d4b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.city = city;
        }
    }

    public String getOs() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getNet() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getGuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setTs(long ts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(ts)}, this, changeQuickRedirect, false, "215c2ea16f42db356b77fb369e48bd2c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(ts)}, this, changeQuickRedirect, false, "215c2ea16f42db356b77fb369e48bd2c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.ts = ts;
        }
    }

    public long getTs() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.ts;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLog() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.log;
    }

    public String getOption() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setCrashActivityName(String crashActivityName) {
        this.crashActivityName = crashActivityName;
    }

    public String getCrashActivityName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.crashActivityName;
    }

    public String getcVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cVersion;
    }

    public void setcVersion(String cVersion) {
        this.cVersion = cVersion;
    }

    public boolean isStored() {
        return this.stored;
    }
}
