/*
 * Abstract message entry that supplies a view and binds a recycled one, carrying ready, dirty and
 * rendered flags and a pending Runnable.
 */
package com.meituan.android.ptcommonim.pageadapter.message.item;

import android.view.View;

/**
 * 各类型消息的抽象类
 */
public abstract class BaseMessageItem {
    public boolean ready = false;
    public boolean dirty = false;

    private boolean isReady() {
        return ready;
    }

    private void setReady(boolean ready) {
        this.ready = ready;
    }

    public volatile boolean rendered;

    public Runnable pendingTask;

    public abstract View getView();

    public abstract void bindView(View convertView);
}
