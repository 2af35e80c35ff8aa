package com.sankuai.wme.me.update;

/**
 * 升级相关事件
 */

public interface UpdateEvents {

    // 自动更新
    String AUTO_UPDATE = "update_auto_update";
    // 开启自动更新
    String AUTO_UPDATE_OPEN = "update_auto_update_open";
    // 关闭自动更新
    String AUTO_UPDATE_CLOSE = "update_auto_update_close";

    // 自动下载
    String AUTO_DOWNLOAD = "update_auto_download";
    // 正常状态下下载apk
    String AUTO_DOWNLOAD_NORMAL = "update_auto_download_normal";
    // 非wifi环境下载apk
    String AUTO_DOWNLOAD_NO_WIFI = "update_auto_download_no_wifi";

    // 自动更新安装
    String AUTO_UPDATE_INSTALL = "update_auto_update_install";

    // dd下载
    String DD_DOWNLOAD = "update_dd_download";
    // dd下载成功
    String DD_DOWNLOAD_SUCCESS = "update_dd_download_success";
    // dd下载失败
    String DD_DOWNLOAD_FAILURE = "update_dd_download_failure";

    // dd安装
    String DD_INSTALL = "update_dd_install";
    // dd安装成功
    String DD_INSTALL_SUCCESS = "update_dd_install_success";
    // dd安装失败
    String DD_INSTALL_FAILED = "update_dd_install_failed";

    // dd检查更新
    String DD_CHECK = "update_dd_check";
    // dd调用成功
    String DD_CHECK_SUCCESS = "update_dd_check_success";
    // dd调用失败
    String DD_CHECK_FAILED = "update_dd_check_failed";

}
