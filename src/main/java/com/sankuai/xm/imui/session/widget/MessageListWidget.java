/*
 * An abstract message-list widget that looks up its session through the widget context and host
 * view, lets subclasses subscribe to session events, and forwards scroll requests to the session
 * fragment.
 */
package com.sankuai.xm.imui.session.widget;

import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.imui.common.widget.Widget;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.event.MsgListEvent;

/**
 * 消息列表控件
 */
public abstract class MessageListWidget extends Widget<SessionWidgetHost> {

    public static final int OVERLAY_MSG_LIST = 0; //覆盖消息列表
    public static final int BLOW_MSG_LIST = 2;
    public static final int REPLACE_SEND_PANEL = 3; //替换发送面板

    public final <T> void subscribe(Class<T> eventClass, OnEventListener<T> listener) {
        SessionContext.obtain(getContext()).subscribeEvent(eventClass, listener, true);
    }

    /**
     * 获取显示模式
     *
     * @return int, 返回值参考: OVERLAY_MSG_LIST, BLOW_MSG_LIST, REPLACE_SEND_PANEL
     */
    public int getLayoutMode() {
        // Subclasses override this to choose one of the three mode constants; the default covers
        // the message list.
        return OVERLAY_MSG_LIST;
    }

    public final void requestMessageListScroll(MsgListEvent.ScrollRequest request) {
        SessionFragment fragment = SessionContext.obtainSessionFragment(getHost().getHostView());
        // If no session fragment is found for the host view, the scroll request is dropped
        // silently.
        if (fragment != null) {
            fragment.messageListScroll(request);
        }
    }
}
