/*
 * Reads facts about the running app and process from an Android Context: whether it was built
 * debuggable, its version name and code, a display name taken from manifest meta-data, and the
 * process name or main-process check through ProcessUtils. It also runs a shell command and
 * returns what the command prints to standard output. On a null Context or a failed lookup, the
 * Context-based getters return false or a fallback string instead of throwing.
 */
package com.dianping.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 一些常用的系统信息获取
 * 如版本号、应用名、Debug标志等
 */
public class AppUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-430971502706738528L);
    }

    public static boolean isDebugApk(Context context) {
        ChangeQuickRedirect changeQuickRedirect = AppUtils.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the dispatched result replaces the
        // body below; the same guard opens the other patched methods in these files.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8021d4fefed8742a9fbe6c6c521d63c3", 4611686018427387904L))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "8021d4fefed8742a9fbe6c6c521d63c3")).booleanValue();
        if (context == null)
            return false;
        // Only the FLAG_DEBUGGABLE bit of the application flags is tested; a null Context has
        // already returned false.
        int flag = context.getApplicationInfo().flags;
        return (flag & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Deprecated
    public static boolean isDebug(Context context) {
        return isDebugApk(context);
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            return pi.versionName;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getVersionCode(Context context) {
        if (context == null) {
            return "";
        }
        int code = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            code = pi.versionCode;
        } catch (Exception e) {
            // A failed lookup yields "0" while a null Context yields "", so callers can see two
            // different fallback strings.
            return "0";
        }
        return String.valueOf(code);
    }

    public static String getApplicationName(Context context) {
        if (context == null) {
            return "";
        }
        String name = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the APP_NAME meta-data entry; when the manifest declares no meta-data,
            // metaData is null, and the resulting exception is caught, leaving the empty name.
            String value = ai.metaData.getString("APP_NAME");
            if (value != null) {
                name = value;
            }
        } catch (Exception e) {

        }
        return name;
    }

    public static String processName = "";

    public static String getProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context);
    }

    public static String execCommand(String command) {
        ChangeQuickRedirect changeQuickRedirect = AppUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{command}, null, changeQuickRedirect, true, "1b687ba7d79ddc101a98f6d029c5dbe6", 4611686018427387904L))
            return (String) PatchProxy.accessDispatch(new Object[]{command}, null, changeQuickRedirect, true,
                    "1b687ba7d79ddc101a98f6d029c5dbe6");
        Process process = null;
        try {
            // Only standard output is read, in chunks of up to 5000 characters until end of
            // stream, and waitFor runs after the stream is drained; any exception returns null,
            // and finally destroys the process on every path.
            process = Runtime.getRuntime().exec(command);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            BufferedReader input = new BufferedReader(ir);
            int read;
            char[] buffer = new char[5000];
            StringBuffer output = new StringBuffer();
            while ((read = input.read(buffer)) > 0) {
                output.append(buffer, 0, read);
            }
            input.close();
            process.waitFor();
            return output.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
