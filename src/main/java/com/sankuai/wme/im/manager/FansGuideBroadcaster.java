/*
 * Sends the given map as a local broadcast with action "im_fans_guide" under the "data" extra.
 * Only receivers registered with LocalBroadcastManager in this app process receive it.
 */
package com.sankuai.wme.im.manager;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.wme.common.AppEnv;

import java.util.HashMap;

/**
 * 粉丝引导广播发送器
 * <p>
 * 通过 LocalBroadcastManager 广播 map 数据
 */
public final class FansGuideBroadcaster {

  public FansGuideBroadcaster() {
  }

  /**
   * 发送粉丝引导专用广播
   */
  public static void sendFansGuideData(HashMap manifest) {
    Intent intent = new Intent("im_fans_guide");
    intent.setPackage(AppEnv.getApplication().getPackageName());
    intent.putExtra("data", manifest);
    LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
  }
}
