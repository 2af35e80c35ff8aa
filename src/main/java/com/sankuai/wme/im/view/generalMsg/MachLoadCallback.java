/*
 * Turns a loaded card bundle into a rendered card inside one message row. The constructor captures
 * everything known at bind time. onLoadSuccess replaces the holder's earlier render engine. It
 * wires a render listener and a JS event listener that both keep this callback, then initialises
 * and renders the card. The placeholder view and message id held here are read later by
 * MachRenderListener to size the placeholder and record the card's height.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo.IMDynamicCardPlatform;
import com.sankuai.wme.im.mach.DynamicCardRenderListener;
import com.sankuai.wme.im.mach.IMMachLoaderManager;
import com.sankuai.wme.im.mach.ImMachData;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 真实加载回调
 */
public final class MachLoadCallback implements IMMachLoaderManager.LoadCallback {
    public final MachPlatformMessageProvider.MachViewHolder viewHolder;
    public final IMDynamicCardPlatform platform;
    /**
     * The map built in bindView2; it is given to the presenter and used as render data.
     */
    public final Map params;
    public final Activity activity;
    public final MachViewGroup group;
    /**
     * Placeholder added to rootView just before the card group; its height is changed once the
     * card has rendered.
     */
    public final View view;
    public final ImMachData machData;
    public final String msgId;

    public MachLoadCallback(MachPlatformMessageProvider.MachViewHolder machViewHolder, IMDynamicCardPlatform imDynamicCardPlatform,
                            Map localParams, Activity activity, MachViewGroup machViewGroup,
                            View placeholder, ImMachData param, String msgId) {
        this.viewHolder = machViewHolder;
        this.platform = imDynamicCardPlatform;
        this.params = localParams;
        this.activity = activity;
        this.group = machViewGroup;
        this.view = placeholder;
        this.machData = param;
        this.msgId = msgId;
    }

    @Override
    public final void onLoadSuccess(final com.sankuai.waimai.mach.manager.cache.CacheItem cacheItem) {
        // If the row was rebound while loading, bindCard has removed this group from rootView. The
        // parents then differ, so this late result is dropped instead of rendering into a row that
        // now shows another message.
        if (group.getParent() != viewHolder.rootView) {
            return;
        }
        // Release the engine from an earlier bind so one holder keeps at most one live instance.
        if (viewHolder.mach != null) {
            viewHolder.mach.release();
            viewHolder.mach = null;
        }
        // 创建MTDynamic实例
        viewHolder.mach = IMMachLoaderManager.getInstance().createMachBuilder().build();
        viewHolder.presenter = new DynamicCardRenderListener(platform, viewHolder.mach);
        // Registered weakly in the provider's shared list, so releaseMachs and exposeMachs can
        // reach it without keeping it alive.
        viewHolder.getMachInstances().add(new WeakReference<>(viewHolder.mach));
        viewHolder.mach.addRenderListener(viewHolder.presenter);
        // presenter页面初始化赋值
        if (viewHolder.presenter != null) {
            viewHolder.presenter.params = params;
            viewHolder.presenter.startTime = SystemClock.elapsedRealtime();
        }
        //传入bundle数据，初始化容器view
        viewHolder.mach.initWithBundle(activity, group, cacheItem);
        viewHolder.mach.render(params);
        viewHolder.mach.registerJsEventCallback(new MachSendMessageListener(MachLoadCallback.this));
        // This is the hook that later resizes the placeholder and stores the rendered size for
        // this message.
        viewHolder.presenter.nodeListener = new MachRenderListener(MachLoadCallback.this);
    }
}
