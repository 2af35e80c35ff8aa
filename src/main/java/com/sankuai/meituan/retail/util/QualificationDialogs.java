/*
 * Shows a two-button reminder dialog about industry qualification review. Each public overload
 * resolves the title, either from resources or from the caller, and passes it to
 * showConfigurableDialog. That method builds a DialogConfig and hands it to DialogManager. The
 * confirm button opens the current store's qualification page when one exists, then runs the
 * optional ConfirmListener, and both buttons close the dialog through dismissDialog.
 */
package com.sankuai.meituan.retail.util;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContextHolder;

/**
 * desc: 展示资质提交相关弹窗
 */
public final class QualificationDialogs {
    public static final int MODE_SECOND = 2;
    public static final int MODE_FIRST = 1;
    public static final int MODE_NONE = 0;

    static {
        Paladin.record(-5312027725026666041L);
    }

    /**
     * 一级弹窗 展示行业资质审核提醒
     *
     * @param activity activity
     */
    public static void showQualificationDialog(FragmentActivity activity, String info) {
        // A null info returns without showing anything; an empty string still shows the dialog.
        if (info == null) return;
        showConfigurableDialog(activity, activity.getResources().getString(R.string.retail_qualification_dialog_title), info, null);
    }

    /**
     * 一级弹窗 展示行业资质审核提醒
     *
     * @param activity activity
     */
    public static void showQualificationDialog(FragmentActivity activity, String info, ConfirmListener listener) {
        if (info == null) return;
        showConfigurableDialog(activity, activity.getResources().getString(R.string.retail_qualification_dialog_title), info, listener);
    }



    /**
     * @param activity activity
     * @param title    弹窗标题
     * @param info     弹窗内容
     */
    public static void showQualificationDialog(FragmentActivity activity, String title, String info) {
        // Unlike the two overloads above, title and info are passed through without a null check.
        showConfigurableDialog(activity, title, info, null);
    }


    private static void showConfigurableDialog(FragmentActivity activity, String title, String content, ConfirmListener listener) {
        final DialogConfig bundle = new DialogConfig();
        bundle.title = title;
        bundle.subtitle = content;
        bundle.type = 3;
        bundle.setPrimary(activity.getResources().getString(R.string.retail_qualification_dialog_confirm), (dialog, view) -> {
            // The qualification page is opened only when current store info exists and its
            // qualificationUrl is non-empty. Otherwise the button just runs the listener and
            // closes.
            if (RestaurantManager.getCurrentPoiInfo() != null && !TextUtils.isEmpty(RestaurantManager.getCurrentPoiInfo().qualificationUrl)) {
                MemoryGcHook.createRoute(AppContextHolder.getContext(), "mrn://merchant.example")
                        .appendParam("url", RestaurantManager.getCurrentPoiInfo().qualificationUrl).open(activity);
            }
            // The listener runs before the dialog is dismissed, whether or not a page was opened.
            if (listener != null) {
                listener.onConfirm();
            }
            dismissDialog(dialog);
        });
        // Cancel only closes the dialog; ConfirmListener is not called.
        bundle.setSecondary(activity.getResources().getString(R.string.retail_qualification_dialog_cancel), (dialog, view) -> dismissDialog(dialog));

        DialogManager.getInstance().showListDialog(bundle, activity, content);
    }


    private static void dismissDialogIfShowing(@NonNull Dialog dialog) {
        if (dialog == null) return;
        if (dialog.isShowing()) dialog.dismiss();
    }

    public static void dismissDialog(Dialog dialog) {
        // A null dialog, or one that is no longer showing, is ignored, so calling this twice has
        // no further effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 资质弹窗监听器
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
