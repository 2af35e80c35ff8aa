/*
 * An Activity that runs a permission request for a caller and reports back through the caller's
 * PermissionCallback. startPermissionHandlerActivityV2 stores the request in the static
 * sPermissionRequestInfoV2 and launches the activity. onCreate or onNewIntent then calls
 * PermissionChecker2.requestPermissionList, retrying up to three times through nested callbacks.
 * If the third attempt is denied with status -4, a dialog offers the app settings screen, and on
 * return checkPermission queries once more and reports either outcome. onDestroy clears the static
 * request, so every callback re-checks it for null before using it.
 */
package meituan.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.privacy.aop.PrivacyAspect;

import java.util.List;

public class PermissionHandlerActivityV2 extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * The request code for the settings screen, matched in onActivityResult to tell that return
     * apart from other results.
     */
    private static final int OPEN_APPLICATION_SETTING_CODE = 2;
    /**
     * Static, so only one request is held at a time. A second start replaces the first request
     * before its callback runs.
     */
    private static PermissionRequest2 sPermissionRequestInfoV2;
    private String appName;

    public static void startPermissionHandlerActivityV2(Activity activity, String title, String message, List<String> permissions, PermissionCallback callback) {
        // An empty or null list, or a null callback, launches nothing, and that callback is never
        // called.
        if (permissions == null || permissions.size() <= 0 || callback == null) {
            return;
        }
        sPermissionRequestInfoV2 = new PermissionRequest2(title, message, permissions, callback);
        Intent intent = new Intent(activity, PermissionHandlerActivityV2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAndRequestPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any callback still pending after this point sees null and just finishes without
        // notifying the caller.
        sPermissionRequestInfoV2 = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same check again with whatever request the static field holds now.
        checkAndRequestPermission();
    }

    private void checkAndRequestPermission() {
        if (sPermissionRequestInfoV2 == null || sPermissionRequestInfoV2.getCallback() == null) {
            finish();
            return;
        }
        // First attempt. A grant is forwarded to the caller. A denial is not reported yet but
        // leads into requestPermission for further tries.
        PermissionChecker2.requestPermissionList(this, sPermissionRequestInfoV2.getPermissions(), sPermissionRequestInfoV2.getTitle(), new PermissionCallback() {
            @Override
            public void onResult(boolean isPermissionGranted,int requestCode) {
                if (isPermissionGranted) {
                    if (sPermissionRequestInfoV2 != null && sPermissionRequestInfoV2.getCallback() != null) {
                        sPermissionRequestInfoV2.getCallback().onResult(isPermissionGranted,requestCode);
                    }
                    finish();
                } else {
                    if (sPermissionRequestInfoV2 != null) {
                        requestPermission();
                    }else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Second and third attempts. A grant on either one is reported. Only a third denial with
     * status -4 shows the settings dialog. Every other failure finishes without calling the
     * caller's callback.
     */
    private void requestPermission() {
        if (sPermissionRequestInfoV2 != null) {
            PermissionChecker2.requestPermissionList(this, sPermissionRequestInfoV2.getPermissions(), sPermissionRequestInfoV2.getTitle(), new PermissionCallback() {
                @Override
                public void onResult(boolean isPermissionGranted, int requestCode) {
                    if (isPermissionGranted) {
                        if (sPermissionRequestInfoV2 != null && sPermissionRequestInfoV2.getCallback() != null) {
                            sPermissionRequestInfoV2.getCallback().onResult(isPermissionGranted,requestCode);
                        }
                        finish();
                    } else {
                        if (sPermissionRequestInfoV2 != null && sPermissionRequestInfoV2.getCallback() != null) {
                            PermissionChecker2.requestPermissionList(PermissionHandlerActivityV2.this, sPermissionRequestInfoV2.getPermissions(), sPermissionRequestInfoV2.getTitle(), new PermissionCallback() {
                                @Override
                                public void onResult(boolean isPermissionGranted, int resultStatus) {
                                    if (isPermissionGranted) {
                                        if (sPermissionRequestInfoV2 != null && sPermissionRequestInfoV2.getCallback() != null) {
                                            sPermissionRequestInfoV2.getCallback().onResult(isPermissionGranted,resultStatus);
                                        }
                                        finish();
                                    } else {
                                        // -4: the permission was denied with "never ask again"
                                        if (resultStatus == -4) {
                                            if (sPermissionRequestInfoV2 != null) {
                                                showNeverAskRationaleDialog(PermissionHandlerActivityV2.this, sPermissionRequestInfoV2.getMessage());
                                            } else {
                                                finish();
                                            }
                                        } else {
                                            // Denial without "never ask again" ends here, and the
                                            // caller hears nothing.
                                            finish();
                                        }
                                    }
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * A single query after returning from the settings screen. Unlike the other paths, it reports
     * a denial to the caller as well as a grant.
     */
    private void checkPermission() {
        if (sPermissionRequestInfoV2 == null || sPermissionRequestInfoV2.getCallback() == null) {
            finish();
            return;
        }
        PermissionChecker2.requestPermissionList(this, sPermissionRequestInfoV2.getPermissions(), sPermissionRequestInfoV2.getTitle(), new PermissionCallback() {
            @Override
            public void onResult(boolean isPermissionGranted,int requestCode) {
                if (sPermissionRequestInfoV2 != null && sPermissionRequestInfoV2.getCallback() != null) {
                    sPermissionRequestInfoV2.getCallback().onResult(isPermissionGranted,requestCode);
                }
                finish();
            }
        });
    }

    private void openAppSetting() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            // Using a request code makes onActivityResult run with OPEN_APPLICATION_SETTING_CODE
            // when the settings screen closes.
            this.startActivityForResult(intent, OPEN_APPLICATION_SETTING_CODE);
        } catch (Exception e) {
            Log.d("PermissionHandler", "open app setting failed");
            if (sPermissionRequestInfoV2 != null && sPermissionRequestInfoV2.getCallback() != null) {
                // -100 is the status reported when the settings screen cannot be opened. The
                // dialog's cancel button reports it too.
                sPermissionRequestInfoV2.getCallback().onResult(false,-100);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing.禁掉返回键
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The before and after calls bracket all of the result handling, including the finish()
        // calls.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OPEN_APPLICATION_SETTING_CODE) {
            // resultCode is not consulted. The grant state is queried again instead.
            checkPermission();
        } else {
            finish();
        }


        PrivacyAspect.afterActivityResult();
    }

    private void showNeverAskRationaleDialog(Context context, String message) {
        // If the activity is already finishing, no dialog appears and the caller is not notified.
        if (isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            // Drops the last character, such as trailing punctuation, before "。" and the settings
            // path are appended. For example "需要定位，" becomes "需要定位。\n操作路径：设置->应用->" + label +
            // "->权限".
            message = message.substring(0, message.length() - 1);
        }
        // A null message starts the text empty, so only the path is shown.
        StringBuilder builder = new StringBuilder(message == null ? "" : message).append("。\n操作路径：").append("设置->应用->").append(this.getAppLabel()).append("->权限");
        new AlertDialog.Builder(context)
                .setTitle("我们需要一些权限")
                .setMessage(builder)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sPermissionRequestInfoV2 != null && sPermissionRequestInfoV2.getCallback() != null) {
                            sPermissionRequestInfoV2.getCallback().onResult(false, -100);
                        }
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Caches the label in appName after the first successful lookup. If the lookup fails, a
     * fallback name is returned without being cached, so the next call tries again.
     */
    private String getAppLabel() {
        if (appName != null) {
            return appName;
        }
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "应用名称";
        }
        return appName;
    }

    /**
     * Joins the runtime class name with this instance's hashCode, for example the full class name
     * followed by the hash digits.
     */
    protected String getNetWorkTag() {
        return getClass().getName() + this.hashCode();
    }
}
