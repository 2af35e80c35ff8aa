/*
 * Declares the chat screen's presenter and view. The presenter manages the input box (text, online
 * and loading states, keyboard), sends messages, fetches session info, receives loaded sessions
 * and appended messages, checks messages against rate limits and penalties, and is bracketed by
 * start and release. The view exposes the Android handles the presenter needs (lifecycle owner,
 * activity, context, message adapter, session params, title bar adapter, request tag) and takes
 * refresh, loading, smart reply, session info, state and notification updates.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMSessionInfo;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.presenter.MessageStatusNotifier;
import com.sankuai.meituan.retail.view.adapter.PubTitleBarAdapter;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;

import java.util.List;

public interface ImChatContract {
    interface ImChatPresenter extends MarkerInterface {
        /**
         *  输入状态切换为 [离线]。
         * 此时表现为：调整输入框 Hint 文字
         */
        void setOnlineState(boolean v);

        /**
         * 隐藏键盘
         */
        void hideKeyboard();

        /**
         * 显示 [更多] 菜单
         */
        void fetchSessionInfo();

        /**
         * 发送消息
         */
        void sendMessage();

        /**
         * 输入状态切换为 [加载中]。
         * 此时表现为：输入框显示加载中，置灰输入框，置灰发送按钮
         *
         * @param isLoading true，改成加载中；false，取消加载中
         */
        void setLoadingState(boolean isLoading);

        /**
         * 加载文字类型的输入框。
         *
         * @return String 输入框内输入的文字
         */
        String getInputText();

        void clearInput();

        void refreshImState();

        /**
         * if session3 exist, return session3, else return session2
         * @return String
         */
        String getReminderId();

        View getInputView();

        /**
         * 处理 [更多] 面板中点击「图片」，「拍摄」返回图片时的结果
         *
         * @param requestCode 请求的常量
         * @param resultCode  请求返回的消息
         * @param data        请求返回的数据
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * The listener is a MessageStatusNotifier.StatusListener, so binding ties the presenter to
         * that notifier's status callbacks.
         */
        void bindSessionAction(MessageStatusNotifier.StatusListener statusListener);

        void onSessionsLoaded(List<Session> sessionList);

        void appendMessages(List<UIMessage> messages);

        void start();

        void release();

        /**
         * Both checks take a UIMessage and return a boolean, so a caller can branch per message;
         * notifyIfPenalized also gets the message's list position.
         */
        boolean isRateLimited(UIMessage uiMessage);

        boolean notifyIfPenalized(int position, UIMessage uiMessage);
    }

    interface ImChatView extends ViewHost {
        android.arch.lifecycle.LifecycleOwner getLifecycleOwner();

        FragmentActivity getActivity();

        Context getContext();

        IMsgViewAdapter getMsgViewAdapter();
        SessionParams getSessionParams();
        PubTitleBarAdapter getPubTitleBarAdapter();

        String getRequestTag();

        void refreshMessageList();

        void dismissLoading();

        void hideLoading();

        /**
         * The smart reply is shown with its info, a position and a text, while hideSmartReply
         * needs no arguments.
         */
        void showSmartReply(IMSmartReplyInfo infoBean, int pos, String text);

        void hideSmartReply();

        void updateSessionInfo(IMSessionInfo info);

        void updateState(IMStateBean stateBean);

        void showNotification(String title, String detail);
    }
}
