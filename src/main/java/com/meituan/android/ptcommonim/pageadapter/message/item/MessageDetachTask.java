/*
 * Runnable that sets the owner item's root view to render state -1, but only when that root view
 * exists and the item's rendered flag is set; otherwise running it does nothing.
 */
package com.meituan.android.ptcommonim.pageadapter.message.item;

import com.meituan.android.ptcommonim.pageadapter.message.view.PTIMMachRootView;

/**
 * 模板加载失败时更新 RootView 状态
 */
public final class MessageDetachTask implements Runnable {

    public final MessageItemBinder owner;

    private MessageDetachTask(MessageItemBinder owner) {
        this.owner = owner;
    }

    public static Runnable create(MessageItemBinder owner) {
        return new MessageDetachTask(owner);
    }

    @Override
    public final void run() {
        PTIMMachRootView machRoot = owner.item.rootView;
        if (machRoot != null && owner.item.rendered) {
            machRoot.setRenderState(-1);
        }
    }
}
