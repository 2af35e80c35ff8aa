/*
 * Interface the host application implements to give this library its platform-dependent services,
 * such as logging, thread and HTTP scheduling, configuration and data reporting, each behind its
 * own getter.
 */
package com.sankuai.xm.extend;

import com.sankuai.xm.network.Scheduler;
import com.sankuai.xm.threadpool.BaseScheduler;

/*
 Target Provider for application
 */
public interface IExtendProvider {
    //基础建设
    ILogger getLogger();

    BaseScheduler getThreadPool();

    Scheduler getHttpScheduler();

    IPlatformHelper getPlatformHelper();

    IOnlineConfig getOnlineConfig();

    IDataReporter getDataReporter();

    ILocalConfig getLocalConfig();

    IBaseLog getLog();

    IConfigFile getConfigFile();

    IDataReportMagic getDataReportMagic();

    IDataReportCat getDataReportCat();

    IDataReportTraffic getDataReportTraffic();

    IMatrixConfig getMatrixConfig();
}
