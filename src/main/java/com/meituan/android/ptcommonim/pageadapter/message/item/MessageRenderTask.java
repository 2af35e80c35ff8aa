/*
 * Runnable that renders a Mach template into a container for the owner's item. It stores the
 * template on the item, initialises the Mach instance with the activity, container and template,
 * and renders the item's render data. It then sets render state 0 when the root view exists and
 * the item is rendered. Any throwable from these steps is caught and logged, so a failed render
 * leaves the render state untouched.
 */
package com.meituan.android.ptcommonim.pageadapter.message.item;

import android.app.Activity;
import android.util.Log;

import com.meituan.android.ptcommonim.pageadapter.message.view.PTIMMachRootView;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.widget.MachViewGroup;

/**
 * 渲染任务：把 Mach 模板渲染到容器上
 */
public final class MessageRenderTask implements Runnable {

    public final MessageItemBinder owner;
    public final com.sankuai.waimai.mach.manager.cache.e template;
    public final Mach mach;
    public final Activity activity;
    public final MachViewGroup container;

    private MessageRenderTask(MessageItemBinder owner, com.sankuai.waimai.mach.manager.cache.e template, Mach mach, Activity activity, MachViewGroup container) {
        this.owner = owner;
        this.template = template;
        this.mach = mach;
        this.activity = activity;
        this.container = container;
    }

    public static Runnable create(MessageItemBinder owner, com.sankuai.waimai.mach.manager.cache.e template, Mach mach,
                                  Activity activity, MachViewGroup container) {
        return new MessageRenderTask(owner, template, mach, activity, container);
    }

    @Override
    public final void run() {
        try {
            // The template is assigned before init, so the item keeps it even when init or render
            // throws.
            owner.item.cacheItem = template;
            PTIMMachRootView machRoot = owner.item.rootView;
            mach.initWithBundle(activity, container, template);
            mach.render(owner.item.renderData);
            // 渲染完成后更新 RootView 状态
            if (machRoot != null && owner.item.rendered) {
                machRoot.setRenderState(0);
            }
        } catch (Throwable t) {
            // 渲染异常时记录日志
            Log.e("MessageRenderTask", "render failed", t);
        }
    }
}
