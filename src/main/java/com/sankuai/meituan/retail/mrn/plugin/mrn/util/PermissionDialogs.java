/*
 * Tells the user which permissions are needed: showPermissionDialog joins the given string
 * resources into one list. On Android M and later it shows a dialog whose positive button opens
 * this app's system settings page; on older versions it shows a toast with the list instead.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.base.util.ToastUtils;

public final class PermissionDialogs {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3075415501735881060L);
    }

    public static void showPermissionDialog(final Activity activity, int... resIds) {
        // 拼接权限名称，例如 "A、B和C"
        StringBuilder resources = new StringBuilder();
        for (int i = 0; i < resIds.length; i++) {
            resources.append(activity.getResources().getString(resIds[i]));
            // Two names give "A和B" and one name gives just "A"; an empty array leaves the list
            // empty, but the message is still shown.
            if (i < resIds.length - 2) {
                resources.append("、");
            } else if (i == resIds.length - 2) {
                resources.append("和");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String message = activity.getString(R.string.retail_common_permission_content, resources.toString());
            // The cancel button is given a null listener, so pressing it only closes the dialog.
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.retail_common_permission_setting, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI carrying this activity's package name selects this app's
                    // details page in system settings.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }
            }).setNegativeButton(R.string.retail_common_permission_cancel, null).show();
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.retail_common_permission_no_permission, resources.toString()));
        }
    }
}
