/*
 * Handles third-party group messages of type 1159 and acts only on messages that @ the current
 * user. Both paths first ask playNewChannelSound for a cached group name. On a miss they query the
 * group info for the chat id over the network, cache the first returned entry, and fall back to
 * "群聊" when the query fails, returns an empty list or returns a blank name. The foreground path
 * plays sound 39 and shows an in-app reach notice. The background path also requires an order_id
 * in the extension and posts an order notification carrying that id. GroupBusinessCache is the
 * shared state: network success fills it, and playNewChannelSound reads it and evicts entries with
 * a blank name.
 */
package com.sankuai.meituan.retail.im.msg;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.health.model.GroupBusinessInfo;
import com.sankuai.meituan.health.model.GroupListBusinessInfo;
import com.sankuai.meituan.health.service.HealthApiService;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.manager.GroupBusinessCache;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.util.ImNoticeSender;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.util.IMUIMsgUtils;

import java.util.Collections;

import org.json.JSONObject;

/**
 * @Description: 处理三方群聊消息
 */
public final class ThreeGroupMessageHandler extends BaseMessageListener {

    @Override
    public final short getMessageType() {
        return 1159;
    }

    @Override
    public final void onForegroundMessage(final Activity activity, IMSessionExtend extendData, final IMMessage message, final short sid) {
        // A null message or any sid other than 1159 ends the method with no effect.
        if (message != null && sid == 1159) {
            AppLogger.logInfo("THREE_GROUP", String.format("showIMNewMsgDialog %s", message));
            //只有有上下文并且是发送给我的消息
            if (activity != null && !activity.isFinishing() && MsgUtils.isAtMeMessage(message)) {
                // The sound plays before the name lookup, so it sounds even when the network query
                // later fails.
                SoundManager.playSound(39);
                // The summary is computed once and captured by the callback, so every branch shows
                // the same text.
                final String title = IMUIMsgUtils.getMsgSummary(message, activity);
                // An empty result means a cache miss, or a cached entry with a blank name that has
                // just been evicted, so the query runs.
                String name = playNewChannelSound(message);
                if (TextUtils.isEmpty(name)) {
                    // The request body is a one-element list holding the chat id as a string,
                    // serialized to JSON.
                    final long chatId = message.getChatId();
                    //查询群聊信息
                    WMNetwork.a(WMNetwork.a(HealthApiService.class).queryThreeGroupSessionInfo(JsonUtils2.toJson(Collections.singletonList(String.valueOf(chatId))), "130003"),
                            new ResponseSubscriber<BaseResponse<GroupListBusinessInfo>>() {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<GroupListBusinessInfo> groupListBaseResponse) {
                                    // Anything other than a non-null response with code 0 and data
                                    // falls through to the default "群聊" sender name.
                                    if (groupListBaseResponse != null && groupListBaseResponse.code == 0 && groupListBaseResponse.data != null) {
                                        GroupListBusinessInfo groupListInfo = groupListBaseResponse.data;
                                        if (CollectionUtils2.isEmpty(groupListInfo.groupInfoList)) {
                                            //没有查询到群聊信息, 只显示通知
                                            ImNoticeSender.sendReachNotice(sid, message, "", title, "群聊");
                                        } else {
                                            // Only the first entry is used; the request carries a
                                            // single chat id.
                                            GroupBusinessInfo info = groupListInfo.groupInfoList.get(0);
                                            //设置缓存
                                            GroupBusinessCache.getInstance().put(chatId, info);
                                            String senderName = info.groupName;
                                            if (TextUtils.isEmpty(info.groupName)) {
                                                // An entry with a blank name is still cached.
                                                // playNewChannelSound evicts it on the next message,
                                                // so the query runs again then.
                                                senderName = "群聊";
                                            }
                                            ImNoticeSender.sendReachNotice(sid, message, "", title, senderName);
                                        }
                                    } else {
                                        //查询状态失败, 只显示通知
                                        ImNoticeSender.sendReachNotice(sid, message, "", title, "群聊");
                                    }
                                }

                                @Override
                                public void handleError(@NonNull ResponseWrapper<BaseResponse<GroupListBusinessInfo>> errorInfo) {
                                    // A network error gets the same fallback as a failed response
                                    // code.
                                    ImNoticeSender.sendReachNotice(sid, message, "", title, "群聊");
                                }
                            },
                            "queryThreeGroupSessionInfo");
                } else {
                    ImNoticeSender.sendReachNotice(sid, message, "", title, name);
                }
            }
        }
    }

    @Override
    public final void onBackgroundMessage(Activity activity, IMSessionExtend extendData, final IMMessage message, final short sid) {
        if (message != null && sid == 1159) {

            //只有发送给我的消息
            if (!MsgUtils.isAtMeMessage(message)) {
                // This path shares the @-me rule but has no activity check; activity may be null
                // when it reaches getMsgSummary.
                return;
            }

            // 解析extension
            String mTheThirdId = "";
            String ext = message.getExtension();
            try {
                // A null or malformed extension throws inside the try and is swallowed, leaving
                // the id empty so the method returns below.
                JSONObject jsonObject = new JSONObject(ext);
                mTheThirdId = jsonObject.optString("order_id", "");
            } catch (Exception e) {
            }

            // Every notification built below carries this id, so a message without an order_id
            // produces nothing.
            if (TextUtils.isEmpty(mTheThirdId)) {
                return;
            }
            // The value is copied to a final local because mTheThirdId is reassigned, and the
            // anonymous callback can only capture an effectively final variable.
            final String theThirdId = mTheThirdId;
            AppLogger.logInfo("THREE_GROUP", String.format("showIMNotification %s", message));
            // Unlike the foreground path, no sound is played here.
            String name = playNewChannelSound(message);
            final String title = IMUIMsgUtils.getMsgSummary(message, activity);
            if (TextUtils.isEmpty(name)) {
                final long chatId = message.getChatId();
                //查询群聊信息
                WMNetwork.a(WMNetwork.a(HealthApiService.class)
                        .queryThreeGroupSessionInfo(JsonUtils2.toJson(Collections.singletonList(String.valueOf(chatId))), "130003"),
                        new ResponseSubscriber<BaseResponse<GroupListBusinessInfo>>() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse<GroupListBusinessInfo> groupListBaseResponse) {
                                if (groupListBaseResponse != null && groupListBaseResponse.code == 0 && groupListBaseResponse.data != null) {
                                    GroupListBusinessInfo groupListInfo = groupListBaseResponse.data;
                                    if (CollectionUtils2.isEmpty(groupListInfo.groupInfoList)) {
                                        //没有查询到群聊信息, 只显示通知
                                        IMNotifier.notifyOrderMessage("群聊", title, theThirdId, message.getChatId(), SessionId.obtain(message));
                                    } else {
                                        GroupBusinessInfo info = groupListInfo.groupInfoList.get(0);
                                        //设置缓存
                                        GroupBusinessCache.getInstance().put(chatId, info);
                                        String senderName = info.groupName;
                                        if (TextUtils.isEmpty(info.groupName)) {
                                            senderName = "群聊";
                                        }
                                        IMNotifier.notifyOrderMessage(senderName, title, theThirdId, message.getChatId(), SessionId.obtain(message));
                                    }
                                } else {
                                    //查询状态失败, 只显示通知
                                    IMNotifier.notifyOrderMessage("群聊", title, theThirdId, message.getChatId(), SessionId.obtain(message));
                                }
                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper<BaseResponse<GroupListBusinessInfo>> errorInfo) {
                                IMNotifier.notifyOrderMessage("群聊", title, theThirdId, message.getChatId(), SessionId.obtain(message));
                            }
                        },
                        "queryThreeGroupSessionInfo");

            } else {
                // A cache hit posts the notification directly, with no network call.
                IMNotifier.notifyOrderMessage(name, title, theThirdId, message.getChatId(), SessionId.obtain(message));
            }
        }
    }

    /**
     * Reads the cache only and plays nothing. It returns "" for a null message, a miss, or an
     * entry with a blank name, and in the blank case it also removes the entry so a later call
     * triggers a fresh query.
     */
    private String playNewChannelSound(IMMessage message) {
        if (message == null) {
            return "";
        }
        long chatId = message.getChatId();
        GroupBusinessInfo info = GroupBusinessCache.getInstance().get(chatId);
        if (info == null) {
            return "";
        }
        if (TextUtils.isEmpty(info.groupName)) {
            GroupBusinessCache.getInstance().remove(chatId);
            return "";
        }
        return info.groupName;
    }
}
