/*
 * Callback for a font download: success passes a font map, failure nothing.
 */
package com.sankuai.meituan.retail.poster.online.listener;

import java.util.HashMap;

/**
 * 下载字体监听器
 */
public interface FontDownloadListener {
  public void onSuccess(HashMap<String, String> fontCache);

  public void onFail();
}
