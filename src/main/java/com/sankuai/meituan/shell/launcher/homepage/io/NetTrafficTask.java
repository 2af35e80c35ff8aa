/*
 * Starts the app's own network traffic tracking at launch. It turns off TrafficReportSender
 * reporting and points WMENetTrafficUtil at the application. Tracking starts only when no begin
 * time is recorded. It then registers network-change and activity-lifecycle listeners and
 * schedules reporting.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.aurora.AuroraTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.traffic.report.TrafficReportSender;
import com.sankuai.meituan.meituanwaimaibusiness.net.nettraffic.WMENetTrafficUtil;
import com.sankuai.wme.common.AppEnv;

public final class NetTrafficTask extends AuroraTask {

    static {
        Paladin.record(-8049961596354218836L);
    }

    public NetTrafficTask(String task) {
        super(task);
    }

    @Override
    public void execute(Application app) {
        TrafficReportSender.getInstance().trafficReportEnabled = false;
        WMENetTrafficUtil netTraffic = WMENetTrafficUtil.getInstance();
        Application application = AppEnv.getApplication();
        netTraffic.context = application;
        // startTrafficTracking runs only when isBeginTimeEmpty returns true; otherwise the
        // existing state is left unchanged.
        if (netTraffic.isBeginTimeEmpty()){
            netTraffic.startTrafficTracking();
        }
        netTraffic.registNetChangeListen(application);
        netTraffic.registerActivityLifecycle(application);
        netTraffic.scheduleReport();
    }
}
