package com.meituan.android.ptcommonim.pageadapter.message.utils;

import android.content.Context;

import com.meituan.android.ptcommonim.pageadapter.message.item.BaseMessageItem;
import com.meituan.android.ptcommonim.pageadapter.message.item.MessageItemRegistry;
import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.imui.session.event.MsgListEvent;

/**
 * When a message row comes into view, runs the task its item left pending (such as its render).
 */
public class ItemVisibilityHandler implements OnEventListener<MsgListEvent.MsgItemVisibilityEvent> {

    public final Context context;
    public final MessageItemRegistry registry;

    public ItemVisibilityHandler(Context context, MessageItemRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    @Override
    public boolean onEvent(MsgListEvent.MsgItemVisibilityEvent event) {
        if (event == null || !event.isVisible() || registry == null) {
            return false;
        }
        BaseMessageItem item = registry.getItems().get(event.getMsgUuid());
        if (item != null && item.pendingTask != null) {
            Runnable task = item.pendingTask;
            item.pendingTask = null;
            task.run();
        }
        return false;
    }
}
