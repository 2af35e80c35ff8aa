package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.sankuai.wme.chainmonitor.ChainMonitorConfig;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.helper.Logger2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 数据链路监控初始化
 */
public final class ChainMonitorInit extends BackgroundLaunchTask {

    public ChainMonitorInit(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        ChainMonitorManager2.init(application, new ChainMonitorConfig() {
            @Override
            public Map<String, String> getExtraInfo() {
                return null;
            }

            @Override
            public Logger2 getLogSink() {
                return new Logger2() {
                    @Override
                    public void log(String tag, String des, Object... param) {
                        AppLogger.logInfo(tag, des, param);
                    }

                    @Override
                    public void logException(Throwable throwable) {
                        AppLogger.logExceptionTagged(ChainMonitorManager2.TAG, throwable);
                    }
                };
            }
        });
    }
}
