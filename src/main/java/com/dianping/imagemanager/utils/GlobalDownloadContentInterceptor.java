package com.dianping.imagemanager.utils;

import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;

/**
 * 全局图片下载内容拦截器。
 */
public interface GlobalDownloadContentInterceptor {

  /**
   * @param isSuccess 下载是否成功。
   * @param downloadContent 下载内容，详情见DownloadContent类。
   */
  DownloadContent intercept(boolean isSuccess, DownloadContent downloadContent);
}
