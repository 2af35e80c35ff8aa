/*
 * Looks up this app's display label through PackageManager and returns a fixed placeholder label
 * when the lookup fails. Lookup errors are logged and reported rather than thrown.
 */
package com.sankuai.waimai.gallery.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public final class ApplicationUtil {


    public static final String TAG = "ApplicationUtil";

    public static String getAppName(Context context){
        try{
            PackageManager manager = context.getApplicationContext().getPackageManager();
            // Uses the caller's package name, so any Context of this app yields the same label.
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), 0);

            if(null == info)
                return "应用程序";

            String label = (String) manager.getApplicationLabel(info);
            return label;
        }catch (PackageManager.NameNotFoundException e){
            // A missing package is logged and reported, then falls through to the same placeholder
            // that the null branch returns.
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        return "应用程序";
    }
}
