/*
 * A Fragment base that adds page statistics, toasts, alert dialogs and one shared progress dialog.
 * When statistics are enabled and the page name is non-empty, onStart registers page info,
 * onResume writes a page view and stamps resumeTimeMillis, and onPause writes a disappear event
 * with the elapsed duration. Subclasses shape these reports by overriding getPageName,
 * getExtraParams and isStatisticEnabled. One SafeProgressDialog is created lazily for each view
 * lifetime and shown through showProgressDialog, which sets the cancelable flag on every call. The
 * dialog is hidden in onStop and is dismissed and released in onDestroyView, and the
 * ProgressIndicator methods showProgress and hideProgress drive this same dialog.
 */
package com.sankuai.wme.baseui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * fragment基类
 */
public class BaseFragment extends Fragment implements ProgressIndicator {

    /**
     * Consulted by the PatchProxy checks below; when PatchProxy.isSupport reports a handler, the
     * method body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the runtime subclass, so each concrete fragment logs and reports under its own
     * simple name.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * Built by getProgressDialog and shared by every progress call; null until the first show and
     * again after onDestroyView.
     */
    public SafeProgressDialog loadingDialog;

    /**
     * Start time of the current page view; onPause reports now minus this, then sets it to -1, so
     * no second duration is sent until onResume stamps it again.
     */
    public long resumeTimeMillis;

    static {
        Paladin.record(-6427801490401583784L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logDebug(logTag, "onCreate");
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgress();
    }

    /**
     * 统计上报添加page info信息
     */
    @Override
    public void onStart() {
        // isStatisticEnabled is checked before the name, so a subclass can turn off the three
        // lifecycle reports even when it has a page name.
        if (isStatisticEnabled() && !TextUtils.isEmpty(getPageName())) {
            Statistics.addPageInfo(AppUtil.generatePageInfoKey(this), getPageName());
        }
        super.onStart();
    }

    /**
     * 统计上报
     */
    @Override
    public void onResume() {
        if (isStatisticEnabled() && !TextUtils.isEmpty(getPageName())) {
            final String pageInfoKey = AppUtil.generatePageInfoKey(this);
            Statistics.getChannel(getChannelName()).writePageView(pageInfoKey, getPageName(), getStatisticsParams());
            resumeTimeMillis = System.currentTimeMillis();
        }
        super.onResume();
    }

    /**
     * 统计上报
     */
    @Override
    public void onPause() {
        if (isStatisticEnabled() && !TextUtils.isEmpty(getPageName())) {
            final String pageInfoKey = AppUtil.generatePageInfoKey(this);
            Map<String, Object> params = new HashMap<>();
            // 页面停留时长
            if (resumeTimeMillis > 0) {
                // Example: resumed at 20000 ms and paused at 21250 ms gives duration "1250".
                params.put("duration", String.valueOf(System.currentTimeMillis() - resumeTimeMillis));
                resumeTimeMillis = -1;
            }
            // Added after duration, so a "duration" key among the statistics params wins over the
            // measured one.
            params.putAll(getStatisticsParams());
            Statistics.getChannel(getChannelName()).writePageDisappear(pageInfoKey, getPageName(), params);
        }
        super.onPause();
    }

    /**
     * 统计上报参数，额外参数会合并到custom中
     */
    public final Map<String, Object> getStatisticsParams() {
        // A new outer map is built from the base params on each call, so callers can add keys to
        // the result.
        Map<String, Object> params = new HashMap<>(OceanBuilder.getBaseParams());
        if (getExtraParams() != null) {
            Object customParamsObj = params.get("custom");
            // Extras are merged only into an existing Map stored under "custom"; if that key is
            // missing or holds something else, the extras are dropped. The nested map is modified
            // in place and is not copied here.
            if (customParamsObj instanceof Map) {
                ((Map) customParamsObj).putAll(getExtraParams());
            }
        }
        return params;
    }

    private String getChannelName() {
        return "waimai_e";
    }

    /**
     * 返回当前页的页面名称，作为参数传递到统计系统
     *
     * @return 默认为空，为空时不上报页面信息
     */
    @Nullable
    public String getPageName() {
        return null;
    }

    /**
     * 返回额外的统计上报参数
     *
     * @return 返回null则没有额外参数
     */
    @Nullable
    public Map<String, Object> getExtraParams() {
        return null;
    }

    /**
     * 是否开启统计上报
     */
    public boolean isStatisticEnabled() {
        // BaseStatisticFragment fixes this to false and reports from its own visibility callbacks
        // instead.
        return true;
    }

    //----------------弹窗基础信息和操作-----------------------------------------
    public void showToast(String message) {
        ToastUtils2.showToast((Context) getActivity(), message);
    }

    public void showToast(int messageId) {
        ToastUtils2.showToastById(getActivity(), messageId);
    }

    /**
     * 展示只有确定按钮的dialog
     */
    private void showDialog(String title, String message) {
        final Activity context = getActivity();
        String buttonText = getString(R.string.dialog_confirm_button);
        final WmAlertDialog dialog = createDialog(context);

        if (dialog == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            dialog.setNegativeButton(buttonText, null);
        }
        if (!TextUtils.isEmpty(null)) {
            dialog.setPositiveButton(null, null);
        }
        // A dialog built for a finishing activity is left unshown.
        if (context != null && !context.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 显示带标题的只有确定按钮的dialog。
     *
     * @param title   标题。
     * @param message 信息。
     */
    private void showEmptyState(int title, int message) {
        if (PatchProxy.isSupport(new Object[]{title, message}, this, changeQuickRedirect, false, "09ba88a022d132455571ba810cd0b789", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, message}, this, changeQuickRedirect, false, "09ba88a022d132455571ba810cd0b789");
            return;
        }
        String titleString = getString(title);
        String messageString = getString(message);
        showDialog(titleString, messageString);
    }

    //------------------进度条基础动作---------------------

    private ProgressDialog getProgressDialog() {
        FragmentActivity context = getActivity();
        // Returns null when ApiCompatUtil.isActivityFinished reports the activity as finished, and
        // the show methods then do nothing.
        if (ApiCompatUtil.isActivityFinished(context)) {
            return null;
        }
        if (loadingDialog == null) {
            loadingDialog = new SafeProgressDialog(context);
            // Created once with outside touches ignored and back-press cancel on;
            // showProgressDialog overrides the cancelable flag on every show.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    @Override
    public void showProgress(String hint) {
        // Cancelable variant; showProgress(int) resolves the string resource first and then
        // follows the same path.
        showProgressDialog(hint, true);
    }

    public void showProgress(int hint) {
        showProgressDialog(getString(hint), true);
    }

    private void onUploaded(String hint) {
        showProgressDialog(hint, false);
    }

    private void showProgressDialog(String hint, boolean cancelable) {
        ProgressDialog progressDialog = getProgressDialog();
        if (progressDialog == null) {
            return;
        }
        AppLogger.logInfo(logTag, "showProgress");
        // The flag is set on each call because one dialog instance serves both cancelable and
        // non-cancelable requests.
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(hint);
        // A failing show is logged and reported to MonitorManager2 instead of propagating to the
        // caller.
        try {
            progressDialog.show();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(logTag, e);
            MonitorManager2.getInstance().reportException(e, logTag);
        }
    }

    private void showNonCancelableProgress(int hint) {
        showProgressDialog(getString(hint), false);
    }

    @Override
    public void hideProgress() {
        AppLogger.logInfo(logTag, "hideProgress");
        // Dismisses only while the activity exists and is not finishing, and keeps the instance
        // for reuse; onDestroyView dismisses without this check.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
        // hideProgress skips a finishing activity, so the dialog is dismissed directly here and
        // released; the next view then builds a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24596e84b60a670a3ae706fb0249300e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24596e84b60a670a3ae706fb0249300e");
            return;
        }
        // Passes this fragment's ObjectIdentity tag to ObjectIdentity.setBaseUrl as the view is
        // torn down.
        ObjectIdentity.setBaseUrl(getNetWorkTag());
    }

    private static WmAlertDialog createDialog(Activity context) {
        // A null activity yields null, and callers stop without building or showing anything.
        if (context == null) {
            return null;
        }
        WmAlertDialog dialog = new WmAlertDialog.Builder(context).create();
        // Dialogs built here ignore outside touches but can still be closed with back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    private static WmAlertDialog createDialogWithButtons(Activity context, String title, String message,
                                                         String negativeText, DialogInterface.OnClickListener onNegativeListener,
                                                         String positiveText, DialogInterface.OnClickListener onPositiveListener) {
        final WmAlertDialog dialog = createDialog(context);
        if (dialog == null) {
            return null;
        }
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            dialog.setNegativeButton(negativeText, onNegativeListener);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            dialog.setPositiveButton(positiveText, onPositiveListener);
        }
        if (context != null && !context.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24596e84b60a670a3ae706fb0249300e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24596e84b60a670a3ae706fb0249300e");
            return;
        }
        ObjectIdentity.setBaseUrl(getNetWorkTag());
    }

    public String getNetWorkTag() {
        // Tag derived from this instance through ObjectIdentity.identityOf; it is the value that
        // onDestroyView hands to setBaseUrl.
        return ObjectIdentity.identityOf(this);
    }
}
