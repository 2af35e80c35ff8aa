/*
 * Click listener for a Mach message view that keeps the item, activity and Mach view group it was
 * created with and, on each click, passes them and the clicked view to the static
 * MachMessageItem.handleClick.
 */
package com.meituan.android.ptcommonim.pageadapter.message.item;

import android.app.Activity;
import android.view.View;

import com.sankuai.waimai.mach.widget.MachViewGroup;

/**
 * 消息视图点击监听器，转发给 MachMessageItem 处理
 */
public final class MessageClickListener implements View.OnClickListener {

    public final MachMessageItem actions;
    public final Activity activity;
    public final MachViewGroup machGroup;

    private MessageClickListener(MachMessageItem actions, Activity activity, MachViewGroup machGroup) {
        this.actions = actions;
        this.activity = activity;
        this.machGroup = machGroup;
    }

    /**
     * 工厂方法：创建点击监听器
     */
    public static View.OnClickListener create(MachMessageItem actions, Activity activity, MachViewGroup machGroup) {
        return new MessageClickListener(actions, activity, machGroup);
    }

    @Override
    public final void onClick(View v) {
        MachMessageItem.handleClick(actions, activity, machGroup, v);
    }
}
