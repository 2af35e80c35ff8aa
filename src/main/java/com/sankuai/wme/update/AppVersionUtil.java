/*
 * Classifies the current launch as a fresh install, an upgrade or an unchanged version. It
 * compares the package's versionName with the last version stored in CIP storage, and on a new
 * install or upgrade it stores the current version and cancels all of this app's notifications.
 * checkVersion does this work only once per instance: the initialized flag turns later calls into
 * no-ops. The result is kept in versionState, which reads STATE_UNCHANGED until the first check
 * runs.
 */
package com.sankuai.wme.update;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.CipMigration;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public final class AppVersionUtil {

    static {
        Paladin.record(-7427148363489755228L);
    }

    public static final String SP_NAME = "appversion_sp";
    public static final String KEY_LAST_VERSION = "lastVersion";
    public static final int STATE_NEW = 1;
    public static final int STATE_UPGRADED = 2;
    public static final int STATE_UNCHANGED = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "AppVersionUtil";

    public static AppVersionUtil instance;

    /**
     * Not assigned anywhere in this class.
     */
    public CipMigration storageHelper;

    public CIPStorageCenter storage;

    /**
     * Set before any work in checkVersion, so a repeat call returns even if the first one threw
     * partway.
     */
    public boolean initialized = false;

    public int versionState = STATE_UNCHANGED;

    /**
     * Creates the instance on first use; unlike TtsManager there is no lock around the check.
     */
    public static AppVersionUtil getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "93d1bb77338ab1be91c4318a92b7ae2f", 4611686018427387904L)) {
            return (AppVersionUtil) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "93d1bb77338ab1be91c4318a92b7ae2f");
        }
        if (instance == null) {
            instance = new AppVersionUtil();
        }
        return instance;
    }

    public void checkVersion(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ce65ba0a1cd1c394df09c1e8c6f52da3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ce65ba0a1cd1c394df09c1e8c6f52da3");
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;

        // Storage is opened with the application context under SP_NAME, not with the context
        // passed in.
        storage = CIPStorageCenter.instance(AppEnv.getAppContext(), SP_NAME);
        String lastVersion = storage.getString(KEY_LAST_VERSION, "");
        AppLogger.logInfo(TAG, "lastVersion : " + lastVersion);
        String currentVersion = getVersionName(context);
        AppLogger.logInfo(TAG, "currentVersion : " + currentVersion);
        // Examples: stored "" gives STATE_NEW; stored "5.1" with current "5.2" gives
        // STATE_UPGRADED and stores "5.2"; equal strings give STATE_UNCHANGED. Any difference
        // counts as an upgrade, including a lower version. If getVersionName returns "", an empty
        // string is stored, so the next launch is classed as new again.
        if (TextUtils.isEmpty(lastVersion)) {
            versionState = STATE_NEW;
            storage.setString(KEY_LAST_VERSION, currentVersion);
            cancelNotifications(context);
        } else if (!TextUtils.equals(currentVersion, lastVersion)) {
            versionState = STATE_UPGRADED;
            storage.setString(KEY_LAST_VERSION, currentVersion);
            cancelNotifications(context);
        } else {
            versionState = STATE_UNCHANGED;
        }
    }

    private int getVersionState() {
        return versionState;
    }

    /**
     * Unlike the receiver's copy, this has no PatchProxy check; exceptions are logged and
     * reported, never rethrown.
     */
    public final void cancelNotifications(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    /**
     * Yields "" when the PackageManager or PackageInfo is null, or when the lookup throws (the
     * initial value is returned after the exception is logged); otherwise it yields the package's
     * versionName.
     */
    public final String getVersionName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b6633e4e817ee0fc2a58930fd325c475", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b6633e4e817ee0fc2a58930fd325c475");
        }
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return "";
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return "";
            }
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return versionName;
    }
}
