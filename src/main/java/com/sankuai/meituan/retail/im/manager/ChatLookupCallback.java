/*
 * Receives a chat-list lookup result, converts it to UI chat-list entries and opens the chat whose
 * chatId matches the one given at construction. The match goes into an OpenChatRunnable posted on
 * the activity's UI thread, which reads the other constructor fields to build the session
 * parameters.
 */
package com.sankuai.meituan.retail.im.manager;

import android.app.Activity;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.ui.chatbridge.UIMessageHandler;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.util.List;

/**
 * 根据chatId启动聊天窗口
 */
public final class ChatLookupCallback extends IMClient.OperationCallback
{
    public final long chatId;
    public final Activity activity;
    public final short bizType;
    public final String entranceSource;
    public final String chatSceneCode;
    public final RetailIMManager manager;
    /**
     * Stores the context that OpenChatRunnable later reads through this object: the manager, the
     * target activity, and the entrance, business type and scene values.
     */
    public ChatLookupCallback(final RetailIMManager manager, final long chatId, final Activity activity, final String entranceSource, final short bizType, final String chatSceneCode) {
        this.manager = manager;
        this.chatId = chatId;
        this.activity = activity;
        this.entranceSource = entranceSource;
        this.bizType = bizType;
        this.chatSceneCode = chatSceneCode;
    }

    @Override
    public void onResult(final Object o) {
        // The result is cast to a list of sessions; a null or empty list ends the callback with
        // nothing opened.
        final List list = (List) o;
        if (list == null || list.size() == 0) {
            return;
        }
        final List<UIChatlistInfo> chatList2UIChatlistInfos = UIMessageHandler.chatList2UIChatlistInfos(list);
        for (int i = 0; i < chatList2UIChatlistInfos.size(); ++i) {
            final UIChatlistInfo uiChatlistInfo = chatList2UIChatlistInfos.get(i);
            // Only the first entry with a matching chatId is used, and without an activity the
            // search stops with nothing opened.
            if (uiChatlistInfo != null && uiChatlistInfo.chatId == this.chatId) {
                if (this.activity != null) {
                    this.activity.runOnUiThread(new OpenChatRunnable(this, uiChatlistInfo));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Matches and launches on the UI thread the same way as onResult, but takes an already typed
     * session list.
     */
    private void openChatFromSessions(List<Session> sessionList){
        if (sessionList == null || sessionList.size() == 0) {
            return;
        }
        final List<UIChatlistInfo> uiChatlistInfos = UIMessageHandler.chatList2UIChatlistInfos(sessionList);
        for (int i = 0; i < uiChatlistInfos.size(); ++i) {
            final UIChatlistInfo uiChatlistInfo = uiChatlistInfos.get(i);
            if (uiChatlistInfo != null && uiChatlistInfo.chatId == this.chatId) {
                if (this.activity != null) {
                    this.activity.runOnUiThread(new OpenChatRunnable(this, uiChatlistInfo));
                    return;
                }
                return;
            }
        }
    }

}
