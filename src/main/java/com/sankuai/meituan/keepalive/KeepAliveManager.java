/*
 * Process-wide singleton that sets up the keep-alive machinery. getInstance builds it lazily, and
 * its constructor starts a polling HandlerThread. init4 stores the caller's settings, logger,
 * locator and IM configuration. It then registers a screen broadcast receiver when the strategy
 * flag is on, installs activity lifecycle tracking, hooks IM authentication and data-message
 * listeners, and starts shark push when configured. post hands work to that thread.
 * updateScreenReceiver and onDestroy treat a non-null screenReceiver as meaning the receiver is
 * registered.
 */
package com.sankuai.meituan.keepalive;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.keepalive.sharkPush.SharkPushManager;
import com.sankuai.meituan.keepalive.sniffer.SnifferUtil;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.keepalive.wrapper.ImConfig;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveLocator;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveLogger;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveSettings;
import com.sankuai.meituan.keepalive.wrapper.SharkPushConfig;
import com.sankuai.xm.IMData;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;
import com.sankuai.xm.login.ConnectionClient;
import com.sankuai.xm.login.beans.AuthResult;
import com.sankuai.xm.login.manager.IConnectionListener;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.util.ArrayList;
import java.util.List;

public class KeepAliveManager {
    static {
        Paladin.record(-1042979777692183979L);
    }

    public static final String TAG = "KeepAliveManager";
    public KeepAliveSettings config; // 保活配置
    public KeepAliveLogger logger;
    public KeepAliveLocator processor;
    public ImConfig imConfig;
    /**
     * Written on the polling thread once its looper is prepared and read by callers of post on
     * other threads, hence volatile; it stays null until that thread has started.
     */
    public volatile Handler pollingHandler;
    public Context appContext = null;
    /**
     * Records whether the screen strategy is wanted; updateScreenReceiver sets it even before
     * init4 has run, though it registers nothing then.
     */
    public boolean screenOn = false;
    public KeepAliveActivity.ScreenBroadcastReceiver screenReceiver;
    public int processType;
    /**
     * Becomes true at the end of init4, including when config or logger were null.
     */
    public boolean initialized = false;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object;
     * onDestroy resets it, so a later getInstance builds a new manager and a new polling thread.
     */
    public static volatile KeepAliveManager instance = null;


    public KeepAliveManager() {

        // The thread object is not kept. The handler is created inside onLooperPrepared on the new
        // thread, so the constructor returns before pollingHandler exists.
        new HandlerThread("polling") {
            @Override
            protected void onLooperPrepared() {
                super.onLooperPrepared();
                pollingHandler = new Handler(getLooper());

            }
        }.start();

    }

    public static KeepAliveManager getInstance() {
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    instance = new KeepAliveManager();
                }
            }
        }
        return instance;
    }


    /**
     * A null context only logs an error and leaves the manager uninitialized. Without imConfig no
     * IM wiring is done, and without sharkPushConfig no push is set up. A null config or logger
     * still marks the manager initialized and is only reported as an init-failure event.
     */
    public final void init4(Context context, int proType, @NonNull KeepAliveSettings config, @NonNull KeepAliveLogger logger, KeepAliveLocator processor, @Nullable ImConfig imConfig, @Nullable SharkPushConfig sharkPushConfig) {
        if (context == null) {
            KeepAliveUtils.logError(new Exception("context is null"));
            return;
        }
        // Only the application context is kept, so receivers and IM do not hold on to a
        // short-lived activity.
        appContext = context.getApplicationContext();
        SnifferUtil.init(appContext);
        this.config = config;
        this.logger = logger;
        this.processor = processor;
        this.imConfig = imConfig;
        this.processType = proType;
        if (this.logger != null) {
            this.logger.logInfo(TAG, "KeepAliveManager init");
        }

        // 保活策略预埋
        screenOn = KeepAliveUtils.isStrategyEnabled();
        if (screenOn) {
            screenReceiver = KeepAliveActivity.registerScreenBroadcastReceiver(appContext);
        }

        ActivityTracker.addExcludedActivityName(KeepAliveActivity.class.getName());
        // The cast requires the application context to be an Application; any other type throws
        // ClassCastException here.
        ActivityTracker.registerLifecycleCallbacks((Application) context.getApplicationContext());

        // IM 登录态变更监听
        if (imConfig != null) {

            // IMData is initialized with the channel and environment before any listener is
            // registered and before connectIM can be used.
            IMData.getInstance().init(appContext, imConfig.getChannelId(), imConfig.getEnvType());

            // 监听 IM 登陆状态
            ConnectionClient.getInstance().registerConnectListener(new IConnectionListener() {
                @Override
                public void onAuth(AuthResult authResult) {
                    // A result code of 0 counts as success; any other code is logged with the
                    // result's business info.
                    if (authResult.getResultCode() == 0) {
                        SnifferUtil.logKeepAliveEvent("module_init", "type_im_auth_success");
                        KeepAliveUtils.logInfo("IM login SUCCESS");
                    } else {
                        SnifferUtil.logSmellDetail("keepalive","module_init","type_im_auth_failed",authResult.getBusinessInfo());
                        KeepAliveUtils.logInfo("IM login fail .ResultCode:" + authResult.getResultCode());
                    }
                }

                @Override
                public void onLogoff(boolean isConflict) {

                }

                @Override
                public void onData(int msgType, byte[] content) {

                }

                @Override
                public void onStatusChanged(int connectionState) {

                }

                @Override
                public void onKickedOut(long uid, int terminal) {

                }
            });

            // 第三方 IM 注册回调
            IConnectionListener connectionListener = imConfig.getConnectionListener();
            // The caller's own listener is registered next to the internal one, so both receive
            // connection callbacks.
            if (connectionListener != null) {
                ConnectionClient.getInstance().registerConnectListener(connectionListener);
            }

            // im透传
            final DataMessageProcessor.IDataMessageListener dataMessageListener = imConfig.getDataMessageListener();
            if (dataMessageListener != null) {
                // The wrapper passes send results through unchanged but filters received messages
                // before the caller sees them.
                IMData.getInstance().registerDataMessageListener(new DataMessageProcessor.IDataMessageListener() {
                    @Override
                    public void onSendMessageRes(int errorCode, DataMessage dataMessage) {
                        dataMessageListener.onSendMessageRes(errorCode, dataMessage);
                    }

                    @Override
                    public void onReceiveMessage(List<DataMessage> list, boolean hasMoreMsg) {

                        if (list != null && list.size() > 0) {
                            // A copy is made so removals never alter the list owned by the IM
                            // library.
                            List<DataMessage> messageList = new ArrayList<>(list);


                            // Iterating from the end keeps indexes of unvisited items stable after
                            // a removal: for [a, b, c] where only b is recognised, i=2 keeps c,
                            // i=1 removes b, i=0 keeps a, giving [a, c].
                            int size = messageList.size() - 1;
                            for (int i = size; i >= 0; i--) {
                                DataMessage dataMessage = messageList.get(i);
                                if (dataMessage == null) {
                                    continue;
                                }
                                String text = KeepAliveUtils.decodeUtf8(dataMessage.getData());

                                // Messages whose decoded text checkImPushReceived accepts are
                                // withheld from the caller; null entries are skipped and stay in
                                // the list.
                                if (KeepAliveUtils.checkImPushReceived(appContext, text)) {
                                    messageList.remove(i);
                                }
                            }

                            dataMessageListener.onReceiveMessage(messageList, hasMoreMsg);
                        } else {
                            // A null or empty batch is forwarded as it arrived.
                            dataMessageListener.onReceiveMessage(list, hasMoreMsg);
                        }
                    }
                });
            }
        }
        // SharkPush透传消息
        if (sharkPushConfig != null) {
            SharkPushManager pushManager = SharkPushManager.getInstance();
            // The push manager is initialized with type, tag and retry options before the topics
            // are registered.
            pushManager.init(appContext, sharkPushConfig.getPushType(), sharkPushConfig.getTag(),
                    sharkPushConfig.isAutoRegister(), sharkPushConfig.isRetryEnabled());
            pushManager.registerPush(appContext, sharkPushConfig.getTopics(), sharkPushConfig.getPushCallback());
        }


        initialized = true;

        if (config != null && logger != null) {
            logger.onInitSuccess();
            SnifferUtil.logKeepAliveEvent("module_init", "type_init_sdk_success");
        } else {
            SnifferUtil.logNormal("keepalive","module_init","type_init_sdk_failed");
        }
        // Any exception from scheduling the report is caught and logged as an event, so reporting
        // never makes init4 throw.
        try {
            reportInitSdk();
        } catch (Exception e) {
            SnifferUtil.logNormal("keepalive","module_init","get_app_time");
        }

    }

    private void reportInitSdk() {
        ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the scheduler's IO thread, so reading the polling duration does not
                // block the thread that called init4.
                KeepAliveUtils.logAction("action_init_SDK", new String[]{SettingGuideStore.getPollingDuration()});
            }
        });

    }




    private Context getAppContext() {
        return appContext;
    }

    /**
     * The flag is always recorded. Before init4 completes nothing else happens, and when the
     * receiver's presence already matches the flag the call is a no-op. Disabling finishes
     * KeepAliveActivity before unregistering and clearing the receiver.
     */
    private void updateScreenReceiver(Context context, boolean isTrue) {
        this.screenOn = isTrue;
        if (!initialized) {
            return;
        }
        if (isTrue && screenReceiver != null) {
            return;
        }
        if (!isTrue && screenReceiver == null) {
            return;
        }
        // 注册或注销广播
        if (isTrue) {
            screenReceiver = KeepAliveActivity.registerScreenBroadcastReceiver(appContext);
        } else {
            KeepAliveActivity.startFinish(context);
            KeepAliveActivity.safeUnRegisterBroadcastReceiver(appContext, screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * Dereferences logger, so it needs init4 to have stored a non-null one. Clearing instance
     * makes the next getInstance start over.
     */
    private void onDestroy() {
        logger.logInfo(TAG, "KeepAliveManager onDestroy");
        if (screenReceiver != null) {
            // 注销广播
            KeepAliveActivity.safeUnRegisterBroadcastReceiver(appContext, screenReceiver);
            screenReceiver = null;
        }
        instance = null;

    }


    private KeepAliveSettings getConfig() {
        return config;
    }

    @Nullable
    private KeepAliveLogger getLogger() {
        return logger;
    }

    private KeepAliveLocator getProcessor() {
        return processor;
    }

    private int getProcessType() {
        return processType;
    }

    @Nullable
    private ImConfig getImConfig() {
        return imConfig;
    }


    /**
     * If the polling looper is not ready yet, the runnable is dropped. When keep-alive is enabled
     * an error is logged; otherwise a RuntimeException is thrown to the caller.
     */
    public final void post(Runnable runnable) {
        if (pollingHandler != null) {
            pollingHandler.post(runnable);
        } else {
            if (KeepAliveUtils.isKeepAliveEnabled()) {
                Exception e = new RuntimeException("PollingHandler is null");
                KeepAliveUtils.logError(TAG, e);
            } else {
                throw new RuntimeException("PollingHandler is null");
            }
        }
    }

    /**
     * This and the IM helpers below go straight to IMData, which init4 only initializes when an
     * ImConfig was given.
     */
    private void connectIM(String uuid, String token) {
        IMData.getInstance().connect(uuid, token);
    }


    private void disconnectIM() {
        IMData.getInstance().disconnect();
    }

    private void sendMessage(DataMessage message) {
        IMData.getInstance().sendDataMessage(message);
    }

    private void sendAck(DataMessage message) {
        IMData.getInstance().sendDataMessageAck(message);
    }

}
