package com.dianping.imagemanager.utils.monitor;

/**
 * Implemented by a view's context (an activity) to give the picture monitor its business name and
 * extra info for the images it shows.
 */
public interface PicMonitorHost {

    String getPicMonitorBusiness();

    String getPicMonitorExtraInfo();
}
