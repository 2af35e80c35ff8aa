/*
 * Sets a RawRequest call factory on MtNetworkPlugin during launch, only when NetworkManager has no
 * rawCallFactory yet, so an existing factory is kept. The installed factory delegates each request
 * to the one returned by RetrofitFactory.getOk3NvCallFactory().
 */
package com.sankuai.meituan.shell.launcher.attach.ui;

import android.app.Application;

import com.meituan.android.aurora.UiLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.shell.launcher.TaskNames;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.mtnetwork.MtNetworkPlugin;
import com.sankuai.mtnetwork.NetworkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动期间完成网络初始化工作
 */
public final class NetworkInitTask extends UiLaunchTask {
    /**
     * Holds the same string as TaskNames.MFLUTTER_STRATEGY_MANAGER_TASK.
     */
    public static final String TASK_NAME = TaskNames.MFLUTTER_STRATEGY_MANAGER_TASK;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7211875515759224824L);
    }

    public NetworkInitTask(String name) {
        super(name);
    }

    @Override
    public void execute(Application application) {

        // 尚未设置 RawCall 工厂时，使用 Retrofit 的工厂
        if (NetworkManager.getInstance().rawCallFactory == null) {
            MtNetworkPlugin.setCallFactory(new RawRequest.CallFactory() {
                @Override
                public RawRequest get(Request request) {
                    // The Retrofit factory is fetched again on every request rather than cached
                    // here.
                    return RetrofitFactory.getOk3NvCallFactory().get(request);
                }
            });
        }

    }

    /**
     * Declares one dependency, the task keyed by the exact string "NetWork".
     */
    @Override
    public List<String> getDependencies() {
        List<String> dependTasks = new ArrayList<>();
        dependTasks.add("NetWork");
        return dependTasks;
    }
}
