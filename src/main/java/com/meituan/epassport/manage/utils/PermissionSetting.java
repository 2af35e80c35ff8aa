/*
 * Shows a dialog that asks the user to grant a permission in settings, and lets the caller dismiss
 * it or check whether it is shown. showSetting builds and shows a new dialog on each call and
 * stores it in mDialog, which dialogDismiss and isDialogVisible read. Until showSetting has run,
 * dialogDismiss does nothing and isDialogVisible returns false.
 */
package com.meituan.epassport.manage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 权限设置
 */
public class PermissionSetting {

    /**
     * Each public method first offers the call to PatchProxy; when it reports support, the
     * dispatched result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity mActivity;
    public AlertDialog mDialog;
    /**
     * When true, choosing cancel also ends the process after finishing the activity.
     */
    public boolean isExit;

    static {
        Paladin.record(2693462395113145031L);
    }

    public PermissionSetting(Activity activity, boolean isExit) {
        mActivity = activity;
        this.isExit = isExit;
    }

    public void showSetting(String message, String buttonText) {
        Object[] args = {message, buttonText};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b5a41719bacc729b405ddf992d6b07de",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b5a41719bacc729b405ddf992d6b07de");
            return;
        }

        // A null or empty message or button text falls back to a built-in storage-permission
        // prompt and a settings label.
        if (TextUtils.isEmpty(message)) {
            message = "存储权限为必选项，全部开通才可正常使用APP，请到设置中开启";
        }

        if (TextUtils.isEmpty(buttonText)) {
            buttonText = "设置";
        }

        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button only calls RuntimeSetting with the activity and
                        // start(0); this class keeps no result from it.
                        new RuntimeSetting(mActivity).start(0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish runs first, so the activity closes even when isExit is false;
                        // with isExit set, System.exit(0) stops the process right after.
                        mActivity.finish();
                        if (isExit) {
                            System.exit(0);
                        }
                    }
                })
                .setCancelable(false)
                .create();

        mDialog.show();
    }

    public void dialogDismiss() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9a6333b3e4c8ee886a5fcbdd7b348936",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9a6333b3e4c8ee886a5fcbdd7b348936");
            return;
        }

        if (mDialog == null) {
            return;
        }

        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isDialogVisible() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2742936ae0cf0b6b2b8dbd817582fe51",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2742936ae0cf0b6b2b8dbd817582fe51");
        }
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }
}
