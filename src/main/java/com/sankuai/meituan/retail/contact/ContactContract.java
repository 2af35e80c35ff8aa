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
         * 停用输入，显示原因
         * @param reason
         */
        void disableInput(String reason);

        /**
         * 获取会话 id
         * @return
         */
        SessionId getSessionId();

        /**
         * 启用输入
         */
        void enableInput();

        /**
         * The page's identity, the tag of its requests.
         */
        String getPageIdentity();

        LifecycleOwner getLifecycleOwner();
    }
}
