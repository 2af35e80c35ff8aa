/*
 * Shows network errors to the user. showErrorToast takes a CustomToast on the tracked current
 * activity, restyles its root LinearLayout to wrap content, centred and vertical with the stock
 * text hidden, and appends an inflated view with the message and an optional error code.
 * showNetworkError picks a fallback message and dispatches on the alert type: ALERT opens a
 * one-button dialog on the current activity, TOAST shows a plain toast through the application
 * context, and the other types show nothing. The dialog path shares the static dialogActivity
 * guard, which a successfully shown dialog sets and its dismissal clears.
 */
package com.sankuai.meituan.retail.common.errorcode;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;

/**
 * 网络错误提示工具类
 * 提供统一的网络错误提示功能，支持Toast和弹窗两种方式
 */
public final class NetworkErrorNotifier {

    /**
     * Guards against stacking network alerts: the activity hosting the open alert. It is set only
     * after a dialog has shown and cleared by that dialog's dismiss listener; an alert whose host
     * activity is gone no longer counts. It is a plain static field read and written without
     * locking, so callers stay on the UI thread that dialogs require.
     */
    private static WeakReference<Activity> dialogActivity;

    /**
     * Nothing is shown when the tracker returns no activity. An empty error_code hides the code
     * row.
     */
    public static void showErrorToast(String message, String error_code) {
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (activity != null) {
            CustomToast customToast = new CustomToast(activity, message, -1);
            populateToast(customToast, message, error_code);
            customToast.show();
        }
    }

    /**
     * 填充Toast内容
     * 
     * @param customToast Toast对象
     * @param message 错误消息
     * @param error_code 可选的错误代码，为空时不显示
     */
    private static void populateToast(CustomToast customToast, String message, String error_code) {
        // 添加空值检查，避免空指针异常
        if (customToast == null) {
            return;
        }
        // The cast requires the CustomToast root view to be a LinearLayout, or a
        // ClassCastException is thrown here.
        LinearLayout toastView = (LinearLayout) customToast.getView();
        if (toastView == null) {
            return;
        }
        // 2. 配置 Toast 基础布局
        configureToastLayout(toastView);

        // 3. 添加新的 View
        Context context = toastView.getContext();
        addToastView(context, toastView, message, error_code);
    }

    /**
     * 配置Toast基础布局
     */
    private static void configureToastLayout(LinearLayout toastView) {
        if (toastView == null) {
            return;
        }
        // Existing params are reused and forced to wrap content. A view without params gets new
        // wrap-content ones.
        ViewGroup.LayoutParams layoutParams = toastView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        toastView.setLayoutParams(layoutParams);
        toastView.setGravity(Gravity.CENTER);

        // 隐藏顶部文字
        ((TextView) toastView.findViewById(R.id.snackbar_text)).setVisibility(View.GONE);
        toastView.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 添加Toast视图内容
     */
    private static void addToastView(Context context, LinearLayout targetLayout, String message, String error_code) {
        if (context == null) {
            return;
        }
        // The view is inflated with a null parent, so its root layout params are dropped and the
        // wrap-content params passed to addView apply instead.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_common_error_toast_layout), null);
        targetLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tvMessage = view.findViewById(R.id.message);
        TextView tvErrorCode = view.findViewById(R.id.error_code);

        tvMessage.setText(message);
        tvErrorCode.setText(error_code);
        // A null or empty code sets the row to GONE, so it takes no space.
        tvErrorCode.setVisibility(TextUtils.isEmpty(error_code) ? View.GONE : View.VISIBLE);
    }

    /**
     * alertType must not be null, because switching on a null enum throws a NullPointerException.
     * path is used only in the debug-mode log.
     */
    public static void showNetworkError(final String path, final String message, final NetworkErrorAlertType alertType) {
        if (AppEnv.isDebugMode()) {
            AppLogger.logThrowableWithTag(new RuntimeException("network_error" + " alertType:" + alertType + " url:" + path));
        }

        // A null message or one with empty text is replaced by the network_error_toast string.
        final String displayMessage = TextHighlightUtils.isEmptyOrNullText(message) ? TextResources.getString13(R.string.network_error_toast) : message;
        final NetworkErrorAlertType finalAlertType = alertType;
        switch (finalAlertType) {
            case ALERT:
                // The activity may be null. createAlertDialog then returns null and nothing is
                // shown.
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                showAlertDialog(activity, displayMessage);
                break;
            case TOAST:
                // The application context lets this toast show without a foreground activity. The
                // toast is skipped when no context is available.
                Context context = AppEnv.getAppContext();
                if (context != null) {
                    ToastUtils2.showToast(context, displayMessage);
                }
                break;
            case NONE:
            case DEFAULT:
            default:
                break;
        }
    }

    /**
     * 显示网络错误信息（使用默认消息）
     * 
     * @param path 请求路径
     * @param alertType 提醒方式类型
     */
    public static void showNetworkErrorWithDefaultMessage(final String path, final NetworkErrorAlertType alertType) {
        showNetworkError(path, TextResources.getString13(R.string.network_error_toast), alertType);
    }

    /**
     * 显示弹窗提示
     * 
     * @param activity 当前Activity
     * @param message 错误消息
     */
    private static void showAlertDialog(final Activity activity, final String message) {
        // The check looks at the activity that hosts the existing dialog, not the one passed in.
        // While that dialog is open on a live activity, errors from any activity are dropped.
        if (dialogActivity != null && !ApiCompatUtil.isActivityFinished(dialogActivity.get())) {
            return; // 如果弹窗已存在，不重复创建
        }

        WmAlertDialog alertDialog = createAlertDialog(activity, message);
        // A null dialog means nothing was shown, so no alert is recorded and the next error can
        // try again.
        if (alertDialog != null) {
            // The host is recorded only after show() has succeeded inside createAlertDialog.
            // Dismissal clears the guard so the next ALERT can open a new dialog.
            dialogActivity = new WeakReference<Activity>(activity);
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    dialogActivity = null;
                }
            });
        }
    }

    /**
     * 创建弹窗
     * 
     * @param activity 当前Activity
     * @param message 错误消息
     * @return 创建的对话框，如果创建失败返回null
     */
    private static WmAlertDialog createAlertDialog(final Activity activity, final String message) {
        // A null or finishing activity returns null, which leaves the guard in showAlertDialog
        // unchanged.
        if (activity == null) {
            return null;
        }

        if (activity.isFinishing()) {
            return null;
        }

        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);

        // 设置消息内容
        if (!TextHighlightUtils.isEmptyOrNullText(message)) {
            builder.setMessage(message);
        } else {
            builder.setMessageRes(R.string.network_error_toast);
        }

        // 设置按钮
        builder.setNegativeButtonRes(R.string.retail_common_dialog_i_known, null);

        WmAlertDialog alertDialog = builder.create();
        // A failure from show() is logged and reported as null, so the caller records no open
        // alert.
        try {
            alertDialog.show();
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        }

        return alertDialog;
    }
}
