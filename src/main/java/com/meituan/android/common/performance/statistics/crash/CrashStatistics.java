/*
 * Turns a crash log and the current Environment into a CrashEntity, then writes it through
 * CrashDao or, when isStored is true, through StoreCrashDao. Crashes arrive in two ways: through
 * the reporter callback that start installs, which passes the report's content and guid with sync
 * true and isStored false, and through the public storeCrash overloads. The five-argument overload
 * only adds a null guid and forwards to the six-argument one. That one fills every field and
 * chooses between writing on the caller's thread and posting the write to the IO thread. A method
 * whose PatchProxy check succeeds is dispatched instead of running its body.
 */
package com.meituan.android.common.performance.statistics.crash;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.CrashDao;
import com.meituan.android.common.performance.serialize.Environment;
import com.meituan.android.common.performance.serialize.StoreCrashDao;
import com.meituan.android.common.performance.statistics.AbstractSystemStatusStatistics;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.android.common.performance.utils.ActivityUtil;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.UUID;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.meituan.snare.CrashCallback;
import com.meituan.snare.CrashManager;
import com.meituan.snare.CrashReport;
import com.meituan.snare.CrashReporter;

/**
 * Owns one Snare CrashReporter (the crash catcher). start builds and registers it, and stop unregisters whichever one start
 * built last.
 */
public class CrashStatistics extends AbstractSystemStatusStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CrashStatistics";
    /**
     * Context kept from the constructor and handed to the CrashReporter.Builder in start.
     */
    private Context mContext;
    /**
     * Reporter built by the latest start; it is null until start runs, and it is what stop
     * unregisters and getExceptionHandler returns.
     */
    private CrashReporter exceptionHandler;

    public CrashStatistics(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d60d590733f14dae91714ab37d5d9678", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d60d590733f14dae91714ab37d5d9678", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.mContext = context;
        }
    }

    public boolean start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "032c32eef9c70c7c90532a9d266ddf61", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "032c32eef9c70c7c90532a9d266ddf61", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The callback passes a null activity name, so the entity takes its name from
        // ActivityUtil._currentAcitivity, and it passes sync true, so the DAO write finishes
        // before report returns.
        CrashReporter.Builder builder = new CrashReporter.Builder(this.mContext, new CrashCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void report(CrashReport crashReport) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{crashReport}, this, changeQuickRedirect, false, "446827f623290883dacb11b8bdb4b280", 4611686018427387904L, new Class[]{CrashReport.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{crashReport}, this, changeQuickRedirect, false, "446827f623290883dacb11b8bdb4b280", new Class[]{CrashReport.class}, Void.TYPE);
                } else {
                    CrashStatistics.this.storeCrash(crashReport.getContent(), PerformanceManager.getEnvironment(), null, crashReport.getGuid(), true, false);
                }
            }
        });
        // Tag and filter are set before build, because build creates the reporter from the
        // builder's current settings.
        builder.setTag("performance");
        builder.setFilter(PerformanceManager.getStrategy());
        this.exceptionHandler = builder.build();
        // The same object stays in exceptionHandler so that stop can pass it to
        // CrashManager.unregister.
        CrashManager.register(this.exceptionHandler);
        return true;
    }

    public boolean stop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5cc3e60359f0c4bf253b29f4c2e80fe", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5cc3e60359f0c4bf253b29f4c2e80fe", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The method returns true whatever unregister does, so the result reports no outcome.
        CrashManager.unregister(this.exceptionHandler);
        return true;
    }

    public CrashReporter getExceptionHandler() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.exceptionHandler;
    }

    /**
     * Same as the six-argument overload with a null guid, so the entity gets a newly generated
     * random UUID as its guid.
     */
    public void storeCrash(String log, Environment environment, String activityName, boolean sync, boolean isStored) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{log, environment, activityName, new Byte(sync ? (byte) 1 : (byte) 0), new Byte(isStored ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35fd4c9a4fabc3786ce0adc894d28734", 4611686018427387904L, new Class[]{String.class, Environment.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{log, environment, activityName, new Byte(sync ? (byte) 1 : (byte) 0), new Byte(isStored ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35fd4c9a4fabc3786ce0adc894d28734", new Class[]{String.class, Environment.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            storeCrash(log, environment, activityName, null, sync, isStored);
        }
    }

    /**
     * With a null environment the call returns without building or writing anything. sync true
     * writes on the calling thread and sync false posts the write through
     * ThreadManager.postIONotSafe; in both cases isStored chooses StoreCrashDao over CrashDao.
     */
    public void storeCrash(String log, Environment environment, String activityName, String guid, boolean sync, final boolean isStored) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{log, environment, activityName, guid, new Byte(sync ? (byte) 1 : (byte) 0), new Byte(isStored ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fc7a68a75e581a23aaca881e5d0e1dcf", 4611686018427387904L, new Class[]{String.class, Environment.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{log, environment, activityName, guid, new Byte(sync ? (byte) 1 : (byte) 0), new Byte(isStored ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fc7a68a75e581a23aaca881e5d0e1dcf", new Class[]{String.class, Environment.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (environment != null) {
            final CrashEntity crashEntity = new CrashEntity();
            // Integer division drops the milliseconds, so the stored value is in seconds.
            crashEntity.setTs(System.currentTimeMillis() / 1000);
            crashEntity.setLog(log);
            // isEmpty treats null and an empty string alike, so every entity written here has a
            // non-empty guid.
            if (TextUtils.isEmpty(guid)) {
                crashEntity.setGuid(UUID.randomUUID().toString());
            } else {
                crashEntity.setGuid(guid);
            }
            crashEntity.setcVersion(environment.getAppVersion());
            // A missing uuid is stored as an empty string rather than null.
            crashEntity.setUuid(environment.getUuid() == null ? "" : environment.getUuid());
            // The name is the actions text followed by the activity name; for example, actions "x"
            // and activity "Main" give "xMain".
            StringBuilder builder = new StringBuilder();
            builder.append(ActivityUtil.getActions());
            // A null or empty activityName falls back to the activity that ActivityUtil holds as
            // current.
            if (TextUtils.isEmpty(activityName)) {
                builder.append(ActivityUtil._currentAcitivity);
            } else {
                builder.append(activityName);
            }
            crashEntity.setCrashActivityName(builder.toString());
            // option stays null unless an APK hash exists, and that decides below whether the raw
            // crash option string is stored unchanged.
            JSONObject option = null;
            String apkHash = environment.getApkHash();
            if (!TextUtils.isEmpty(apkHash)) {
                // If the crash option does not parse as JSON, the object starts empty so the hash
                // is still recorded; for example, option {"k":1} with hash h gives
                // {"k":1,"apkHash":"h"}.
                try {
                    option = new JSONObject(environment.getCrashOption());
                } catch (Throwable e) {
                    option = new JSONObject();
                }
                // A failed put is swallowed, leaving option as it was parsed.
                try {
                    option.put("apkHash", apkHash);
                } catch (Throwable e) {
                }
            }
            if (option != null) {
                crashEntity.setOption(option.toString());
            } else {
                crashEntity.setOption(environment.getCrashOption());
            }
            crashEntity.setCh(environment.getCh());
            crashEntity.setCity(environment.getCityId());
            crashEntity.setOs(environment.getOsVersion());
            crashEntity.setNet(environment.getNet());
            LogUtil.d(TAG, crashEntity.toString());
            // Either write on the calling thread or hand the write to the IO thread
            if (sync) {
                // The return after each write stops the same entity from also being posted to the
                // IO thread below.
                if (isStored) {
                    StoreCrashDao.addCrashData(crashEntity);
                    return;
                } else {
                    CrashDao.addCrashData(crashEntity);
                    return;
                }
            }
            // crashEntity and isStored are final so the Runnable can still read them when it runs
            // on the IO thread, after storeCrash has returned.
            ThreadManager.getInstance().postIONotSafe(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c1ab43f5cb694329742e7a9f1d15a6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c1ab43f5cb694329742e7a9f1d15a6e", new Class[0], Void.TYPE);
                    } else if (isStored) {
                        StoreCrashDao.addCrashData(crashEntity);
                    } else {
                        CrashDao.addCrashData(crashEntity);
                    }
                }
            });
        }
    }
}
