/*
 * A DialogFragment base that reports page-view and page-disappear events to a statistics channel
 * and owns one lazily built ProgressDialog. onStart registers page info, onResume writes a page
 * view and stamps resumeTimeMillis, and onPause writes a disappear event carrying the elapsed
 * time; each of these acts only when getPageName yields a non-empty name. The progress dialog is
 * created on demand against the current activity, dismissed in onStop, and dropped in
 * onDestroyView so that the next view gets a fresh one. show wraps the FragmentManager call so
 * that a failing show is logged and reported instead of thrown.
 */
package com.sankuai.wme.baseui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框基类
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Consulted by the PatchProxy checks in this class: when PatchProxy.isSupport reports a
     * handler for a method, the call goes to PatchProxy.accessDispatch and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static and taken from this base class, so every subclass logs and reports under the same
     * tag.
     */
    public static final String simpleName = BaseDialogFragment.class.getSimpleName();

    /**
     * Created lazily by getProgressDialog and reused by every later progress call; null before
     * first use and again after onDestroyView.
     */
    public ProgressDialog progressDialog;

    /**
     * Wall-clock time of the last page view written; onPause turns it into a duration and resets
     * it to -1, so a pause without a fresh counted resume sends no duration.
     */
    public long resumeTimeMillis;

    static {
        Paladin.record(8465687845166258187L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logDebug(simpleName);
    }

    /**
     * 统计上报添加page info信息
     */
    @Override
    public void onStart() {
        // The lifecycle reports key their events by AppUtil.generatePageInfoKey(this) and are
        // skipped when the page name is null or empty.
        if (!TextUtils.isEmpty(getPageName())) {
            Statistics.addPageInfo(AppUtil.generatePageInfoKey(this), getPageName());
        }
        super.onStart();
    }

    /**
     * 统计上报
     */
    @Override
    public void onResume() {
        if (!TextUtils.isEmpty(getPageName())) {
            final String pageInfoKey = AppUtil.generatePageInfoKey(this);
            Statistics.getChannel(getChannelName()).writePageView(pageInfoKey, getPageName(), getStatisticsParams());
            // Stamped only when a page view is actually written, so onPause reports a duration
            // only for pages that were counted.
            resumeTimeMillis = System.currentTimeMillis();
        }
        super.onResume();
    }

    /**
     * 统计上报
     */
    @Override
    public void onPause() {
        if (!TextUtils.isEmpty(getPageName())) {
            final String pageInfoKey = AppUtil.generatePageInfoKey(this);
            Map<String, Object> params = new HashMap<>();
            // 页面停留时长
            if (resumeTimeMillis > 0) {
                // Example: resumed at 10000 ms and paused at 13500 ms gives duration "3500", sent
                // as a string.
                params.put("duration", String.valueOf(System.currentTimeMillis() - resumeTimeMillis));
                resumeTimeMillis = -1;
            }
            // Merged after duration, so a "duration" key among the statistics params would replace
            // the measured value.
            params.putAll(getStatisticsParams());
            Statistics.getChannel(getChannelName()).writePageDisappear(pageInfoKey, getPageName(), params);
        }
        super.onPause();
    }

    /**
     * Returns a new HashMap built from OceanBuilder.getExtraParams, so onPause can add keys to its
     * own map without touching the source.
     */
    private Map<String, Object> getStatisticsParams() {
        // When PatchProxy reports a handler for this method, its result is returned in place of
        // the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1a45ed99a0cb6c396cb522edb1f5a87", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1a45ed99a0cb6c396cb522edb1f5a87");
        }
        Map<String, Object> params = OceanBuilder.getExtraParams();
        return new HashMap<>(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop, so no progress dialog is left showing once the dialog fragment
        // stops.
        dismissProgress();
    }

    //----------------弹窗基础信息和操作-----------------------------------------

    private void showToast(String message) {
        ToastUtils2.showToast((Context) getActivity(), message);
    }

    private void showToast(int messageId) {
        ToastUtils2.showToastById(getActivity(), messageId);
    }

    //------------------进度条基础动作---------------------
    private ProgressDialog getProgressDialog() {
        // Without an attached activity there is no context for the dialog, so callers receive null
        // and do nothing.
        if (getActivity() == null) {
            return null;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            // Built once with outside touches ignored and back-press cancel allowed; later calls
            // return this same instance.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        return progressDialog;
    }

    private void showProgress(String hint) {
        if (getProgressDialog() == null) {
            return;
        }
        getProgressDialog().setCancelable(true);
        getProgressDialog().setMessage(hint);
        getProgressDialog().show();
    }

    /**
     * Shows the shared dialog with the string resource as its message; returns quietly when no
     * activity is attached.
     */
    public final void showProgress(int hint) {
        if (getProgressDialog() == null) {
            return;
        }
        // Cancelable is set again on each show because the same instance may have been made
        // uncancelable by an earlier call.
        getProgressDialog().setCancelable(true);
        getProgressDialog().setMessage(getString(hint));
        getProgressDialog().show();
    }


    private void showUncancelableProgress(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, "cec34625dbc690591c93d1fc99bdf2ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, "cec34625dbc690591c93d1fc99bdf2ce");
            return;
        }
        if (getProgressDialog() == null) {
            return;
        }

        getProgressDialog().setCancelable(false);
        getProgressDialog().setMessage(hint);
        getProgressDialog().show();
    }

    private void showUncancelableProgress(int hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, "c5fdf38a8a342657af6695c7456b756a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, "c5fdf38a8a342657af6695c7456b756a");
            return;
        }
        if (getProgressDialog() == null) {
            return;
        }

        getProgressDialog().setCancelable(false);
        getProgressDialog().setMessage(getString(hint));
        getProgressDialog().show();
    }

    public final void dismissProgress() {
        // Dismisses only if a dialog was ever built; the instance is kept so the next show reuses
        // it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismiss first, then drop the reference, so that getProgressDialog builds a new dialog
        // for the next activity instead of reusing the old one.
        dismissProgress();
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    /**
     * 重写此方法，捕获show时的异常并上报
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // FragmentManager throws IllegalStateException when the show commit happens after the
            // host has saved its state; here that case is logged and sent to MonitorManager2, and
            // the dialog is simply not shown.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            AppLogger.logExceptionTagged(simpleName, e);
            MonitorManager2.getInstance().reportException(e, simpleName);
        }
    }

    private String getNetWorkTag() {
        return ObjectIdentity.identityOf(this);
    }

    @Nullable
    private String getChannelName() {
        // Statistics channel that receives both the page-view and the disappear events of this
        // class.
        return "waimai_e";
    }

    @Nullable
    private String getPageName() {
        // Gate for the statistics in onStart, onResume and onPause; a null or empty name skips
        // them.
        return null;
    }

    @Nullable
    private Map<String, Object> onItemClick() {
        return null;
    }
}
