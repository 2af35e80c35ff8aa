/*
 * String constants used as module and event keys. There are three groups: app upgrade outcomes
 * (success, failure, timeout), storage errors while downloading, and POI status loading results.
 * Each group starts with its module name, followed by the event keys recorded under it.
 */
package com.sankuai.wme.me;

public final class AppUpgradeConstants {

    public static final String appUpgradeModule = "modules_app_upgrade";
    public static final String businessPoiKey = "business_poi";
    public static final String appUpgradeSuccess = "app_upgrade_success";
    public static final String appUpgradeFailed = "app_upgrade_failed";
    public static final String appUpgradeTimeout = "app_upgrade_timeout";


    // 下载过程中，对于SDcard的一些错误处理
    public static final String appUpgradeSdcardModule = "modules_app_upgrade_sdcard";

    public static final String sdcardDownloadDirNull = "sdcrad_download_dir_null";

    public static final String sdcardDownloadMakeDirFailed = "sdcrad_download_make_dir_failed";

    public static final String sdcardDownloadFileExists = "sdcrad_download_exist_download_file";
    // POI状态 module统计
    public static final String poiStatusChangeModule = "modules_poi_status_change";
    public static final String typeLoadSuccess = "type_load_success";
    public static final String typeLoadFail = "type_load_fail";
}
