/*
 * Bridges IM client events to UI listeners registered in ListenerManager. Session changes and
 * deletions are converted into UIChatlistInfo lists and sent to every session-list listener.
 * Received messages go to the session and chat fragment listeners registered under the current
 * chat activity ids. Session and message callbacks hop to the UI thread before touching listeners,
 * while download callbacks are forwarded on the calling thread. Download failure and progress
 * events drop the file path.
 */
package com.sankuai.xm.ui.chatbridge.listener;

import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.transfer.download.DownloadOperationListener;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.chatbridge.UIMessageHandler;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.service.DownloadUIListener;
import com.sankuai.xm.ui.chat.ChatCenter;
import com.sankuai.xm.ui.service.IChatFragmentListener;
import com.sankuai.xm.ui.service.ISessionFragmentListener;
import com.sankuai.xm.ui.service.ISessionListFragmentListener;
import com.sankuai.xm.imui.SessionCenter;

import java.util.ArrayList;
import java.util.List;

public class IMClientListenerImpl implements IMClient.OnSessionChangeListener, IMClient.ReceiveMessageListener, DownloadOperationListener {

    @Override
    public void onSessionChanged(final List<Session> sessionList) {
        // Null or empty lists are logged as errors and not dispatched, so listeners never see an
        // empty change.
        if (sessionList == null || sessionList.isEmpty()) {
            UILog.e("IMClientListenerImpl.onSessionChange,chats=null");
            return;
        }
        UILog.d("IMClientListenerImpl.onSessionChange,chat=" + sessionList.size());
        // Conversion and dispatch run in this Runnable on the UI thread; sessionList is final so
        // the closure can capture it.
        ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The list is built once per event and the same instance is handed to each
                // listener.
                ArrayList<UIChatlistInfo> uiChatlistInfos = new ArrayList<>();
                uiChatlistInfos.addAll(UIMessageHandler.chatList2UIChatlistInfos(sessionList));
                for (ISessionListFragmentListener listener : ListenerManager.getInstance().getISessionListFragmentListeners().values()) {
                    listener.onChatListChange(uiChatlistInfos);
                }
            }
        });
    }

    @Override
    public void onSessionDeleted(final List<Session> sessionList) {
        if (sessionList == null || sessionList.isEmpty()) {
            UILog.e("IMClientListenerImpl.onSessionDeleted,chats=null");
            return;
        }
        UILog.d("IMClientListenerImpl.onSessionDeleted,chat=" + sessionList.size());
        ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<UIChatlistInfo> uiChatlistInfos = new ArrayList<>();
                uiChatlistInfos.addAll(UIMessageHandler.chatList2UIChatlistInfos(sessionList));
                for (ISessionListFragmentListener listener : ListenerManager.getInstance().getISessionListFragmentListeners().values()) {
                    listener.onChatListDelete(uiChatlistInfos);
                }
            }
        });
    }

    @Override
    public void onReceived(final List<IMMessage> messages, final boolean isOffline) {
        // Unlike session events, an empty message list is still dispatched; only null is dropped.
        if (messages == null) return;
        ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Looked up by SessionCenter's current chat activity id, so only the listener
                // registered under that id, if any, gets the messages.
                ISessionFragmentListener listener = ListenerManager.getInstance().getISessionFragmentListener(SessionCenter.getInstance().getChatActivityID());
                if (listener != null) listener.onRcvMessageUIRes(messages);
                // A second lookup uses ChatCenter's activity id, so both listeners may receive the
                // same batch; isOffline is not passed on.
                IChatFragmentListener chatListener = ListenerManager.getInstance().getIChatFragmentListener(ChatCenter.getInstance().getChatActivityID());
                if (chatListener != null) chatListener.onRecvMessageUIRes(messages);
            }
        });
    }

    @Override
    public void onSuccess(String msgUuid, String path) {
        // Runs on the caller's thread with no UI-thread hop, so listeners that touch views must
        // post themselves.
        for (DownloadUIListener listener : ListenerManager.getInstance().getDownloadListeners().values()) {
            listener.onSuccess(msgUuid, path);
        }
    }

    @Override
    public void onFailure(String msgUuid, String path, int errcode, String errmsg) {
        for (DownloadUIListener listener : ListenerManager.getInstance().getDownloadListeners().values()) {
            // The path is not passed on failure, only the uuid and error details.
            listener.onFailure(msgUuid, errcode, errmsg);
        }
    }

    @Override
    public void onProgress(String uuid, String path, int progress) {
        for (DownloadUIListener listener : ListenerManager.getInstance().getDownloadListeners().values()) {
            listener.onProgress(uuid, progress);
        }
    }

    @Override
    public void onStateChanged(String uuid, String path, int status) {

    }
}
