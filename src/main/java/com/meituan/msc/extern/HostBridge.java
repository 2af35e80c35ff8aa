/*
 * Gives modules access to the host side: the current activity, page manager, devtools delegate and
 * update info. It also lets them start an activity for a result, with a callback that may be null.
 */
package com.meituan.msc.extern;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.meituan.msc.modules.devtools.DevToolsDelegate;
import com.meituan.msc.modules.page.PageManager;
import com.meituan.msc.modules.update.UpdateInfo;

public interface HostBridge {

  DevToolsDelegate getDevToolsManager();

  /**
   * pageManager
   */
  PageManager getPageManager();

  /**
   * 获取当前Activity
   */
  Activity getActivity();

  void startActivityForResult(Intent intent, int requestCode, @Nullable IApiCallback callback);

  UpdateInfo getUpdateManager();
}
