/*
 * Opens chat sessions of several kinds. Each public open method first fetches chat info through
 * IMChatInfoApi. Its success callback then builds a SessionId and calls openSession with a numeric
 * type. doOpenSession turns that into SessionParams and a ChatSessionProvider, then lets an
 * adapter interceptor or IMKit start the session. A user session may first need a condition
 * request, handled by ImConditionCallback. The type-1025 group path first copies up to 100 earlier
 * messages into local storage, guarded by a per-group flag in SpManager. That chain runs through
 * ThreeGroupChatCallback, ThreeHistoryCallback, InsertMessageCallback and
 * ThreeGroupSessionCallback.
 */
package com.sankuai.wme.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder.AlertDialogBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.alert_manager.AlertDialogWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.IWaiMAIChatInterceptor;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.chat.bean.info.IMAnonymousChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMBDChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMBDGroupChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMFansGroupChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMFoodSafetyChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMThreeChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.horn.ChatHornConfig;
import com.sankuai.wme.im.manager.ChatExtensionMonitor;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.request.IMConditionRequestBuilder;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.ui.IMKit;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionOpenUtil {

    /**
     * Result codes compared against openSession's return value. doOpenSession reports 0 to
     * monitoring as success and treats -1 as a connection failure that triggers a reconnect.
     */
    public static final int SESSION_OK = 0;
    public static final int SESSION_ERROR = -1;

    public static final String LOG_TAG = "IMOpenSessionUtil";

    /**
     * Completion callback for the history sync that runs before a type-1025 group session opens.
     * Callers may pass null, and every use checks for it.
     */
    interface SessionOpenCallback {

        void onSuccess();

        void onFailure();
    }

    /**
     * Width ratio passed to SessionParams.setDialogMode when an open is requested with dialog set
     * to true.
     */
    public static final float DIALOG_WIDTH_RATIO = 0.85f;
    public static final int MAX_RETRY_COUNT = 10;

    /**
     * Entry point for every open method in this class and for ThreeGroupSessionCallback. Returns
     * SESSION_OK when an interceptor claims the session; otherwise returns the code from
     * IMKit.startSession.
     */
    public static int openSession(Context context, int type, SessionId sessionId,
                                  @Nullable IMBaseChatInfo chatInfo, @Nullable Bundle extraBundle,
                                  boolean dialog) {
        return doOpenSession(context, type, sessionId, chatInfo, extraBundle, dialog);
    }

    private static int doOpenSession(Context context, int type, SessionId sessionId,
                                     @Nullable IMBaseChatInfo chatInfo, @Nullable Bundle extraBundle,
                                     boolean dialog) {
        SessionParams sessionParams = new SessionParams();
        // Outside portrait the orientation is set to unspecified; in portrait SessionParams keeps
        // whatever orientation it defaults to.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            sessionParams.setActivityScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // Caller extras are copied first, so a "chat_info" key in extraBundle is overwritten by
        // chatInfo below.
        if (extraBundle != null) {
            sessionParams.getExtraParamBundle().putAll(extraBundle);
        }
        if (chatInfo != null) {
            // putSerializable requires IMBaseChatInfo to be Serializable, so every chat info
            // subclass passed here travels inside the extra bundle.
            sessionParams.getExtraParamBundle().putSerializable("chat_info", chatInfo);
            if (chatInfo.emotions != null) {
                // 传递表情包参数
                sessionParams.setEmotionPackageIds(chatInfo.emotions);
            }
        }
        // 放开群聊的消息撤回
        if (type == 1036) {
            sessionParams.setEnableMsgAdminCancel(true);
        }
        if (dialog) {
            sessionParams.setDialogMode(true, DIALOG_WIDTH_RATIO);
        }

        // Runs on every open, before the provider is created and before the interceptor or IMKit
        // sees the parameters.
        ImConfig.resetDefaults();
        SessionProvider provider = createSessionProvider(type);

        // 拦截器处理成功时视为会话打开成功
        IWaiMAIChatInterceptor chatInterceptor =
                AdapterManager.getInstance().getAdapter(IWaiMAIChatInterceptor.class);
        int result;
        // A non-null adapter that returns true takes over completely. IMKit.startSession is
        // skipped, and both monitoring and the caller see SESSION_OK.
        if (chatInterceptor != null &&
                chatInterceptor.intercept(context, sessionId, provider, sessionParams)) {
            result = SESSION_OK;
        } else {
            // The instance is fetched and its return value discarded before IMKit starts the
            // session.
            IMManager.getInstance();
            result = IMKit.getInstance().startSession(context, sessionId, provider, sessionParams);
        }
        // Monitoring receives 0 for success and 1 for any other code, tagged with the type as a
        // string, for example "1036".
        ImMonitor.reportResult("im_open_session", result == 0 ? 0 : 1,
                String.valueOf(type), "", "");
        // Only in dialog mode with a Flutter host activity is the window switched to draw behind
        // the system bars with a light status bar. This happens after the session start. A null
        // current activity fails the instanceof test, so nothing changes.
        Activity tActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (dialog && (tActivity instanceof FlutterFragmentActivity)) {
            Window window = tActivity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // Recovery runs after monitoring and before the result is returned, whichever caller
        // opened the session.
        resetSessionOnError(result);
        return result;
    }

    /**
     * Every type gets the same provider class; the type only decides which fragment that provider
     * creates.
     */
    private static SessionProvider createSessionProvider(int type) {
        return new ChatSessionProvider(type);
    }

    private static void resetSessionOnError(int result) {
        /**
         * 连接失败时重新链接
         */
        if (result == -1) {
            // Only -1 (SESSION_ERROR) reconfigures the modules and reconnects; other non-zero
            // codes are just returned.
            IMManager.getInstance().configureModules();
            IMManager.getInstance().connect2();
        }
    }

    /**
     * 拉取三方群创建前1小时内最多100条消息并插入本地，已同步过则直接回调成功。
     */
    static void fetchThreeGroupHistory(long groupId, @NonNull IMThreeChatInfo threeChatInfo,
                                       SessionOpenCallback callback) {
        // The key is the group id followed by "_1025", so group 42 gives "42_1025".
        // insertSyncMessages builds the same key for InsertMessageCallback, which sets it after a
        // successful insert.
        String syncFlagKey = groupId + "_1025";
        boolean isSynced = SpManager.getInstance().getBoolean(syncFlagKey, false);
        if (isSynced) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // History is read from the one-to-one session between poiPubId and userXmId with type
        // 1001, the same SessionId form openUserSession uses, not from the group session.
        SessionId sessionId =
                SessionId.obtain(threeChatInfo.poiPubId, threeChatInfo.userXmId, 3,
                        (short) 0, (short) 1001);
        // The window runs from 1000*60*60 = 3,600,000 before groupCtime up to groupCtime. For
        // example, a groupCtime of 10,000,000 queries 6,400,000 to 10,000,000.
        long startTime = threeChatInfo.groupCtime - 1000 * 60 * 60;
        long endTime = threeChatInfo.groupCtime;
        // At most 100 messages are requested. ThreeHistoryCallback passes the result to
        // insertSyncMessages, or reports the failure to the callback.
        IMManager.getInstance().getIMClient().getMessagesByTimeRange(sessionId, startTime, endTime, 100,
                (short) 0, new ThreeHistoryCallback(groupId, callback));
    }

    static void insertSyncMessages(long groupId, List<IMMessage> messages, SessionOpenCallback callback) {

        final String syncFlagKey = groupId + "_1025";
        // A null or empty result still counts as a finished sync and opens the session. The flag
        // is not set, so the next open queries the history again.
        if (messages == null || messages.size() <= 0) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Every fetched message is re-addressed to the group before sorting, so the prompt added
        // below matches them.
        for (IMMessage message : messages) {
            decorateMessage(message, groupId);
        }

        IMUtils2.sortMessages(messages, false);
        // After sorting, the last element is the time anchor for the prompt message.
        IMMessage lastMsg = messages.get(messages.size() - 1);
        IMMessage promptMessage = IMKitMessageUtils.createEventMessage(
                AppEnv.getAppContext().getString(R.string.im_sync_messages_last_message));
        decorateMessage(promptMessage, groupId);
        // The prompt's server time is the last message's plus 10, so 5000 becomes 5010, and its
        // client time is set to the same value. Its timestamp is therefore above that of every
        // sorted message.
        promptMessage.setSts(lastMsg.getSts() + 10);
        promptMessage.setCts(promptMessage.getSts());
        // This replaces the uuid that decorateMessage produced for the prompt with the group id
        // followed by the device session id.
        promptMessage.setMsgUuid(groupId + DeviceInfo2.getSessionId());
        messages.add(promptMessage);

        // InsertMessageCallback marks the group as synced and resumes the open chain through
        // callback.
        IMUIManager.getInstance().insertLocalMessage(messages, false, new InsertMessageCallback(syncFlagKey,
                callback));
    }

    /**
     * Re-targets a history message to the group. It sets the group id as target and chat id,
     * channel 1025 and category 2, and zeroes the peer ids and message id.
     */
    private static void decorateMessage(IMMessage message, long groupId) {
        message.setToUid(groupId);
        message.setChatId(groupId);
        message.setPeerAppId((short) 0);
        message.setToAppId((short) 0);
        message.setPeerUid(0);
        message.setChannel((short) 1025);
        message.setCategory(2);
        message.setMsgId(0);
        // Appending the group id changes the uuid, so "abc" in group 42 becomes "abc42".
        message.setMsgUuid(message.getMsgUuid() + groupId);
        String ext = message.getExtension();
        // Messages without an extension are left unchanged; otherwise a role map built from the
        // parsed extension is appended.
        if (!TextUtils.isEmpty(ext)) {
            Map<String, Object> map = new HashMap<>();
            // With the config flag on, a parse error is caught and fixed fallback names are used,
            // and each attempt is reported (1 parsed, 0 failed). With it off, there is no catch
            // and no report.
            if (ChatHornConfig.getBcdExtensionError()) {
                try {
                    Extension extension = new Gson().fromJson(ext, Extension.class);
                    if (extension != null) {
                        // 收到消息
                        if (message.getDirection() == 2) {
                            map.put("im_role", 2);
                            map.put("role_name", extension.c_name);
                        } else if (message.getDirection() == 1) {// 发送的消息
                            map.put("im_role", 3);
                            map.put("role_name", extension.poi_nickname);
                        }
                        ChatExtensionMonitor.reportExtensionResult(1);
                    }
                } catch (Exception e) {
                    // 收到消息
                    if (message.getDirection() == 2) {
                        map.put("im_role", 2);
                        map.put("role_name", "平台顾客");
                    } else if (message.getDirection() == 1) {// 发送的消息
                        map.put("im_role", 3);
                        map.put("role_name", "平台商家");
                    }
                    ChatExtensionMonitor.reportExtensionResult(0);
                }
            } else {
                Extension extension = new Gson().fromJson(ext, Extension.class);
                if (extension != null) {
                    // 收到消息
                    if (message.getDirection() == 2) {
                        map.put("im_role", 2);
                        map.put("role_name", extension.c_name);
                    } else if (message.getDirection() == 1) {// 发送的消息
                        map.put("im_role", 3);
                        map.put("role_name", extension.poi_nickname);
                    }
                }
            }

            // The map is appended even when it stayed empty, for example when the parsed extension
            // was null or the direction matched neither case.
            message.appendExtension(map);
        }
    }

    /**
     * wmUserId不为0且缺少poiPubId或userXmId时，先请求会话条件再打开会话。
     */
    public static void openSessionByCondition(Context context, long wmUserId, long poiPubId, long userXmId,
                                              @Nullable Bundle bundle, boolean dialogMode) {
        // For example, wmUserId 7 with poiPubId 0 requests the condition first. A wmUserId of 0
        // always goes straight to openUserSession, even when the ids are 0.
        if (wmUserId != 0 && (poiPubId == 0 || userXmId == 0)) {
            fetchConditionAndOpen(context, wmUserId, poiPubId, userXmId, bundle, dialogMode);
            return;
        }
        openUserSession(context, wmUserId, poiPubId, userXmId, bundle, dialogMode, null);
    }

    private static void fetchConditionAndOpen(Context context, long wmUserId, long poiPubId, long userXmId,
                                              @Nullable Bundle bundle, boolean dialogMode) {
        // Request parameters: the device session id as uuid when it is non-empty, wmUserId, and
        // the bundle's orderId as orderViewId.
        HashMap<String, String> map = new HashMap<>();
        String uuid = DeviceInfo2.getSessionId();
        if (!TextUtils.isEmpty(uuid)) {
            map.put("uuid", uuid);
        }
        map.put("wmUserId", String.valueOf(wmUserId));
        map.put("orderViewId", String.valueOf(bundle == null ? null : bundle.getString("orderId")));
        // Loading is shown before the request. ImConditionCallback hides it on error or on a
        // rejected condition.
        IMUtils2.showLoading(context);
        ImConditionCallback callback = new ImConditionCallback(context, bundle, wmUserId);
        WMNetwork.a(WMNetwork.a(IMConditionRequestBuilder.class).request(map), callback,
                ObjectIdentity.identityOf(context));
    }

    public static void openUserSession(Context context, long wmUserId, long poiPubId, long userXmId,
                                       Bundle bundle, boolean dialogMode, Map extension) {
        // Starts the open-time meter before the chat info request is sent.
        MonitorManager2.getInstance().startMeter("im_open_wm_time", "start");
        // The value is 1 when the bundle's imSource equals "1" ignoring case, otherwise 0, and it
        // is sent with the chat info request.
        long fromImSource = hasImSourceFlag(bundle) ? 1 : 0;
        // The callbacks re-read ChatHornConfig.getListLoading rather than this local value before
        // hiding the loading.
        boolean listLoading = ChatHornConfig.getListLoading();
        if (listLoading) {
            GlobalLoadingHelper.showLoading("数据加载中…");
        }
        IMChatInfoApi.getUserChatInfo2(poiPubId, wmUserId, userXmId, fromImSource, new IMChatInfoApi.SuccessCallback<IMUserChatInfo>() {
                    @Override
                    public void onSuccess(IMUserChatInfo userChatInfo) {
                        if (ChatHornConfig.getListLoading()) {
                            GlobalLoadingHelper.hideLoading();
                        }
                        // The disabled dialog appears only when the switch is 0 and the open came
                        // with imSource "1". Other sources open the session whatever the switch
                        // is.
                        if (userChatInfo.imSwitch == 0 && hasImSourceFlag(bundle)) {
                            showImDisabledDialog(context);
                            return;
                        }

                        // A one-to-one SessionId between poiPubId and userXmId with type 1001,
                        // which ChatSessionProvider maps to its default user fragment.
                        SessionId sessionId =
                                SessionId.obtain(poiPubId, userXmId, 3,
                                        (short) 0, (short) 1001);
                        if (openSession(context, 1001,
                                sessionId, userChatInfo, bundle, dialogMode) == SESSION_OK) {
                            AppLogger.logInfo(LOG_TAG, "openUserSession success");
                        } else {
                            AppLogger.logError(LOG_TAG, "openUserSession fail");
                        }
                    }
                },
                new IMChatInfoApi.FailureCallback<IMUserChatInfo>() {
                    @Override
                    public void onFailure() {
                        if (ChatHornConfig.getListLoading()) {
                            GlobalLoadingHelper.hideLoading();
                        }
                    }
                });


    }

    /**
     * A null bundle or a missing key gives false; "1" in any case form is the only value that
     * gives true.
     */
    private static boolean hasImSourceFlag(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        String imSource = bundle.getString("imSource");
        return imSource != null && imSource.equalsIgnoreCase("1");
    }

    public static void showImDisabledDialog(Context context) {
        // The tracked current activity, not the context argument, is themed and used for the
        // dialog and for navigation.
        Context dialogContext = new ContextThemeWrapper(
                ActivityStackTracker.getCurrentActivityIfIncluded(), R.style.Theme_RooDesign);
        AlertDialogBuilder builder = new AlertDialogBuilder(dialogContext);
        builder.setMessage("您已关闭在线联系功能，如需与顾客对话，请开启在线联系");
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button routes to a settings page through the router, launched from
                // the activity that is current at click time.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=im_setting&flap_entry=IMConfigPage&moduleName=waimai_e_flutter_im")
                        .navigate(ActivityStackTracker.getCurrentActivityIfIncluded());
            }
        });
        // The listener is empty, so Cancel only closes the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialogWrapper.create(ActivityStackTracker.getCurrentActivityIfIncluded(), builder.create())
                .show(1200);
    }

    /**
     * 打开三方群会话，打开前先同步历史消息。
     *
     * @param groupId     群id
     * @param bundle      参数
     */
    public static void openGroupSession(Context context, long groupId, @Nullable Bundle bundle,
                                        boolean dialogMode) {

        // The loading state captured here goes to ThreeGroupChatCallback, so the later callbacks
        // hide the loading only if it was shown.
        boolean listLoading = ChatHornConfig.getListLoading();
        if (listLoading) {
            GlobalLoadingHelper.showLoading("数据加载中…");
        }
        MonitorManager2.getInstance().startMeter("im_open_group_time", "start");
        // Only a success callback is registered. The open continues in ThreeGroupChatCallback,
        // which syncs history before opening.
        IMChatInfoApi.getThreeChatInfo2(groupId, new ThreeGroupChatCallback(
                groupId, listLoading, context, bundle, dialogMode));
    }

    public static void openAnonymousSession(Context context, long anonChatId, @Nullable Bundle bundle,
                                            boolean dialogMode) {
        MonitorManager2.getInstance().startMeter("im_open_comment_time", "start");
        IMChatInfoApi.getAnonymousChatInfo2(anonChatId,
                new IMChatInfoApi.SuccessCallback<IMAnonymousChatInfo>() {
                    @Override
                    public void onSuccess(IMAnonymousChatInfo response) {
                        // The chat id is the first id and the second id is 0, with 2, 4 and
                        // channel 1025. The session still opens as type 1026, which selects the
                        // anonymous fragment.
                        SessionId sessionId =
                                SessionId.obtain(anonChatId, 0, 2,
                                        (short) 4, (short) 1025);
                        if (openSession(context,
                                1026,
                                sessionId, response, bundle, dialogMode) == SESSION_OK) {
                            AppLogger.logInfo(LOG_TAG, "openAnonymousSession success");
                        } else {
                            AppLogger.logError(LOG_TAG, "openAnonymousSession fail");
                        }
                    }
                });
    }
    public static void openFansGroupSession(Context context, long anonChatId, @Nullable Bundle bundle,
            boolean dialogMode) {
        MonitorManager2.getInstance().startMeter("im_open_fans_group_time", "start");
        IMChatInfoApi.getFansGroupChatInfo2(anonChatId,
                new IMChatInfoApi.SuccessCallback<IMFansGroupChatInfo>() {
                    @Override
                    public void onSuccess(IMFansGroupChatInfo response) {
                        // Same SessionId shape as the anonymous case but with channel 1036. Type
                        // 1036 is also the one doOpenSession enables admin recall for.
                        SessionId sessionId =
                                SessionId.obtain(anonChatId, 0, 2,
                                        (short) 4, (short) 1036);
                        if (openSession(context,
                                1036,
                                sessionId, response, bundle, dialogMode) == SESSION_OK) {
                            AppLogger.logInfo(LOG_TAG, "openFansGroupSession success");
                        } else {
                            AppLogger.logError(LOG_TAG, "openFansGroupSession fail");
                        }
                    }
                });
    }

    public static void openBdSession(Context context, long poiPubId, long userXmId,
                                     @Nullable Bundle bundle, boolean dialogMode) {
        MonitorManager2.getInstance().startMeter("im_open_bd_time", "start");
        // Only userXmId goes to the chat info request; poiPubId is used only to build the
        // SessionId.
        IMChatInfoApi.getBdChatInfo2(userXmId,
                new IMChatInfoApi.SuccessCallback<IMBDChatInfo>() {
                    @Override
                    public void onSuccess(IMBDChatInfo response) {
                        SessionId sessionId =
                                SessionId.obtain(poiPubId, userXmId, 3,
                                        (short) 0, (short) 1016);
                        if (openSession(context, 1016,
                                sessionId, response, bundle, dialogMode) == SESSION_OK) {
                            AppLogger.logInfo(LOG_TAG, "openBDSession success");
                        } else {
                            AppLogger.logError(LOG_TAG, "openBDSession fail");
                        }
                    }
                });
    }


    public static void openFoodSafetySession(Context context, long groupId,
                                             @Nullable Bundle bundle, boolean dialogMode) {
        MonitorManager2.getInstance().startMeter("im_open_food_safety_time", "start");
        // Also reached from ImConditionCallback when an after-sales record exists, with a bundle
        // that may carry payment=true.
        IMChatInfoApi.getFoodSafetyChatInfo(groupId,
                new IMChatInfoApi.SuccessCallback<IMFoodSafetyChatInfo>() {
                    @Override
                    public void onSuccess(IMFoodSafetyChatInfo response) {
                        SessionId sessionId =
                                SessionId.obtain(groupId, 0, 2,
                                        (short) 4, (short) 1050);
                        if (openSession(context, 1050,
                                sessionId, response, bundle, dialogMode) == SESSION_OK) {
                            AppLogger.logInfo(LOG_TAG, "openFoodSafetySession success");
                        } else {
                            AppLogger.logError(LOG_TAG, "openFoodSafetySession fail");
                        }
                    }
                });
    }

    public static void openBdGroupSession(Context context, long groupId,
                                          @Nullable Bundle bundle, boolean dialogMode) {
        MonitorManager2.getInstance().startMeter("im_open_bd_group_time", "start");
        IMChatInfoApi.getBdGroupChatInfo2(groupId,
                new IMChatInfoApi.SuccessCallback<IMBDGroupChatInfo>() {

                    @Override
                    public void onSuccess(IMBDGroupChatInfo response) {
                        // A group-shaped SessionId (the group id, 0, 2, 4) with channel and type
                        // 1059.
                        SessionId sessionId =
                                SessionId.obtain(groupId, 0, 2,
                                        (short) 4, (short) 1059);
                        if (openSession(context,
                                1059,
                                sessionId, response, bundle, dialogMode) == SESSION_OK) {
                            AppLogger.logInfo(LOG_TAG, "openBdGroupSession success");
                        } else {
                            AppLogger.logError(LOG_TAG, "openBdGroupSession fail");
                        }
                    }
                });
    }

}
