package com.sankuai.meituan.retail.contact;

import android.arch.lifecycle.LifecycleOwner;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 会话页面 Contract
 */
public interface ContactContract {

    /**
     * presenter
     */
    interface ContactPresenter extends MarkerInterface {

        /**
         * 加载消息
         * @param message
         */
        void loadMessages(long message);

        /**
         * 处理消息
         * @param message
         * @return
         */
        boolean handleMessage(UIMessage message);
    }

    /**
     * view
     */
    interface ContactView extends ViewHost {

        /**
         * 设置会话界面的 Title
         * @param title
         */
        void showTitle(String title);

        /**
         * 获取会话 id
         * @return
         */
        SessionId getSessionId2();

        /**
         * This is declared void despite the get prefix, so callers receive nothing back.
         */
        void getTitleBarAdapter2();

        /**
         * This returns a String, not void or a boolean.
         */
        String hideSmartReply();

        LifecycleOwner getLifecycle();
    }
}
