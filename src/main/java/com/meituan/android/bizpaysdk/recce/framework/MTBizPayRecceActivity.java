/*
 * Hosts a Recce page inside an activity for the pay flow. onCreate builds the url, either from the
 * intent or from saved state with restore parameters appended, and wraps it in a RecceRuntimeInfo.
 * It then creates the BizPayRecceViewImpl, and loadUrl starts the Recce application once.
 * Lifecycle callbacks are forwarded to the view's root, and activity and permission results go to
 * the KNB bridge. A broadcast receiver registered in onCreate and unregistered in onDestroy turns
 * Recce event notifications into pay-link steps tagged with this trade number and session id.
 * Failures during setup or a lifecycle step go to RecceDowngradeUtils.finishWithError with codes
 * 405, 406 or 407.
 */
package com.meituan.android.bizpaysdk.recce.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.model.BizPayEventNotify;
import com.meituan.android.bizpaysdk.model.MTBizPayStepInfo;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.recce.module.BizPayRecceViewImpl;
import com.meituan.android.bizpaysdk.recce.module.RecceRuntimeInfo;
import com.meituan.android.bizpaysdk.ui.base.MTBizPayBaseActivity;
import com.meituan.android.bizpaysdk.utils.ActivityUtils2;
import com.meituan.android.bizpaysdk.utils.AppStateUtils;
import com.meituan.android.bizpaysdk.utils.BizPayGrayUtils;
import com.meituan.android.bizpaysdk.utils.IntentUtils;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.bizpaysdk.utils.PayLinkInfoUtils;
import com.meituan.android.bizpaysdk.utils.PayLogHelper;
import com.meituan.android.bizpaysdk.utils.RecceDowngradeUtils;
import com.meituan.android.bizpaysdk.utils.UriUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.recce.common.bridge.knb.KnbBridgeInvoker;
import com.meituan.android.recce.context.ThreadedContextFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;

/**
 * Recce声明周期管理类
 */
public class MTBizPayRecceActivity extends MTBizPayBaseActivity {

    public static final String TAG = "MTBizPayRecceActivity";
    /**
     * Query parameter set to "true" on the url when the activity is recreated from a bundle, so
     * the Recce page can tell it is being rebuilt.
     */
    public static final String RECCE_APP_PARAM_IS_REBUILD = "rebuild";
    /**
     * Bundle key for the Recce root's saved state string, written in onSaveInstanceState only when
     * non-empty and read back in the next onCreate.
     */
    public static final String KEY_RECCE_SAVED_INSTANCE_STATE = "recce_saved_instance_state";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every instance in the process; onPostResume sets it true and
     * nothing in this class sets it back, so its task-id check runs only on the first post-resume
     * in the process.
     */
    public static boolean hasFinished;
    //url
    public String mUrl;

    //recceRuntimeInfo
    public RecceRuntimeInfo mRecceContext;

    //是否第一次启动
    public boolean isFirst = true;
    //根布局
    public ViewGroup contentView;
    //recce视图
    public BizPayRecceViewImpl mRecceView;

    /**
     * Created in register() and unregistered in onDestroy; it stays null if onCreate never reaches
     * register().
     */
    public BroadcastReceiver reccePayResultBroadcastReceiver;
    //交易单号、session_id、用于埋点
    public String tradeNo;
    /**
     * Filled together with tradeNo at the end of onCreate and copied onto every parsed event
     * notification, overwriting whatever session id the event carried.
     */
    public String sessionId;
    /**
     * Set by onStop when the app went to background or was locked, then read by onStart to choose
     * onAppForeground over a plain appear.
     */
    public boolean isRunningInBackground = false;

    static {
        Paladin.record(-1486280981501933109L);
        hasFinished = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MTBizPayLogger.info("{0} enter MTBizPayRecceActivity ", TAG);

        Log.i("Recce-Android", "MTBizPayRecceActivity onCreate spend time1 = " +
                BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime));
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Zero animation resources turn off the enter transition; finish and onDestroy do the same
        // so opening and closing look instant.
        overridePendingTransition(0, 0);

        ActivityUtils2.setStatusBar(this, 0);
        contentView = (ViewGroup) LayoutInflater.from(this)
                .inflate(Paladin.trace(R.layout.bizpay_recce_layout_container), null);
        setContentView(contentView);

        // A non-null bundle means the system recreated the activity, so the url comes from what
        // onSaveInstanceState stored, not from the intent. Example: a saved url gains rebuild=true
        // and, if Recce saved data, also saved_instance_state carrying that data.
        if (savedInstanceState != null) {
            //从字段中取url
            mUrl = savedInstanceState.getString("url");
            //加上recce需要的url参数
            mUrl = UriUtils2.appendQueryParam(mUrl, RECCE_APP_PARAM_IS_REBUILD, "true");

            // Checked for emptiness because onSaveInstanceState only writes this key when Recce
            // returned non-empty data.
            String recceData = savedInstanceState.getString(KEY_RECCE_SAVED_INSTANCE_STATE);
            if (!TextUtils.isEmpty(recceData)) {
                //加上recce的InstanceState参数
                mUrl = UriUtils2.appendQueryParam(mUrl, "saved_instance_state", recceData);
                Log.i("Recce-Android", "add recceData url = " + mUrl);
            }
        } else {
            //直接取意图Intent中的url
            mUrl = IntentUtils.extractUrl(getIntent().getDataString());
        }

        Log.i("Recce-Android", "MTBizPayRecceActivity onCreate spend time2 = " +
                BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime));

        //recce运行时上下文
        mRecceContext = new RecceRuntimeInfo(mUrl, this, savedInstanceState);
        // Marks the runtime info as a rebuild, matching the rebuild=true parameter added to the
        // url above.
        if (savedInstanceState != null) {
            //重建
            mRecceContext.rebuild = true;
        }

        // If construction throws, the error is reported with 405 but onCreate goes on with
        // mRecceView null: the container is not added, and loadUrl then reports 405 again through
        // its null branch.
        try {
            //初始化recceView
            mRecceView = new BizPayRecceViewImpl(this, mRecceContext);
        } catch (Throwable e) {
            MTBizPayLogger.error("{0}, BizPayRecceViewImpl init fail，{1}", "Recce-Android", e.getMessage());
            RecceDowngradeUtils.finishWithError(mRecceContext,
                    405,
                    "BizPayRecceViewImpl init fail ",
                    false,
                    -1, e);
        }

        // The progress dialog is shown before loading starts; onDestroy hides it through
        // postHideProgress.
        if (mRecceView != null) {
            if (mRecceView.progressDialog != null) {
                mRecceView.progressDialog.show();
            }
            contentView.addView(mRecceView.container);
        }

        // loadUrl catches errors around the start itself, so this outer catch reports as 406 only
        // throws from before that inner try.
        try {
            loadUrl();
        } catch (Throwable e) {
            MTBizPayLogger.error("{0}, loadUrl fail，{1}", "Recce-Android", e.getMessage());
            RecceDowngradeUtils.finishWithError(mRecceContext,
                    406,
                    "loadUrl fail ",
                    false,
                    -1,
                    e);
        }
        //接收recce事件，收银台支付端能力
        register();

        // The receiver reads these fields only when a broadcast arrives, and dynamically
        // registered receivers run on the main thread after onCreate returns, so calling
        // register() first is harmless.
        tradeNo = (String) mRecceContext.buildReportParams().get("trade_no");
        sessionId = (String) mRecceContext.buildReportParams().get("session_id");

        //上报recce模块启动
        MonitorUtils.reportEvent(mRecceContext.activity,
                "bizpay.module.start",
                new MonitorUtils.ParamsBuilder().putAll(mRecceContext.buildReportParams()).params);
    }

    /**
     * Validates the runtime url and starts the Recce application at most once per view. Missing
     * view or context and an empty resource name end with 405, a url not starting with "recce"
     * ends with 407, and a throw during start ends with 405.
     */
    private void loadUrl() {
        if (mRecceView != null && mRecceContext != null) {
            String url = mRecceContext.url;
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return;
            }
            // 资源名为去掉开头分隔符的path
            String path = uri.getPath();
            // The resource name is the path without its leading separator. Example: "/pay/index"
            // gives "pay/index", while "/" or a path without the leading separator gives an empty
            // name and ends the page with 405.
            if (TextUtils.isEmpty(path != null && path.length() > 1 && path.startsWith(File.separator)
                    ? path.substring(1) : "")) {
                RecceDowngradeUtils.finishWithError(mRecceContext, 405, "onViewCreated resourceName is null",
                        false, -1, null);
                return;
            }
            try {
                // loadedUrl is updated before the loadStarted check, so a repeated call records
                // the new url without restarting the application.
                mRecceView.loadedUrl = url;
                if (mRecceView.loadStarted) {
                    return;
                }
                mRecceView.loadStarted = true;
                // A plain prefix test on the whole url string, so any url beginning with "recce"
                // passes; this and the catch below report through the view's params with its
                // rendered flag and TTI time.
                if (!url.startsWith("recce")) {
                    RecceDowngradeUtils.finishWithError(mRecceView.params, 407, "scheme is not recce",
                            mRecceView.rendered, (int) mRecceView.ttiTime, null);
                    return;
                }
                mRecceView.recceContext.setUrl(url);
                // Called last so the url is already set on the view's recce context when the
                // application starts.
                mRecceView.rootView.startRecceApplication(new ThreadedContextFactory());
            } catch (Throwable e) {
                MTBizPayLogger.error("{0}, BizPayRecceViewImpl loadUrl exception，{1}", "Recce-Android",
                        e.getMessage());
                RecceDowngradeUtils.finishWithError(mRecceView.params, 405, "loadUrl exception",
                        mRecceView.rendered, (int) mRecceView.ttiTime, e);
            }
            // Returning here keeps the null-case error below for when the view or context is
            // missing.
            return;
        }
        RecceDowngradeUtils.finishWithError(mRecceContext, 405,
                "onViewCreated recceViewImpl or recceContext is null", false, -1, null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        //finish自身
        if (!hasFinished && getTaskId() == -1) {
            finish();
        }
        hasFinished = true;
    }

    @Override
    public void onResume() {
        //声明周期onResume计时
        super.onResume();
        //第一次执行，就记录第一次启动耗时。
        if (isFirst) {
            isFirst = false;
            //第一次启动，loada事件
            MonitorUtils.reportMonitorWithHornVersion(
                    mRecceContext.activity,
                    "bizpay.module.load",
                    new MonitorUtils.ParamsBuilder().putAll(mRecceContext.buildReportParams()).params,
                    BizPayGrayUtils.elapsedMillis(mRecceContext.startTime));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect calls bracket both the super call and the KNB dispatch.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Recce-Android", "MTBizPayRecceActivity.onActivityResult");
        //通知knb
        KnbBridgeInvoker.dispatchActivityResult(mRecceContext.activity, requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("Recce-Android", "MTBizPayRecceActivity.onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //通知knb
        KnbBridgeInvoker.dispatchRequestPermissionsResult(mRecceContext.activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // mUrl is the url in use, including any parameters added during an earlier restore.
        outState.putString("url", mUrl);
        if (mRecceView != null) {
            String recceData = mRecceView.rootView.onSaveRecceInstanceState();
            if (!TextUtils.isEmpty(recceData)) {
                outState.putString(KEY_RECCE_SAVED_INSTANCE_STATE, recceData);
                Log.i("Recce-Android", "onSaveInstanceState recceData = " + recceData);
            }
        }
        super.onSaveInstanceState(outState);
        Log.i("Recce-Android", "onSaveInstanceState url = " + mUrl);
    }

    @Override
    public void onBackPressed() {
        // When the view exists, back is handed fully to the Recce root and super is not called, so
        // whether the page closes is up to Recce.
        if (mRecceView != null) {
            mRecceView.rootView.onBackPressed();
            Log.i("Recce-Android", "recceRootView onBackPressed");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //客户端可见
        try {
            if (mRecceView != null) {
                // Pairs with onStop: a return from background or lock resumes through
                // onAppForeground, while being uncovered by another activity only calls appear.
                if (isRunningInBackground) {
                    //从后台切换到前台
                    mRecceView.onAppForeground();
                } else {
                    mRecceView.rootView.appear();
                    Log.i("Recce-Android", "recceRootView appear");
                }
            }
        } catch (Throwable e) {
            MTBizPayLogger.error("{0}, BizPayRecceActivity onStart error，{1}", "Recce-Android", e.getMessage());
            if (mRecceContext != null) {
                RecceDowngradeUtils.finishWithError(mRecceContext,
                        405,
                        "BizPayRecceActivity onStart error",
                        false,
                        -1,
                        e);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //后台不可见
        try {
            if (mRecceView != null && mRecceContext != null) {
                // Tells an app background or screen lock apart from another activity covering this
                // one; only the first is reported to Recce as background.
                if (AppStateUtils.isAppInBackgroundOrLocked(mRecceContext.activity)) {
                    //锁屏，进入后台，通知recce
                    mRecceView.onAppBackground();
                    isRunningInBackground = true;
                } else {
                    mRecceView.rootView.disappear();
                    Log.i("Recce-Android", "recceRootView disappear");
                    isRunningInBackground = false;
                }
            }
        } catch (Throwable e) {
            MTBizPayLogger.error("{0}, BizPayRecceActivity onStop error，{1}", "Recce-Android", e.getMessage());
            if (mRecceContext != null) {
                // Unlike onStart, which passes false and -1, this error report includes the
                // context's current TTI state and time.
                RecceDowngradeUtils.finishWithError(mRecceContext,
                        405,
                        "BizPayRecceActivity onStop error",
                        mRecceContext.ttiDone,
                        mRecceContext.ttiTime,
                        e);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, 0);
        //上报recce模块关闭
        MonitorUtils.reportEvent(mRecceContext.activity,
                "bizpay.module.close",
                new MonitorUtils.ParamsBuilder().putAll(mRecceContext.buildReportParams()).params);
        if (mRecceView != null) {
            mRecceView.postHideProgress();
            mRecceView.rootView.unmountRecceApplication();
            if (mRecceView.timeoutHandler != null) {
                // Removing all callbacks and messages stops any pending timeout from firing after
                // destroy.
                mRecceView.timeoutHandler.removeCallbacksAndMessages(null);
            }
            // Sent as the value of recce.page.close: 1 when TTI completed, otherwise 0.
            long isDone = 0;
            if (mRecceView.params != null) {
                if (mRecceView.params.ttiDone) {
                    isDone = 1;
                }
                MonitorUtils.reportMonitorWithHornVersion(mRecceView.params.activity,
                        "recce.page.close",
                        new MonitorUtils.ParamsBuilder().putAll(mRecceView.params.buildReportParams()).params,
                        isDone);
            }
            Log.i("Recce-Android", "recceRootView unbind");
        }
        // The null check covers an onCreate that ended before register() created the receiver.
        if (reccePayResultBroadcastReceiver != null) {
            unregisterReceiver(reccePayResultBroadcastReceiver);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the exit transition is suppressed as well.
        overridePendingTransition(0, 0);
    }

    /**
     * 接收recce事件，recce支付端能力
     */
    public void register(){
        // Only broadcasts with this action reach the receiver; it stays registered until
        // onDestroy.
        IntentFilter filter = new IntentFilter("recce_biz_pay_event_notify");
        reccePayResultBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 在这里处理收到的广播消息
                String action = intent.getAction();
                String data = intent.getStringExtra("data");
                Log.i("Recce-Android", "action = " + action + " data = " + data);
                logToCat("{0}, onReceive from Recce,{1},{2}",TAG,action,data);
                // Both action and the "data" extra must be present; otherwise the broadcast is
                // logged as invalid and dropped.
                if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(action)) {
                    //解析data事件
                    try {
                        Gson gson = new Gson();
                        BizPayEventNotify bizPayEventNotify = gson.fromJson(data, BizPayEventNotify.class);
                        // errorMsg holds JSON too, so it is parsed a second time into ErrorType
                        // and attached to the notification.
                        if (bizPayEventNotify != null && !TextUtils.isEmpty(bizPayEventNotify.getErrorMsg())) {
                            BizPayEventNotify.ErrorType errorType = gson.fromJson(bizPayEventNotify.getErrorMsg(), BizPayEventNotify.ErrorType.class);
                            bizPayEventNotify.setErrorType(errorType);
                        }
                        // The event's own trade number and session id are overwritten with this
                        // activity's values.
                        if (bizPayEventNotify != null) {
                            bizPayEventNotify.setTradeNo(tradeNo);
                            bizPayEventNotify.setSessionId(sessionId);
                        }
                        PayLinkInfoUtils linkInfoUtils = PayLinkInfoUtils.getInstance();
                        Object[] patchArgs = {bizPayEventNotify};
                        ChangeQuickRedirect linkInfoRedirect = PayLinkInfoUtils.changeQuickRedirect;
                        // When PatchProxy reports support for this call, the dispatch runs in
                        // place of the step recording below.
                        if (PatchProxy.isSupport(patchArgs, linkInfoUtils, linkInfoRedirect, false,
                                "e02805a155ea4cb0f8c95e8db8b34d65", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(patchArgs, linkInfoUtils, linkInfoRedirect, false,
                                    "e02805a155ea4cb0f8c95e8db8b34d65");
                        } else if (bizPayEventNotify == null) {
                            MTBizPayLogger.info("MTBizPayLinkInfoUtils, createRecceStep invalid param", new Object[0]);
                        } else if (TextUtils.isEmpty(bizPayEventNotify.getEvent())) {
                            MTBizPayLogger.info("MTBizPayLinkInfoUtils, createRecceStep event invalid,toString={0}",
                                    bizPayEventNotify.toString());
                        } else {
                            // 按recce事件记录支付链路步骤
                            String eventSessionId = bizPayEventNotify.getSessionId();
                            MTBizPayStepInfo stepInfo = null;
                            // Each known event name maps to one step name, for example
                            // "RECCE_GOTO_PAY" to "step_pay_goto_pay"; unknown names leave
                            // stepInfo null and record nothing.
                            switch (bizPayEventNotify.getEvent()) {
                                case "RECCE_API_ERROR":
                                    stepInfo = PayLinkInfoUtils.getInstance().createStep("step_pay_api_fail", eventSessionId);
                                    break;
                                case "RECCE_GOTO_BINDCARD":
                                    stepInfo = PayLinkInfoUtils.getInstance()
                                            .createStep("step_pay_goto_bindcard", eventSessionId);
                                    break;
                                case "RECCE_SWITCH_PAY_TYPE":
                                    stepInfo = PayLinkInfoUtils.getInstance()
                                            .createStep("step_pay_switch_pay_type", eventSessionId);
                                    break;
                                case "RECCE_GOTO_PAY":
                                    stepInfo = PayLinkInfoUtils.getInstance().createStep("step_pay_goto_pay", eventSessionId);
                                    break;
                                case "RECCE_PAY_RESULT":
                                    stepInfo = PayLinkInfoUtils.getInstance().createStep("step_pay_result", eventSessionId);
                                    break;
                                case "RECCE_EXPAND_PAYLIST":
                                    stepInfo = PayLinkInfoUtils.getInstance()
                                            .createStep("step_pay_expand_paylist", eventSessionId);
                                    break;
                                case "RECCE_SCROLL_PAYLIST":
                                    stepInfo = PayLinkInfoUtils.getInstance()
                                            .createStep("step_pay_scroll_paylist", eventSessionId);
                                    break;
                                default:
                                    break;
                            }
                            if (stepInfo != null) {
                                // Fills the new step from the notification's fields.
                                stepInfo.initWithNotifyEvent(bizPayEventNotify);
                            }
                        }
                    } catch (Throwable e) {
                        //异常
                        logToCat("{0}, exception, onReceive from Recce,{1}, action:{2}, data:{3}", TAG, e, action, data);
                    }
                } else {
                    //没有要求的内容、非正常返回，丢弃。
                    logToCat("{0}, invalid data, onReceive from Recce,{1}, {2}", TAG, action, data);
                }
            }
        };

        // Registered on every onCreate; the matching unregisterReceiver is in onDestroy.
        registerReceiver(reccePayResultBroadcastReceiver, filter);
    }

    /**
     * 日志打印方法
     * @param format 格式化
     * @param args 参数1，参数2...
     */
    private void logToCat(@NonNull String format, @Nullable Object... args) {
        // Passes tradeNo so each log line carries the current trade number, which is null until
        // the end of onCreate.
        PayLogHelper.logToCat(tradeNo, format, args);
    }
}
