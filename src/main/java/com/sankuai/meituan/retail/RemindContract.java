/*
 * Declares the contract for a reminder switch tied to one message type: the presenter refreshes
 * and sets the remind and received-message states, and the view supplies a network tag, lifecycle
 * owner and message type and toggles both switches.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface RemindContract {

    interface RemindPresenter extends MarkerInterface {

        void refreshState();

        /**
         * 某个公告类型的消息接收开关状态
         * @return 消息接收开关状态
         */
        boolean isRemindEnabled();

        void setRemindState(boolean reminding);

        void setReceivedMessage(boolean reminding);

    }

    interface RemindView extends ViewHost {

        String getNetTag();

        android.arch.lifecycle.LifecycleOwner getPageLifecycleOwner();

        int getMsgType();

        void enableReceivedMessage(boolean enable);

        void changeRemindState(boolean enable);
    }
}
