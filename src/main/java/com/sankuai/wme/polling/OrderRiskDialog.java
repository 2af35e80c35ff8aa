/*
 * Shows a fixed warning dialog saying incoming orders may fail to ring, with advice to keep the
 * phone charging and the app in front. The public entry checks the activity and passes the fixed
 * texts to a helper, which shows the dialog on the UI thread after a five-second delay.
 */
package com.sankuai.wme.polling;

import android.app.Activity;
import android.app.AlertDialog;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;

public final class OrderRiskDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8737217310787528973L);
    }

    /**
     * Callers get null unless PatchProxy handles the call, because on the normal path the dialog
     * is only built later on the UI thread.
     */
    public static AlertDialog showOrderRiskDialog(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1df40618a9d7af0ce9b1d95e9bf23512", 4611686018427387904L)) {
            return (AlertDialog) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1df40618a9d7af0ce9b1d95e9bf23512");
        }
        if (activity != null && !activity.isFinishing()) {
            showOrderRiskDialogOnUi("存在来单不响风险", "由于Android系统原因，部分手机会出现订单提醒异常，为避免来单不响，您可以尝试以下方式解决：\n1.营业期间保持手机充电\n2.请尽量保持手机在前台运行\n3.观察通知栏是否有“外卖商家正在运行”提醒，没有时请启动应用", "我知道了", "", activity);
        }
        return null;
    }

    public static void showOrderRiskDialogOnUi(String str, String str2, String str3, String str4, Activity activity) {
        Object[] objArr = {str, str2, str3, str4, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "81f9e788a6396dd66d0880bf8d1ce8a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "81f9e788a6396dd66d0880bf8d1ce8a9");
        } else {
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Checked again because the activity can begin finishing during the 5000 ms
                    // wait, and showing a dialog on a finishing activity can fail.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    new AlertDialog.Builder(activity).setTitle(str).setMessage(str2).setPositiveButton(str3, null).setNegativeButton(str4, null).show();
                }
            }, 5000L);
        }
    }
}
