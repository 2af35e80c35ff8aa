/*
 * Bridges the assistance flow to Android screens. As AssistantCallback it opens the call request,
 * floating call and incoming call pages, shows comment bottom sheets, and forwards container codes
 * to the manager's dispatchContainerType. It registers in its constructor for the application's
 * activity lifecycle events and keeps weak references to the current and main activities. When an
 * activity stops and the app is no longer foreground, it pauses the session and, if the session is
 * connected, arms a 20-minute timer that runs BackgroundTimerTask. Each resume cancels that timer;
 * resumes of non-ignorable activities also call stopSession, may re-query push records, and resend
 * a touch message while connected.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.activity.CallFloatingActivity;
import com.sankuai.wme.remoteassistance.activity.CallRequestActivity;
import com.sankuai.wme.remoteassistance.activity.IncommingCallActivity;
import com.sankuai.wme.remoteassistance.bean.CommentModule;
import com.sankuai.wme.remoteassistance.bean.LabelCount;
import com.sankuai.wme.remoteassistance.bean.PushRecordInfo;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceNetwork;
import com.sankuai.wme.remoteassistance.service.AssistantCallback;
import com.sankuai.wme.remoteassistance.service.KeyboardIgnorable;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.signal.Command;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.signal.SignalMessage;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;
import com.sankuai.wme.remoteassistance.util.AppUtil2;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.view.CommentContentForBDView;
import com.sankuai.wme.remoteassistance.view.CommentContentForPoiView;

import java.lang.ref.WeakReference;
import java.util.Timer;

public final class RemoteAssistUiHandlerImpl implements AssistantCallback, Application.ActivityLifecycleCallbacks {
    public static final String LOG_TAG = "[RA]UIHandler";

    /**
     * Compared case-insensitively with an activity's fully qualified class name, in attachActivity
     * and onActivityStarted, to recognise the main activity.
     */
    public static final String MAIN_ACTIVITY_NAME = "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity";

    /**
     * Holds the last attached activity or the last resumed activity that is not KeyboardIgnorable.
     * It is weak so this handler does not keep a finished activity reachable.
     */
    public WeakReference<Activity> currentActivity;

    /**
     * Holds the last main activity seen by attachActivity or onActivityStarted; getTopActivity
     * returns this one, not currentActivity.
     */
    public WeakReference<Activity> mainActivity;

    /**
     * The single pending background countdown. startBackgroundTimer replaces it,
     * stopBackgroundTimer cancels and clears it, and it is null while no countdown runs.
     */
    public Timer backgroundTimer;

    @Override
    public Activity getCurrentActivity() {
        // Yields null both when nothing was ever attached and when the referenced activity has
        // been collected.
        Activity activity = currentActivity == null ? null : currentActivity.get();
        RemoteAssistanceLogger.logInfo(LOG_TAG, "获取当前的栈顶activity：" + activity);
        return activity;
    }

    @Override
    public Activity getTopActivity(){
        Activity activity = mainActivity == null ? null : mainActivity.get();
        RemoteAssistanceLogger.logInfo(LOG_TAG, "获取当前的main activity：" + activity);
        return activity;
    }
    static {
        Paladin.record(-6819637055811375825L);
    }

    public RemoteAssistUiHandlerImpl(Application application) {
        // From construction on, every activity lifecycle event of the application reaches the
        // callbacks below.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void attachActivity(Activity activity) {
        // currentActivity is overwritten even when the argument is null, after which
        // getCurrentActivity returns null; mainActivity is only replaced by a non-null main
        // activity.
        currentActivity = new WeakReference<>(activity);
        if(activity != null && MAIN_ACTIVITY_NAME.equalsIgnoreCase(activity.getClass().getName())) {
            RemoteAssistanceLogger.logInfo(LOG_TAG, "保存当前main activity：" + activity);
            mainActivity = new WeakReference<>(activity);
        }
    }

    /**
     * 打开拨打请求页面
     */
    @Override
    public void onRoomEvent(String photoPath, String poiName) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "打开拨打请求页面");
        // An activity context is used when available; otherwise the application context needs
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = RemoteAssistanceManager.getInstance().service.getCurrentActivity();
        boolean noActivity = context == null;
        if (noActivity) {
            context = RemoteAssistanceManager.getInstance().appContext;
        }
        Intent intent = new Intent(context, CallRequestActivity.class);
        intent.putExtra("poiImage", photoPath);
        intent.putExtra("poiName", poiName);
        if (noActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

     /**
     * 关闭拨打请求页面
     */
    @Override
    public void onOpen() {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "关闭拨打请求页面");
        // Only forwards a numeric container code to the manager; onClose and onFinish both send
        // the same code, 10004.
        RemoteAssistanceManager.getInstance().dispatchContainerType(10001);
    }

    /**
     * 打开呼叫等待悬浮窗
     */
    @Override
    public void onRoomData(Bundle bundle) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "打开呼叫等待悬浮窗");
        // The application context is always used here, so FLAG_ACTIVITY_NEW_TASK is added
        // unconditionally, unlike the activity-first fallback in onRoomEvent.
        Context context = RemoteAssistanceManager.getInstance().appContext;
        Intent intent = new Intent(context, CallFloatingActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 关闭呼叫等待悬浮窗
     */
    @Override
    public void onClose() {
        RemoteAssistanceManager.getInstance().dispatchContainerType(10004);
    }

    /**
     * 添加批注
     */
    @Override
    public void addComment(CommentModule commentModule, String buType) {
        // The ANCHOR role gets a CommentContentForPoiView and every other role a
        // CommentContentForBDView, each shown in a bottom sheet over the current activity.
        if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
            Activity activity = getCurrentActivity();
            // Without a live activity no dialog can be shown, so the comment is dropped without
            // any log.
            if (activity == null) {
                return;
            }
            CommentContentForPoiView commentContent = new CommentContentForPoiView(activity,
                    Paladin.trace(R.layout.view_comment_poi), commentModule, buType);

            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            dialog.setContentView(commentContent);
            dialog.show();

            // The close callback is attached after show(); it only dismisses this dialog, which is
            // held final so the anonymous class can capture it.
            commentContent.setCloseCallback(new CommentContentForPoiView.CloseCallback() {
                @Override
                public void onClose() {
                    dialog.dismiss();
                }
            });
        } else {
            Activity activity = getCurrentActivity();
            if (activity == null) {
                return;
            }
            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            CommentContentForBDView commentContent = new CommentContentForBDView(activity,
                    Paladin.trace(R.layout.view_comment_bd), commentModule, buType);
            dialog.setContentView(commentContent);
            dialog.show();

            commentContent.setCloseCallback(new CommentContentForBDView.CloseCallback() {
                @Override
                public void close() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 展示来电提示页面
     */
    @Override
    public void reportStatus(String img, String poiName, String content) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "打开来电提示页面");
        // Same fallback as onRoomEvent: use the current activity if there is one, else the
        // application context plus FLAG_ACTIVITY_NEW_TASK.
        Context context = RemoteAssistanceManager.getInstance().service.getCurrentActivity();
        boolean noActivity = context == null;
        if (noActivity) {
            context = RemoteAssistanceManager.getInstance().appContext;
        }
        Intent intent = new Intent(context, IncommingCallActivity.class);
        intent.putExtra("poiImage", img);
        intent.putExtra("poiName", poiName);
        intent.putExtra("poiDesc", content);
        // REORDER_TO_FRONT brings an existing IncommingCallActivity in the task to the front
        // instead of stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (noActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // 尝试将app推到前台
        AppUtil2.bringAppToFront(context);
    }

    /**
     * 关闭来电提示页面
     */
    @Override
    public void onReady() {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "关闭来电提示页面");
        RemoteAssistanceManager.getInstance().dispatchContainerType(10002);
    }

    /**
     * 关闭来电提示悬浮窗
     */
    @Override
    public void onFinish() {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "关闭来电提示悬浮窗");
        RemoteAssistanceManager.getInstance().dispatchContainerType(10004);
    }

    /**
     * 展示协助过程中悬浮窗
     */
    @Override
    public void refreshComments() {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "展示协助过程中悬浮窗");
        RemoteAssistanceManager.getInstance().dispatchContainerType(10010);
    }

    /**
     * 关闭协助过程中悬浮窗
     */
    @Override
    public void clearComments() {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "关闭协助过程中悬浮窗");
        RemoteAssistanceManager.getInstance().dispatchContainerType(10011);
    }

    /**
     * 关闭协助过程中挂断面板
     */
    @Override
    public void submitComments() {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "关闭协助过程中挂断面板");
        RemoteAssistanceManager.getInstance().dispatchContainerType(100013);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle inState) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "--- onActivityCreated: " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "--- onActivityStarted: " + activity);

        // Only mainActivity is updated on start; currentActivity changes in onActivityResumed.
        if(MAIN_ACTIVITY_NAME.equalsIgnoreCase(activity.getClass().getName())) {
            RemoteAssistanceLogger.logInfo(LOG_TAG, "保存当前main activity：" + activity);
            mainActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Activities implementing KeyboardIgnorable are neither recorded as current nor trigger
        // any session handling, but the background timer is still stopped for them.
        boolean ignore = activity instanceof KeyboardIgnorable;
        RemoteAssistanceLogger.logInfo(LOG_TAG, "--- onActivityResumed: " + activity +
                "，是否不记录：" + ignore);
        // Any resume means the app is visible again, so a pending 20-minute hang-up is cancelled
        // before anything else.
        stopBackgroundTimer();
        if (ignore) {
            return;
        }
        currentActivity = new WeakReference<>(activity);
        RemoteAssistService taskService = RemoteAssistanceManager.getInstance().taskService;
        if (taskService == null) {
            return;
        }
        // Called on every recorded resume while a service exists; it pairs with pauseSession in
        // onActivityStopped.
        taskService.stopSession();
        // When a last signal exists, its roomId and buType are packed into a LabelCount (label =
        // roomId, count = buType) and used to query push records; the reply arrives later through
        // the callback.
        if (taskService.getLastSignal() != null) {
            LabelCount labelCount = new LabelCount();
            labelCount.label = taskService.getLastSignal().buInfo.roomId;
            labelCount.count = taskService.getLastSignal().buType;
            RemoteAssistanceNetwork.getPushRecordInfo(labelCount, new RemoteAssistanceNetwork.NetworkCallback<PushRecordInfo>() {
                @Override
                public void onSuccess(PushRecordInfo info) {
                    onPushRecord(info);
                }

                @Override
                public void onFailure() {
                    RemoteAssistanceLogger.logError(LOG_TAG, "----- 查询push记录信息失败");
                }
                private void onPushRecord(PushRecordInfo info) {
                    // The state is checked when the reply arrives, so no CALL is built if the
                    // service is already in CALL_RING by then.
                    if (taskService.getState() == State.CALL_RING) {
                        return;
                    }
                    // A CALL signal is built from the record's anchorId and viewerId and the room
                    // id taken from labelCount.label, then passed to onMotion tagged
                    // BACKGROUND_CALL.
                    SignalMessage signal = taskService.buildSignal(Command.CALL, info.anchorId, info.viewerId, labelCount.label);
                    taskService.onMotion(signal, MotionCode.BACKGROUND_CALL);
                }
            });
            // Runs right after the request is issued, without waiting for onPushRecord, so the
            // retry and the push-record reply can happen in either order.
            taskService.retrySignal(null);
        }

        // Only while connected: a TouchMessage carries the container type looked up from the
        // activity's simple class name through dispatchSignalRetry, and for the ANCHOR role this
        // window is also kept awake.
        if (State.CONNECTED == taskService.getState()) {
            try {
                TouchMessage touchMessage = new TouchMessage();
                touchMessage.containerType = RemoteAssistanceManager.getInstance().obtainContainerType(activity.getClass().getSimpleName());
                RemoteAssistanceManager.getInstance().dispatchSignalRetry(touchMessage);
                if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch (Exception e) {
                // An exception from the lookup, the dispatch or the window access is printed and
                // not rethrown out of the lifecycle callback.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "--- onActivityPaused: " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean isForeground = AppUtil2.isAppForeground(activity.getApplicationContext());
        RemoteAssistanceLogger.logInfo(LOG_TAG, "--- onActivityStopped: " + activity + ", isForeground=" + isForeground);
        // app仍在前台时不做处理
        if (isForeground) {
            return;
        }
        RemoteAssistService taskService = RemoteAssistanceManager.getInstance().taskService;
        if (taskService == null) {
            return;
        }
        // The timer is armed only for a connected session, but pauseSession runs in every state
        // once the app is reported as not foreground.
        if (taskService.getState() == State.CONNECTED) {
            startBackgroundTimer();
        }
        taskService.pauseSession();
    }

    /**
     * activity 销毁
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "--- onActivityDestroyed: " + activity);
    }

    private void startBackgroundTimer() {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "进入后台计时");
        // Cancelling the earlier Timer first keeps a single countdown; a cancelled Timer discards
        // its pending task, so that task never fires.
        if (backgroundTimer != null) {
            backgroundTimer.cancel();
        }
        // A fresh Timer is needed because a cancelled one cannot schedule again; each new Timer
        // starts its own non-daemon thread.
        backgroundTimer = new Timer("backgroundTimer");
        // The delay is 20 * 60 * 1000 = 1,200,000 ms, which is 20 minutes, after which
        // BackgroundTimerTask runs once.
        backgroundTimer.schedule(new BackgroundTimerTask(this), 20 * 60 * 1000L);
    }


    private void stopBackgroundTimer() {
        if (backgroundTimer != null) {
            RemoteAssistanceLogger.logInfo(LOG_TAG, "停止后台计时");
            backgroundTimer.cancel();
            // Clearing the field turns later calls, made on every resume, into no-ops until
            // startBackgroundTimer arms a new countdown.
            backgroundTimer = null;
        }
    }
}
