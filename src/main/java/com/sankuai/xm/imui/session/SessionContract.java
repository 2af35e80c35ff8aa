/*
 * Splits a chat session screen into two interfaces: a Presenter that exposes the message list and
 * answers history queries, and a View that renders results and takes callbacks. Each side can
 * reach the other, since Presenter.getView returns a View and View extends BaseView typed with
 * Presenter. Lookups by index or uuid go to the presenter, while query results, received and
 * deleted messages, and file download progress reach the view through its on-methods.
 */
package com.sankuai.xm.imui.session;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.db.DBConst;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.base.BasePresenter;
import com.sankuai.xm.imui.base.BaseView;
import com.sankuai.xm.imui.common.panel.SendPanel;
import com.sankuai.xm.imui.session.entity.HistoryMsgQueryParam;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.MsgViewAdapterDecorator;

import java.util.List;

public class SessionContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6931211327159042952L);
    }

    public interface Presenter  extends BasePresenter {
        View getView();

        void init();

        @Override
        void destroy();

        List<UIMessage> getMsgList();

        UIMessage getMsgByIndex(int index);

        /**
         * Maps a message uuid to a position in the list that getMsgList returns, so both lookups
         * refer to the same ordering.
         */
        int msgIndexOf(String uuid);

        /**
         * Receives the operation type, the query bounds in param, and a count of messages to
         * fetch; View.onQueryMsgResult has a matching operate code, message list and limit.
         */
        void obtainMessageList(int operateType, HistoryMsgQueryParam param, int count);

        UIMessage createUIMessage(IMMessage message);

        /**
         * Has the same parameters as View.onJumpToMessage, so a presenter can pass the message and
         * callback to its view unchanged.
         */
        void jumpToMessage(IMMessage message, Callback<Integer> callback);
    }
    public interface View extends BaseView<Presenter> {
        void onDBStateChange(DBConst.State state);

        @Deprecated
        void onSendMsg(int code, UIMessage msg);

        void onJumpToMessage(IMMessage message, Callback<Integer> callback);

        @Deprecated
        void onUpdateMsgStatus(UIMessage msg, int status);

        /**
         * 文件下载状态全局回调
         *
         * @param fileUrl  文件标识
         * @param progress 下载进度百分比
         */
        void onUpdateMsgFileStatus(String messageUuid, String fileUrl, int status, @IntRange(from = 0, to = 100) int progress);

        SendPanel getSendPanel();

        /**
         * 收到消息后预处理
         * */
        boolean onPrepareMsg(UIMessage message);

        void onReceiveMsg(List<UIMessage> messageList);

        void onQueryMsgResult(int operate, String sessionId, List<UIMessage> msgList, int limit, boolean queryBeginEnd);

        HistoryMsgQueryParam getHistoryQueryParam();

        /**
         * Marked NonNull, so callers can use the returned adapter without a null check.
         */
        @NonNull
        MsgViewAdapterDecorator getSafeMsgViewAdapter();

        /**
         * 删除消息回调
         * */
        void onDeleteMsg(List<UIMessage> messageList);

        /**
         * 未读消息个数回调
         */
        void onUnreadChange();

        Context getContext();
    }
}
