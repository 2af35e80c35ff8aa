/*
 * Sends the three DQA network steps (register, fetch report, finish task), each through
 * PresenterManager with a presenter tagged "dqa", a request object and an anonymous
 * PresenterCallback. In every step, onResult shows a success toast and calls DqaCallback.onResult,
 * while onComplete shows a failure toast and calls DqaCallback.onFailure. The id register hands to
 * onResult is the kind of taskId the other two steps take, and both of them refuse -1 without
 * sending anything, so a task must be registered first. No DQA state is kept here; the caller
 * holds the task id, for example in DqaManager.taskId.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.ToastUtils2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.smile.dqa.net.fetch.FetchReportPresenter;
import com.sankuai.meituan.retail.common.smile.dqa.net.fetch.FetchReportRequest;
import com.sankuai.meituan.retail.common.smile.dqa.net.fetch.FetchReportResponse;
import com.sankuai.meituan.retail.common.smile.dqa.net.finish.FinishTaskPresenter;
import com.sankuai.meituan.retail.common.smile.dqa.net.finish.FinishTaskRequest;
import com.sankuai.meituan.retail.common.smile.dqa.net.finish.FinishTaskResponse;
import com.sankuai.meituan.retail.common.smile.dqa.net.register.RegisterPresenter;
import com.sankuai.meituan.retail.common.smile.dqa.net.register.RegisterRequest;
import com.sankuai.meituan.retail.common.smile.dqa.net.register.RegisterResult;

public final class DqaTasks {

    static {
        Paladin.record(2061045364246438161L);
    }

    /**
     * When PatchProxy.isSupport returns true for this redirect, each static method hands its
     * arguments to accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 注册
    public static void register(ModuleType module, final DqaCallback callback) {
        Object[] objArr = {module, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "921ff0c71aef37b7a2a047a2795ebe75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "921ff0c71aef37b7a2a047a2795ebe75");
            return;
        }
        // The module's code and priority go into the request; callback is declared final so the
        // anonymous PresenterCallback can still call it when the response arrives, after register
        // has returned.
        PresenterManager.getInstance().attach(new RegisterPresenter("dqa"), new RegisterRequest(module.code, module.priority), new BasePresenter3.PresenterCallback<RegisterResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(@NonNull RegisterResult response) {
                Object[] objArr2 = {response};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Each anonymous callback has its own changeQuickRedirect, so it is checked
                // separately from the one on the enclosing method.
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "59debba74623d28ecfd6a15a62081231", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "59debba74623d28ecfd6a15a62081231");
                    return;
                }
                // reportSummaryId is both shown in the toast and passed on as the result code, so
                // a caller can keep it as the taskId for fetchReport and finishTask.
                ToastUtils2.showToast("注册成功 ： " + response.responseData.reportSummaryId);
                callback.onResult(response.responseData.reportSummaryId);
            }

            @Override
            public void onComplete() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "576907c546e015965451d1ce7d24a298", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "576907c546e015965451d1ce7d24a298");
                    return;
                }
                // The failure toast and onFailure come from onComplete; this callback has no
                // separate error method.
                ToastUtils2.showToast("注册失败");
                callback.onFailure();
            }
        });
    }

    // 抓取报告
    public static void fetchReport(ModuleType moduleType, int taskId, final DqaCallback callback) {
        Object[] objArr = {moduleType, new Integer(taskId), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eadcb5d4febe31a2076b12e5840ddb28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eadcb5d4febe31a2076b12e5840ddb28");
            return;
        }
        // -1 is the no-task value that DqaManager.taskId starts at and finishTask reports on
        // success; the request is not sent, and the callback is never called in this case, so a
        // caller waiting on it gets neither result nor failure.
        if (taskId == -1) {
            ToastUtils2.showToast("执行失败，请重新注册！");
            return;
        }
        // Unlike finishTask, the fetch request carries the module's code and priority along with
        // taskId.
        PresenterManager.getInstance().attach(new FetchReportPresenter("dqa"),
                new FetchReportRequest(moduleType.code, moduleType.priority, taskId), new BasePresenter3.PresenterCallback<FetchReportResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(@NonNull FetchReportResponse response) {
                        Object[] objArr2 = {response};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "dc5edae83abfa7598c90ad9cd2120efe", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "dc5edae83abfa7598c90ad9cd2120efe");
                            return;
                        }
                        ToastUtils2.showToast("接受报告成功");
                        // The report body only goes to logcat at error level under the tag
                        // SEE_THIS; the caller receives the fixed code 0, not the report data.
                        Log.e("SEE_THIS", "接受报告成功 = " + response.reportData);
                        callback.onResult(0);
                    }

                    @Override
                    public void onComplete() {
                        Object[] objArr2 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "26d9ac05c1d9f3a89c2a26d5c6dbdcdb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "26d9ac05c1d9f3a89c2a26d5c6dbdcdb");
                            return;
                        }
                        // The same failure pattern as register: onComplete shows the toast and
                        // calls onFailure.
                        ToastUtils2.showToast("接受报告失败");
                        callback.onFailure();
                    }
                }
        );
    }

    // 结束任务
    public static void finishTask(int taskId, final DqaCallback callback) {
        Object[] objArr = {new Integer(taskId), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae80efb6fed9fcde1076a4833f67b427", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae80efb6fed9fcde1076a4833f67b427");
            return;
        }
        // Same guard as fetchReport: with taskId -1 only a toast asking to register again is
        // shown, nothing is sent and the callback is not called.
        if (taskId == -1) {
            ToastUtils2.showToast("执行失败，请重新注册！");
            return;
        }
        // Only taskId is sent; finishing a task needs no module.
        PresenterManager.getInstance().attach(new FinishTaskPresenter("dqa"),
                new FinishTaskRequest(taskId), new BasePresenter3.PresenterCallback<FinishTaskResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(@NonNull FinishTaskResponse response) {
                        Object[] objArr2 = {response};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "20c7a1eda958e009fef18ee171c16797", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "20c7a1eda958e009fef18ee171c16797");
                            return;
                        }
                        ToastUtils2.showToast("结束任务成功");
                        // The success code -1 equals the no-task value, so a caller that stores
                        // this code as taskId must call register again before fetchReport or
                        // finishTask will send anything.
                        callback.onResult(-1);
                    }

                    @Override
                    public void onComplete() {
                        Object[] objArr2 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "2db937437748be6350c33eadeb8e14a0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "2db937437748be6350c33eadeb8e14a0");
                            return;
                        }
                        // The failure path leaves the task id untouched, since onFailure carries
                        // no code the caller could store.
                        ToastUtils2.showToast("结束任务失败");
                        callback.onFailure();
                    }
                }
        );
    }
}
