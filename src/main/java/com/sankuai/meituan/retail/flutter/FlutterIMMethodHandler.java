package com.sankuai.meituan.retail.flutter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;
import com.sankuai.meituan.retail.common.mark.MarkBean;
import com.sankuai.meituan.retail.common.mark.MarkManager;
import com.sankuai.meituan.retail.common.notice.NoticeManager;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;
import com.sankuai.meituan.retail.domain.bean.IMConfig;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retail.im.manager.IMCouponSender;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.imvideo.CachedVideo;
import com.sankuai.meituan.retail.imvideo.VideoCache;
import com.sankuai.meituan.retail.imvideo.VideoCompressManager;
import com.sankuai.meituan.retail.manager.IMSwitchManager;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.meituan.retail.utils.ImAllGroupMsgStore;
import com.sankuai.meituan.retail.utils.ImSpStore;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.manager.MessageFragmentHolder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.entity.SessionParams;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class FlutterIMMethodHandler {

    public static final String TIPS_PREFIX = "tips_";
    public static final long SESSION_EXPIRE_MILLIS = 30 * 24 * 60 * 60 * 1000L; // 30天以外的会话都属于过期会话
    public static boolean sWaitingSoundResult = false;

    public static List toSessionJsonList(List sessions) {
        List<String> resultList = new ArrayList<>();
        List<Session> srcList = sessions;
        if (srcList != null) {
            long currentTimeMillis = System.currentTimeMillis();
            for (Session session : srcList) {
                // 过滤 1001 频道中超过 30 天没有收到消息的会话
                if ((session.getIMMessage().getChannel() == 1001) && !isSessionRecent(session, currentTimeMillis)) {
                    continue;
                }

                // 过滤 1087 频道的会话
                if (session.getIMMessage().getChannel() == 1087) {
                    continue;
                }

                resultList.add(new Gson().toJson(new IMFlutterMessage(session)));
            }
        }

        return resultList;
    }

    public static void postVideoInfo(final int status, final CachedVideo video, final MethodChannel.Result result) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new VideoInfoResultRunnable(status, video, result));
    }

    public static boolean isWaitingSoundResult() {
        return sWaitingSoundResult;
    }

    public static boolean setWaitingSoundResult(boolean waitingSoundResult) {
        sWaitingSoundResult = waitingSoundResult;
        return waitingSoundResult;
    }

    public static void openGroupChat(@NonNull MethodCall call, @NonNull MethodChannel.Result result, Activity context) {
        Number groupId = call.argument("xmGroupID");
        if (groupId == null) {
            result.notImplemented();
            return;
        }
        RetailIMManager.getInstance().openGroupChat(context, groupId.longValue());
        result.success("");
    }

    public static void openSessionWithExtend(@NonNull MethodCall call, Activity context) {
        String sessionId = call.argument("sessionId");
        String groupExtend = call.argument("groupExtend");
        SessionId sId = new Gson().fromJson(sessionId, SessionId.class);
        IMSession.GroupExtend gExtend = new Gson().fromJson(groupExtend, IMSession.GroupExtend.class);
        if (sId != null && gExtend != null) {
            RetailIMManager.getInstance().openGroupSession(context, sId, gExtend);
        }
    }

    public static void getWmUserId(@NonNull MethodChannel.Result result) {
        long wmUserId = -1;
        try {
            SessionParams sessionParams = SessionCenter.getInstance().getSessionParams();
            if (sessionParams != null) {
                Bundle extra = sessionParams.getExtraParamBundle();
                String wmUserIdStr = null;
                if (extra != null) {
                    wmUserIdStr = String.valueOf(extra.get("wmUserId"));
                }
                if (!TextUtils.isEmpty(wmUserIdStr)){ // wmUserId不空时，将其转换成数字传递给flutter
                    wmUserId = Long.parseLong(wmUserIdStr);
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        result.success(wmUserId);
    }

    public static void getImUid(@NonNull MethodChannel.Result result) {
        long uid = 0;
        try {
            uid = IMClient.getInstance().getUid();
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        // 获取失败时 uid 为0
        result.success(uid);
    }

    public static void sendCouponMessage(@NonNull MethodCall call) {
        String mQueryParam = call.argument("couponResult");
        if (!TextUtils.isEmpty(mQueryParam)) {
            try {
                // 将返回结果转换成 GeneralCouponMsgBean.CouponData 对象
                GeneralCouponMsgBean.CouponData mQueryResult = new Gson().fromJson(mQueryParam, GeneralCouponMsgBean.CouponData.class);

                // 发送优惠券
                IMCouponSender.getInstance().sendCoupon(mQueryResult);
            } catch (Exception e) {
                ToastUtils2.showToast("发送失败，请稍后再试");
            }
        }
    }

    public static void getUserOrderInfos(@NonNull MethodCall call, final MethodChannel.Result result) {
        List userIds = (List) call.argument("userIds");
        IMRepository.getInstance()
                .queryMessageModels(userIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CustomerNameFormatter>>() {
                    @Override
                    public void call(List<CustomerNameFormatter> customerNameFormatters) {
                        List list = new ArrayList();
                        for (CustomerNameFormatter nameFormatter : customerNameFormatters) {
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("userName", nameFormatter.displayName);
                            maps.put("tailNumber", nameFormatter.avatarUrl);
                            maps.put("wmUserId", nameFormatter.mobile);
                            maps.put("orderNum", nameFormatter.status);
                            maps.put("orderTime", nameFormatter.customerId);
                            list.add(maps);
                        }
                        result.success(list);
                    }
                });
    }

    public static void setImSwitch(@NonNull MethodCall call) {
        Boolean isOpen = call.argument("isIMSwitchOpen");
        IMSwitchManager.getInstance().setImEnabled(isOpen == null ? false : isOpen.booleanValue());
    }

    public static void getGroupNotifyStatus(@NonNull MethodCall call, MethodChannel.Result result) {
        Number groupId = (Number)call.argument("groupId");
        if (groupId != null) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("notifyStatus", ImAllGroupMsgStore.getInstance().getState(groupId.longValue()));
            result.success(maps);
        }
    }

    public static void playRemindSound(@NonNull MethodCall call, final MethodChannel.Result result) {
        String remindSoundUrl = call.hasArgument("remindSoundUrl") ? (String) call.argument("remindSoundUrl") : null;
        String remindSoundName = call.hasArgument("remindSoundName") ? (String) call.argument("remindSoundName") : null;

        sWaitingSoundResult = true;

        PushSoundManager.PlayStatusListener listener = new PushSoundManager.PlayStatusListener() {
            @Override
            public void onStart(String filename) {
            }

            @Override
            public void onComplete(String filename) {
                try {
                    if (isWaitingSoundResult()) {
                        result.success(filename);
                        setWaitingSoundResult(false);
                    }
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }

            @Override
            public void onError(String errMsg) {
                try {
                    if (isWaitingSoundResult()) {
                        result.success(errMsg);
                        setWaitingSoundResult(false);
                    }
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        };
        PushSoundManager.getInstance().playInternal(AppEnv.getAppContext(), remindSoundName, remindSoundUrl, 0x1d, listener);
    }

    public static void updateMessageFragmentHeight(@NonNull MethodCall call) {
        double height = call.hasArgument("height") ? (double) call.argument("height") : 0;
        MessageFragmentHolder.getInstance().setHorizonScrollEnable(true, (float) height);
    }

    public static void setRemindSwitches(@NonNull MethodCall call) {
        boolean newMsgRemindSwitch = call.hasArgument("newMsgRemindSwitch") ? (Boolean) call.argument("newMsgRemindSwitch") : false;
        boolean onlyBizHourRemindSwitch = call.hasArgument("onlyBizHourRemindSwitch") ? (Boolean) call.argument("onlyBizHourRemindSwitch") : false;

        ImSettingsStore.INSTANCE.setNewMsgRemindEnabled(newMsgRemindSwitch);
        ImSettingsStore.INSTANCE.setOnlyBizHourRemindEnabled(onlyBizHourRemindSwitch);

        // 同步更新本地保存的 IMConfig
        IMConfig imConfig = ImSpStore.getInstance().loadImConfig();
        if (imConfig != null) {
            imConfig.newMsgRemindSwitch = newMsgRemindSwitch;
            imConfig.onlyBizHourRemindSwitch = onlyBizHourRemindSwitch;
        }
        ImSpStore.getInstance().saveImConfig(imConfig);
    }

    public static void getSessionList(@NonNull MethodChannel.Result result) {
        IMRepository.getInstance().getAllSessions(new SessionListCallback(result));
    }

    private static List<String> toFilteredSessionJsonList(List<Session> sessions) {
        List<String> resultList = new ArrayList<>();
        if (sessions != null) {
            long currentTimeMillis = System.currentTimeMillis();
            for (Session session : sessions) {
                // 过滤 1001 频道中超过 30 天没有收到消息的会话
                if ((session.getIMMessage().getChannel() == 1001) && !isSessionRecent(session, currentTimeMillis)) {
                    continue;
                }

                // 过滤 1087 频道的会话
                if (session.getIMMessage().getChannel() == 1087) {
                    continue;
                }
                resultList.add(new Gson().toJson(new IMFlutterMessage(session)));
            }
        }
        return resultList;
    }

    private static boolean isSessionRecent(Session session, long currentTimeMillis) {
        return session != null && session.getIMMessage() != null && ((currentTimeMillis - session.getIMMessage().getSts()) < SESSION_EXPIRE_MILLIS);
    }

    public static void getMarkInfo(MethodChannel.Result result) {
        final String key = "21000";
        MarkBean bean = MarkManager.getInstance().getMark(key);
        if (bean != null) {
            result.success(new Gson().toJson(bean));
        } else {
            result.success(null);
        }
    }

    public static void openChatFromMessage(MethodCall call, Activity context) {
        String jsonMessage = call.argument("message");
        IMFlutterMessage flutterMessage = new Gson().fromJson(jsonMessage, IMFlutterMessage.class);

        SessionParams sessionParams = new SessionParams();
        Bundle extra = sessionParams.getExtraParamBundle();
        if (extra != null) {
            extra.putInt("fromEntry", 1);
            extra.putString("wmUserId", flutterMessage.exUserId);
            extra.putBoolean("complaint", flutterMessage.exSubType == 1);
        }

        SessionId sessionId = SessionId.obtain(flutterMessage.chatId, flutterMessage.peerUid, flutterMessage.category, flutterMessage.peerAppId, (short) flutterMessage.channel);
        RetailIMManager.getInstance().openPubSession(context, (short) flutterMessage.channel, sessionId, sessionParams,
                RetailIMManager.PubSessionRouteSource.FLUTTER);
    }

    public static void openGroupWithInfo(MethodCall call, Activity context) {
        String jsonMessage = call.argument("message");
        IMFlutterMessage flutterMessage = new Gson().fromJson(jsonMessage, IMFlutterMessage.class);

        String jsonGroupInfo = call.argument("groupInfo");
        GroupInfoBean groupInfo = new Gson().fromJson(jsonGroupInfo, GroupInfoBean.class);
        IMSession.GroupExtend groupExtend = new IMSession.GroupExtend();
        groupExtend.groupIcon = groupInfo.getGroupUrl();
        groupExtend.groupName = groupInfo.getName();
        groupExtend.groupId = groupInfo.getGroupId();
        groupExtend.labelList = groupInfo.getLabelList();
        groupExtend.briefGroupName = groupInfo.getBriefGroupName();
        SessionId sessionId = SessionId.obtain(flutterMessage.chatId, flutterMessage.peerUid, flutterMessage.category, flutterMessage.peerAppId, (short) flutterMessage.channel);

        if (flutterMessage.channel == 1029) {
            RetailIMManager.getInstance().openNoticeGroupSession(context, sessionId, groupExtend);
        } else if (flutterMessage.channel == 1027) {
            RetailIMManager.getInstance().openGroupSession(context, sessionId, groupExtend);
        } else if (flutterMessage.channel == 1038) {
            RetailIMManager.getInstance().openGroupChat(context, groupExtend.groupId);
        }
    }

    public static void openPoiChat(MethodCall call, Activity context) {
        long pubDxid = Long.parseLong(call.argument("pubDXID").toString());
        long peerDxid = Long.parseLong(call.argument("peerDXId").toString());
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        SessionParams sessionParams = new SessionParams();
        Bundle extra = sessionParams.getExtraParamBundle();
        if (extra != null) {
            extra.putString("bdName", poiInfo.bdName);
            extra.putString("bdLogo", poiInfo.bdAvatarUrl);
        }
        SessionId localSessionId = SessionId.obtain(pubDxid, peerDxid, 3, (short) 4, (short) 1016);
        RetailIMManager.getInstance().openChat(context, localSessionId);
    }

    public static void fetchUnreadMessages(MethodCall call, MethodChannel.Result result) {
        List messages = (List) call.argument("messages");
        CopyOnWriteArrayList<String> jsonList = new CopyOnWriteArrayList<>();
        int size = messages.size();
        for (int index = 0; index < size; ++index) {
            String message = (String) messages.get(index);
            IMFlutterMessage imFlutterMessage = new Gson().fromJson(message, IMFlutterMessage.class);
            SessionId sessionId = SessionId.obtain(imFlutterMessage.chatId, imFlutterMessage.peerUid,
                    imFlutterMessage.category, imFlutterMessage.peerAppId, (short) imFlutterMessage.channel);
            RetailIMManager.getInstance();
            IMClient.getInstance().getUnreadMessages(sessionId,
                    new UnreadMessageCallback(imFlutterMessage, jsonList, index, size, result));
        }
    }

    public static void markMessageRead(MethodCall call) {
        String jsonMessage = call.argument("message");
        IMFlutterMessage flutterMessage = new Gson().fromJson(jsonMessage, IMFlutterMessage.class);
        SessionId sessionId = SessionId.obtain(flutterMessage.chatId, flutterMessage.peerUid, flutterMessage.category, flutterMessage
                .peerAppId, (short) flutterMessage.channel);
        IMRepository.getInstance().deleteSession(sessionId, false, new UICallback() {
            @Override
            public void onSuccessOnUIThread(Object o) {
                ImBroadcastSender.sendChatListChangeBroadcast(null);
            }

            @Override
            public void onFailureOnUIThread(int code, String reason) {
            }
        });
    }

    public static void updateUnreadCount(MethodCall call) {
        int unread = (Integer) call.argument("unread");
        int robotUnread = (Integer) call.argument("robotUnread");
        ChangeNotifier.getInstance().notifyListeners(unread, robotUnread);
    }

    private static String getWmPoiId() {
        PoiInfo poi = PoiManager.getInstance().getPoiInfo();
        return poi != null ? poi.wmPoiId : "";
    }

    private static String buildTipsKey(NoticeBean.NoticeItem item) {
        String id = (item != null) ? (String.valueOf(item.id)) : "";
        return TIPS_PREFIX + getWmPoiId() + "_" + id;
    }

    private static boolean isTipsRead(NoticeBean.NoticeItem item) {
        if (item == null) {
            return true;
        }

        // 默认没有阅读过
        String tipsKeyPrefix = buildTipsKey(item);
        return SpManager.getInstance().get(tipsKeyPrefix, false);
    }

    public static void getUnreadNotices(MethodChannel.Result result) {
        List<NoticeBean.NoticeItem> noticeItems = NoticeManager.getInstance().getNotices(3);
        if (CollectionUtils2.isEmpty(noticeItems)) {
            return;
        }

        List<NoticeBean.NoticeItem> unreadItems = new ArrayList<>();
        for (NoticeBean.NoticeItem item : noticeItems) {
            if (item == null || item.msgType != 3) {
                continue;
            }

            if (!isTipsRead(item)) {
                unreadItems.add(item);
            }
        }

        result.success(new Gson().toJson(unreadItems));
    }

    public static void getVideoSummary(MethodCall call, MethodChannel.Result result) {
        final long lastModifyMills = getLastModifyMills(call);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                boolean success = new VideoCache().clearExpired(lastModifyMills);
                replyBoolean(success, result);
            }
        });
    }

    private static long getLastModifyMills(MethodCall call) {
        String millsString = (String) call.argument("lastModifyMills");
        // 默认一小时
        long mills = 1000 * 60 * 60;
        try {
            if (millsString != null) {
                mills = Long.parseLong(millsString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mills;
    }

    public static void replyBoolean(final boolean success, final MethodChannel.Result result) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                result.success(success);
            }
        });
    }

    public static void compressVideo(MethodCall call, final MethodChannel.Result result) {
        final String sourcePath = (String) call.argument("sourcePath");
        if (TextUtils.isEmpty(sourcePath)) {
            Map<String, Object> map = new HashMap<>();
            map.put("status", 0);
            result.success(map);
            return;
        }

        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                CachedVideo video = new CachedVideo(new File(sourcePath));

                // 获取全局上下文
                Application context = AppEnv.getApplication();
                int status = new VideoCompressManager().compressVideo(context, video);
                postVideoInfo(status, video, result);
            }
        });
    }

    private static void postVideoInfoOnUi(final int status, final CachedVideo video, final MethodChannel.Result result) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new VideoInfoResultRunnable(status, video, result));
    }
}
