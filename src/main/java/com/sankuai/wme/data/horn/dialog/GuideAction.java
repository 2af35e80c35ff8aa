/*
 * Base class for a self-start guide: subclasses decide through shouldShow whether a GuideData item
 * applies to the device, and the shared code shows it as an alert dialog and, on confirm, opens
 * the configured target. Showing and confirming each write a performance log carrying the guide id
 * and device manufacturer.
 */
package com.sankuai.wme.data.horn.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

public abstract class GuideAction {

    /**
     * 响应用户点击事件，打开对应的引导页面
     */
    public void openGuideTarget(GuideData guideData, Activity activity) {
        try {
            // Targets are tried in a fixed order, router, then action, then pkg, then packageName;
            // only the first non-empty one is used, and if all are empty nothing happens.
            if (!TextUtils.isEmpty(guideData.router)) {
                // Web URLs open in the KNB web container; any other router string is resolved as
                // an in-app route.
                if (guideData.router.startsWith("http://") || guideData.router.startsWith("https://")) {
                    KnbNavigator.openPage(activity, guideData.router);
                } else {
                    MemoryGcHook.createRoute(PageContext.getInstance(), guideData.router).open(activity);
                }
            } else if (!TextUtils.isEmpty(guideData.action)) {
                activity.startActivity(new Intent(guideData.action));
            } else if (!TextUtils.isEmpty(guideData.pkg)) {
                // With an empty cls, pkg must hold a flattened component such as package/class for
                // unflattenFromString to parse.
                startComponent(activity, guideData.pkg, guideData.cls);
            } else if (!TextUtils.isEmpty(guideData.packageName)) {
                activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(guideData.packageName));
            }
        } catch (Exception e) {
            // Any failure to start the target ends in a toast and a log instead of a crash.
            ToastUtils2.showToastRes(R.string.wlan_toast);
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * GuideDialogManager calls this from a background thread to filter the stored guides.
     */
    public abstract boolean shouldShow(GuideData guideData, Activity activity);

    private void startComponent(Activity activity, String pkg, String cls) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(cls)) {
            intent.setComponent(ComponentName.unflattenFromString(pkg));
        } else {
            intent.setComponent(new ComponentName(pkg, cls));
        }
        activity.startActivity(intent);
    }

    public final void showGuideDialog(final Activity activity, final GuideData data) {
        // Without an activity there is no window to host the dialog, so the call is dropped
        // silently.
        if (activity == null) {
            return;
        }
        String confirmText;
        if (!TextUtils.isEmpty(data.confirmText)) {
            confirmText = data.confirmText;
        } else {
            confirmText = activity.getResources().getString(R.string.wlan_set);
        }

        new WmAlertDialog.Builder(activity)
                .setTitle(data.title)
                .setCancelable(true)
                .setMessage(data.desc)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SeedManager.getInstance().seedStore
                                .savePmLog("70000029", data.id + "", Build.MANUFACTURER);
                        openGuideTarget(data, activity);
                    }
                })
                .setNegativeButtonRes(R.string.wlan_cancel, null)
                .create()
                .showWhenAvailable(1090);

        SeedManager.getInstance().seedStore
                .savePmLog("70000030", data.id + "", Build.MANUFACTURER);
    }
}
