/*
 * Receives the lifecycle callbacks of one outgoing message sent by HealthIMManager.sendMessage.
 * The intermediate stages (pre-processing, media progress, media status, attachment, status
 * changes) only print in debug mode. The two terminal outcomes, success and failure, each report
 * to ImMonitor, log the message status and then call
 * HealthIMFlutterBroadcast.dispatchCancelMessage with the message. The class keeps no fields, so
 * the new instance made per send carries no shared state.
 */
package com.sankuai.waimai.yiyao.im.manager;

import com.sankuai.waimai.yiyao.im.flutter.HealthIMFlutterBroadcast;
import com.sankuai.waimai.yiyao.utils.ImMonitor;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;

/**
 * @Description 发送消息回调
 */
public final class HealthSendMessageCallBack implements IMClient.SendMessagePreProcessableCallback {
  @Override
  public void onPreProcess(IMMessage message, Callback<IMMessage> callback) {
    if (HealthIMManager.isDebugMode()) {
      System.out.println("---🐅---【HealthSendMessageCallBack.onPreProcess】message:" + message.toString());
    }
  }

  @Override
  public void onProgress(MediaMessage mediaMessage, double progress, double transferRate) {
    if (HealthIMManager.isDebugMode()) {
      System.out.println("---🐅---【HealthSendMessageCallBack.onProgress】message:" + mediaMessage.toString());
    }
  }

  @Override
  public void onMediaStatusChanged(MediaMessage mediaMessage, int mediaStatus) {
    if (HealthIMManager.isDebugMode()) {
      System.out.println("---🐅---【HealthSendMessageCallBack.onMediaStatusChanged】message:" + mediaMessage.toString() + " state:" + mediaStatus);
    }

  }

  @Override
  public void onAttached(IMMessage msgAttached) {
    if (HealthIMManager.isDebugMode()) {
      System.out.println("---🐅---【HealthSendMessageCallBack.onAttached】message:" + msgAttached.toString());
    }
  }

  /**
   * Success and failure differ only in the flag given to ImMonitor.reportMessageSend. Flutter
   * receives the same dispatchCancelMessage call for both, and the logged msgStatus is what tells
   * them apart in the logs.
   */
  @Override
  public void onSuccess(IMMessage message) {
    if (HealthIMManager.isDebugMode()) {
      System.out.println("---🐅---【HealthSendMessageCallBack.onSuccess】message:" + message.toString());
    }
    ImMonitor.reportMessageSend(true);
    AppLogger.logInfo(HealthIMManager.LOGAN_TAG, String.format("yiYaoIMLogan point:消息发送-回执 msgStatus:%s", message.getMsgStatus()));
    HealthIMFlutterBroadcast.dispatchCancelMessage(message);
  }

  /**
   * code is printed only in debug mode; it is not passed to ImMonitor, to the log or to Flutter.
   */
  @Override
  public void onFailure(IMMessage message, int code) {
    if (HealthIMManager.isDebugMode()) {
      System.out.println("---🐅---【HealthSendMessageCallBack.onFailure】message:" + message.toString() + " code:" + code);
    }
    ImMonitor.reportMessageSend(false);
    AppLogger.logInfo(HealthIMManager.LOGAN_TAG, String.format("yiYaoIMLogan point:消息发送-回执 msgStatus:%s", message.getMsgStatus()));
    HealthIMFlutterBroadcast.dispatchCancelMessage(message);
  }

  @Override
  public void onStatusChanged(IMMessage message, int status) {
    if (HealthIMManager.isDebugMode()) {
      System.out.println("---🐅---【HealthSendMessageCallBack.onStatusChanged】message:" + message.toString() + " status:" + status);
    }
  }


}
