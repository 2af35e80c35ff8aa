/*
 * Builds the non-cancelable alert dialogs used by the permission flow: a settings guide that can
 * send the user to the system app settings, a debug tip for misuse of the privacy APIs, and a
 * generic prompt. Each dialog needs a live Activity; the tip falls back to a toast without one,
 * and the others then show nothing. The settings guide is kept in a static field so each new guide
 * replaces the previous one. Its buttons either open settings through openAppSettings or cancel,
 * optionally finishing the Activity.
 */
package meituan.permission;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Window;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import rx.functions.Action0;

public final class PermissionDialogs {
    /**
     * Most recent settings guide; it is replaced on each showSettingGuideDialog call and is reset
     * only there.
     */
    private static AlertDialog guideDialog;

    /**
     * Shows a prompt whose positive button runs the caller's listener. Cancel dismisses it and
     * finishes the Activity when finishActivityIfNeeded is true. A non-Activity or dead Activity
     * gets no dialog.
     */
    private static void showDialog(@NonNull Context context, String message,
                                   DialogInterface.OnClickListener positiveClick,
                                   boolean finishActivityIfNeeded) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.permission_dialog_title))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.permissions_request),
                        positiveClick)
                .setNegativeButton(context.getString(R.string.cancel),
                        (dialog, which) -> {
                            // The Activity is checked again at click time because it may have been
                            // destroyed while the dialog was up.
                            if (context instanceof Activity) {
                                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                                    return;
                                }
                                dialog.dismiss();
                                if (context instanceof Activity && finishActivityIfNeeded) {
                                    ((Activity) context).finish();
                                }
                            }
                        }).setCancelable(false)
                .create()
                .show();
    }

    public static void showSettingGuideDialog(Context context, String message,
                                              boolean finishActivityIfNeeded,
                                              Action0 onCancel) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
            return;
        }

        // The old guide is dismissed only while it is showing and both its window and the
        // Activity's window are attached, so dismiss never runs on a detached window; the
        // reference is dropped either way.
        if (guideDialog != null) {
            if (guideDialog.isShowing() && isWindowAttached(guideDialog.getWindow())
                    && isWindowAttached(((Activity) context).getWindow())) {
                guideDialog.dismiss();
            }
            guideDialog = null;
        }

        AppLogger.logInfo("PermissionHandler", "showPermissionSettingGuideDialog message : " + message);
        // Non-cancelable, so back presses and outside taps do not close it. On cancel, onCancel
        // runs before the Activity is finished.
        guideDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.permission_dialog_title))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.go_settings),
                        (dialog, which) -> openAppSettings(context))
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
                    if (context instanceof Activity) {
                        if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        if (onCancel != null) {
                            onCancel.call();
                        }
                        if (context instanceof Activity && finishActivityIfNeeded) {
                            ((Activity) context).finish();
                        }
                    }
                }).setCancelable(false).create();
        guideDialog.show();
    }


    /**
     * False for a null window or null decor view as well as for a detached one.
     */
    private static boolean isWindowAttached(Window window) {
        return window != null && window.getDecorView() != null && window.getDecorView().isAttachedToWindow();
    }

    /**
     * 打开应用设置详情页
     */
    public static void openAppSettings(Context context) {
        // 优先打开应用自身的设置页面
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);

        // 检查是否可以解析设置页面Intent
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // 如果启动失败，降级到全部应用设置页面
            }
        }

        // 降级方案：如果应用详情设置页面不可用，尝试打开全部应用设置页面
        intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
        // The fallback is a fresh intent without package data. If it cannot be resolved either,
        // nothing opens and nothing is reported. This start is outside the try, so an exception
        // from it reaches the caller.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);

        // 再次检查全部应用设置页面Intent是否可解析
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens only the all-apps settings list, and does nothing when no activity resolves it.
     */
    private static void openAllAppsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        // 检查是否可以解析全部应用设置页面Intent
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * A null, non-Activity or dead context shows the message as a toast instead, because
     * instanceof is false for null. The dialog has only a cancel button.
     */
    public static void showPrivacyApiTipDialog(@NonNull Context context, String message) {
        if (!(context instanceof Activity)) {
            ToastUtils2.showToast(message);
            return;
        }
        if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
            ToastUtils2.showToast(message);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("隐私合规api提醒")
                .setMessage(message)
                .setNegativeButton(context.getString(R.string.cancel),
                        (dialog, which) -> {
                            if (context instanceof Activity) {
                                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        }).setCancelable(false)
                .create()
                .show();
    }
}
