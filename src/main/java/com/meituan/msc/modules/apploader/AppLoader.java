package com.meituan.msc.modules.apploader;

import java.util.List;

/**
 * Loads an app on a runtime through its launch tasks (FetchMetaInfo, FetchBasePackage,
 * FetchBuzPkgTask, ...).
 */
public interface AppLoader {

    /**
     * The names of the launch tasks that have run longer than timeout without finishing.
     */
    List<String> getTimeoutTasks(long timeout);
}
