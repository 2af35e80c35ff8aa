/*
 * Launch step that sets up CIPStorage: it initialises the storage center, then builds the
 * StorageEnvironment handed to AppContextHolder. Each setting is copied from a default-built
 * environment, and where that default is null the step supplies its own object instead. The
 * DevLaunchConfig overrides report this step's priority, version code and channel name.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.android.cipstorage.AppContextHolder;
import com.meituan.android.cipstorage.CIPSStrategyController;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.CipsMetricsReporter;
import com.meituan.android.cipstorage.CipsReporter;
import com.meituan.android.cipstorage.DefaultStrategyCallback;
import com.meituan.android.cipstorage.StorageEnvironment;
import com.meituan.android.cipstorage.TaskExecutor;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.launcher.config.DevLaunchConfig;

public class CipStorageConfig extends DevLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3480955839428003820L);
    }

    @Override
    public void initialize(Application application) {
        CIPStorageCenter.initWithEnvironment(application, null);
        //构造一个默认的StorageEnvironment，用于读取默认值
        StorageEnvironment storageEnvironment = new StorageEnvironment.Builder().build();

        // A second, separate builder collects the values actually used; the default-built instance
        // above is only read from.
        StorageEnvironment.Builder builder = new StorageEnvironment.Builder();

        //没有设置上报时使用默认的CipsMetricsReporter
        CipsReporter cipsReporter = (storageEnvironment.storageHandler != null) ? storageEnvironment.storageHandler : new CipsMetricsReporter();
        // The reporter is the default's storageHandler when it is set, otherwise a new
        // CipsMetricsReporter; the strategy callback below follows the same rule with
        // DefaultStrategyCallback.
        builder.setStorageHandler(cipsReporter);

        builder.setLogEnabled(storageEnvironment.logEnabled);

        // The strategy controller singleton receives the application context here, and whatever
        // setContext returns becomes the builder's config.
        builder.setConfig(CIPSStrategyController.getInstance().setContext(application));
        TaskExecutor taskExecutor = storageEnvironment.strategyCallback != null ? storageEnvironment.strategyCallback : new DefaultStrategyCallback();
        builder.setStrategyCallback(taskExecutor);

        // build() runs only after all four setters, so the environment given to AppContextHolder
        // carries the reporter, log flag, config and callback chosen above.
        AppContextHolder.init(application, builder.build());
        XLog.i("CIPSMEnvironment", "init");
    }

    @Override
    public int getVersionCode() {
        return -1;
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public String getChannelName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc8a5b0ded1315b316c5ceead2d8e5d7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc8a5b0ded1315b316c5ceead2d8e5d7");
        } else {
            return "CipStorage";
        }
    }
}
