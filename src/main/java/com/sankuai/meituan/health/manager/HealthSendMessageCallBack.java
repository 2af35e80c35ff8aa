/*
 * Handles the IM client's callbacks for one outgoing message. Most callbacks only print a trace in
 * debug mode. Only onSuccess and onFailure do real work: each reports the outcome to ImMonitor,
 * logs the message status, and broadcasts the message through ImBroadcaster.broadcastSentMessage.
 * Because both outcomes use the same broadcast, receivers must read the message's status to tell
 * success from failure.
 */
package com.sankuai.meituan.health.manager;

import com.sankuai.waimai.yiyao.utils.ImMonitor;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;

public final class HealthSendMessageCallBack implements IMClient.SendMessagePreProcessableCallback {
    @Override
    public void onPreProcess(IMMessage imMessage, Callback<IMMessage> callback) {
        if (HealthIMManager.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthSendMessageCallBack.onPreProcess】" + "message:" + imMessage.toString());
        }
    }

    @Override
    public void onProgress(MediaMessage mediaMessage, double v, double v1) {
        if (HealthIMManager.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthSendMessageCallBack.onProgress】" + "message:" + mediaMessage.toString());
        }
    }

    @Override
    public void onMediaStatusChanged(MediaMessage mediaMessage, int status) {
        if (HealthIMManager.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthSendMessageCallBack.onMediaStatusChanged】" + "message:" + mediaMessage.toString() + " state:" + status);
        }
    }

    @Override
    public void onAttached(IMMessage imMessage) {
        if (HealthIMManager.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthSendMessageCallBack.onAttached】" + "message:" + imMessage.toString());
        }
    }

    @Override
    public void onSuccess(IMMessage imMessage) {
        if (HealthIMManager.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthSendMessageCallBack.onSuccess】" + "message:" + imMessage.toString());
        }
        // A successful send is counted as true, and onFailure reports false for the same metric.
        ImMonitor.reportMessageSend(true);

        AppLogger.logInfo(
                String.format("yiYaoIMLogan point:消息发送-回执 msgStatus:%s", imMessage.getMsgStatus()));

        // This is the same broadcast that onFailure sends, so listeners see one event per
        // completed send whatever the outcome.
        ImBroadcaster.broadcastSentMessage(imMessage);
    }

    @Override
    public void onFailure(IMMessage imMessage, int i) {
        if (HealthIMManager.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthSendMessageCallBack.onFailure】" + "message:" + imMessage.toString() + " code:" + i);
        }

        // Failures are counted with false, and the error code i appears only in the debug trace.
        ImMonitor.reportMessageSend(false);

        AppLogger.logInfo(
                String.format("yiYaoIMLogan point:消息发送-回执 msgStatus:%s", imMessage.getMsgStatus()));

        // The failed message is broadcast the same way as a successful one; its status, logged
        // above, is what distinguishes the two.
        ImBroadcaster.broadcastSentMessage(imMessage);
    }

    @Override
    public void onStatusChanged(IMMessage imMessage, int i) {
        if (HealthIMManager.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthSendMessageCallBack.onStatusChanged】" + "message:" + imMessage.toString() + " status:" + i);
        }
    }
}
