/*
 * Connects this app to the IM client. One instance, created the first time it is requested, owns
 * one listener of each kind: connection status, channel 1068 messages, channel 1159 messages,
 * pass-through data messages and channel 1068 message additions. registerListeners and
 * unregisterListeners attach and detach those same objects. Each incoming event is logged and
 * passed to a static ImBroadcaster method; ordinary messages are first reposted to the UI thread.
 * enableSupportChannels declares channel 1068 to the client. sendMessage chooses a send API by
 * message type, attaches a HealthSendMessageCallBack for the receipt, and returns the client's
 * result code and the message UUID to Flutter as a JSON string.
 */
package com.sankuai.meituan.health.manager;

import android.annotation.SuppressLint;

import com.sankuai.meituan.retail.im.msg.ThreeGroupMessageHandler;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.IMData;
import com.sankuai.xm.base.service.ServiceNotAvailableException;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.message.api.MsgAdditionService;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.message.bean.VideoMessage;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener fields are final and built once with the single instance, so unregisterListeners
 * hands the client the same objects that registerListeners gave it.
 */
public final class HealthIMManager {
    /**
     * 常规消息监听
     */
    private final CommonReceivedListener commonReceiveListener =
            new CommonReceivedListener((short) 1068);

    /**
     * three 消息监听
     */
    private final ThreeGroupMessageHandler retailMessageListener =
            new ThreeGroupMessageHandler();

    /**
     * 透传消息监听
     */
    private final DataMessageProcessor.IDataMessageListener dataMessageListener =
            new DataReceivedListener();

    /**
     * 消息附属信息监听
     */
    private final MsgAdditionService.MsgAdditionListener msgAdditionListener =
            new HealthMsgAdditionListener();

    /**
     * IM连接状态监听
     */
    @SuppressWarnings("deprecation")
    private final IMClient.IConnectListener connectionListener =
            new IMConnectionListener();

    /**
     * 单例
     *
     * @return HealthIMManager
     */
    public static HealthIMManager getInstance() {
        // The holder's static field is initialised when the holder class is first used, so the JVM
        // builds the instance once, on the first call, without explicit locking.
        return InstanceHolder.getInstance();
    }

    /**
     * 是否打印 debug 日志
     */
    public static boolean isDebugMode() {
        // The nested listeners and HealthSendMessageCallBack use this to gate their System.out
        // traces; AppLogger.logInfo calls run whether or not debug mode is on.
        return com.sankuai.wme.common.AppEnv.isDebugMode();
    }

    /**
     * 注册消息监听
     */
    public void registerListeners() {
        // Each register call here has a matching unregister call in unregisterListeners, made with
        // the same listener object and channel.
        IMClient.getInstance().registerIConnectListener(connectionListener);
        // Channel 1068 is also the channel used for the addition listener below and the only
        // channel set in enableSupportChannels.
        IMClient.getInstance().registerReceiveMessageListener((short) 1068, commonReceiveListener);
        IMClient.getInstance().registerReceiveMessageListener((short) 1159, retailMessageListener);
        IMData.getInstance().registerDataMessageListener(dataMessageListener);
        // If getService throws ServiceNotAvailableException, only the addition listener is left
        // unregistered; the four listeners registered above stay in place.
        try {
            MsgAdditionService imMsgAdditionService = IMClient.getInstance().getService(MsgAdditionService.class);
            // A null service is treated like an unavailable one, and registration is skipped
            // without an error.
            if (imMsgAdditionService != null) {
                imMsgAdditionService.registerListener((short) 1068, msgAdditionListener);
            }
        } catch (ServiceNotAvailableException ignore) {

        }
    }

    /**
     * 注销消息监听
     */
    public void unregisterListeners() {
        // Mirrors registerListeners step by step so each listener is removed from the same channel
        // it was added to.
        IMClient.getInstance().unregisterIConnectListener(connectionListener);
        IMClient.getInstance().unregisterReceiveMessageListener((short) 1068, commonReceiveListener);
        IMClient.getInstance().unregisterReceiveMessageListener((short) 1159, retailMessageListener);
        // The data listener is removed through unregisterReceiveDataMsgListener, which has a
        // different name from the registerDataMessageListener call used to add it.
        IMData.getInstance().unregisterReceiveDataMsgListener(dataMessageListener);
        try {
            MsgAdditionService imMsgAdditionService = IMClient.getInstance().getService(MsgAdditionService.class);
            if (imMsgAdditionService != null) {
                imMsgAdditionService.unregisterListener((short) 1068, msgAdditionListener);
            }
        } catch (ServiceNotAvailableException ignore) {

        }
    }

    /**
     * 设置支持业务线
     */
    public void enableSupportChannels() {
        // The set holds only channel 1068, so any other channel has to be added here to be part of
        // the set sent to the client.
        Set<Short> channels = new HashSet<>();
        channels.add((short) 1068);
        IMClient.getInstance().setSupportChannels(channels);
    }

    /**
     * 发送消息
     *
     * @param message    消息
     * @param canRetry   是否可重试
     * @param successRet 结果回调
     */
    @SuppressLint("DefaultLocale")
    @SuppressWarnings("unused")
    private void sendMessage(IMMessage message, boolean canRetry, MethodChannel.Result successRet) {
        // The full message is printed only in debug mode; the AppLogger line below records just
        // the message type.
        if (com.sankuai.wme.common.AppEnv.isDebugMode()) {
            System.out.println("---🐅---" + "【HealthIMManager.sendMessage】" + "message:" + message.toString());
        }

        AppLogger.logInfo(
                String.format("yiYaoIMLogan point:发送消息 type:%s",
                        message.getMsgType()));
        // The client's int return code is not checked here and is only passed on to Flutter.
        int result;
        // Only a VideoMessage whose operation type is 5 goes through sendPreProcessableMessage;
        // every other message, including videos with any other operation type, goes through plain
        // sendMessage.
        if (message instanceof VideoMessage) {
            VideoMessage videoMessage = (VideoMessage) message;
            if (videoMessage.getOperationType() == 5) {
                result = IMClient.getInstance().sendPreProcessableMessage(
                        message, canRetry, new HealthSendMessageCallBack());
            } else {
                result = IMClient.getInstance().sendMessage(message, canRetry, new HealthSendMessageCallBack());
            }
        } else {
            result = IMClient.getInstance().sendMessage(message, canRetry, new HealthSendMessageCallBack());
        }


        // The result code is stored as a string, so a return of 0 with UUID "u1" becomes
        // {"result":"0","msgUuid":"u1"}.
        JSONObject resJson = new JSONObject();
        // If put throws JSONException, the exception is swallowed and the success callback below
        // still runs with whatever keys were already added.
        try {
            resJson.put("result", String.valueOf(result));
            resJson.put("msgUuid", message.getMsgUuid());
        } catch (JSONException e) {

        }
        // The Flutter result is answered through success exactly once for every call, whatever
        // code the client returned; the send outcome arrives later through
        // HealthSendMessageCallBack.
        successRet.success(resJson.toString());
    }

    /**
     * 普通消息监听
     */
    private static final class CommonReceivedListener implements IMClient.ReceiveMessageListener {
        private final short channel;

        public CommonReceivedListener(short channel) {
            this.channel = channel;
        }

        @Override
        public final void onReceived(final List<IMMessage> imMessages, boolean b) {
            // Every callback is posted to the UI thread, so ImBroadcaster.broadcastReceivedMessage
            // runs there rather than on the client's callback thread; the boolean argument is
            // ignored.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public void run() {
                    // The null check runs inside the posted task, so a null list still costs one
                    // UI-thread post and then does nothing.
                    if (imMessages == null) {
                        return;
                    }

                    // Messages are broadcast one at a time, in list order.
                    for (IMMessage message : imMessages) {
                        if (isDebugMode()) {
                            System.out.println("---🐅---" + "【HealthIMManager.CommonReceivedListener.onReceived】" + "message:" + message.toString());
                        }
                        AppLogger.logInfo(
                                "yiYaoIMLogan point:收到新消息 messageID:" + message.getMsgId());
                        ImBroadcaster.broadcastReceivedMessage(message);
                    }
                }
            });
        }
    }

    /**
     * 透传消息监听
     */
    private static final class DataReceivedListener implements DataMessageProcessor.IDataMessageListener {
        @Override
        public final void onReceiveMessage(List<DataMessage> dataMessages, boolean byOffline) {
            // Unlike CommonReceivedListener, data messages are broadcast on whatever thread the
            // client calls this on, and byOffline does not change the handling.
            if (dataMessages != null) {
                if (isDebugMode()) {
                    System.out.println("---🐅---" + "【HealthIMManager.DataReceivedListener.onReceiveMessage】" + "message:" + dataMessages.toString());
                }
                for (DataMessage message : dataMessages) {
                    AppLogger.logInfo(
                            "yiYaoIMLogan point:收到透传消息 type:" + message.getType());
                    ImBroadcaster.broadcastDataMessage(message);
                }
            }
        }

        @Override
        public final void onSendMessageRes(int i, DataMessage dataMessage) {

        }
    }

    /**
     * 消息附属信息监听
     */
    private static final class HealthMsgAdditionListener implements MsgAdditionService.MsgAdditionListener {
        @Override
        public final void onAdditionChange(int additiionType, List<MsgAddition> additions) {
            // Every addition in the list is forwarded, whatever its additiionType.
            if (additions != null) {
                if (isDebugMode()) {
                    System.out.println("---🐅---" + "【HealthIMManager.HealthMsgAdditionListener.onAdditionChange】" + "additions:" + additions.toString());
                }
                for (MsgAddition addition : additions) {
                    AppLogger.logInfo(
                            "yiYaoIMLogan point:收到附属消息 messageID:" + addition.getMsgId());
                    ImBroadcaster.broadcastAddition(addition);
                }
            }
        }
    }

    /**
     * IM连接状态监听
     */
    @SuppressWarnings("deprecation")
    private static final class IMConnectionListener implements IMClient.IConnectListener {
        @Override
        public final void onStatusChanged(ConnectStatus connectStatus) {
            if (isDebugMode()) {
                System.out.println("---🐅----" + "【HealthIMManager.IMConnectionListener.onStatusChanged()】" + "status:" + connectStatus.name());
            }
            // Status changes are the only connection events forwarded to ImBroadcaster; the other
            // callbacks below only print in debug mode.
            ImBroadcaster.broadcastStatusChange(connectStatus);
        }

        @Override
        public final void onConnected(long uid, String xmToken, String token, String xmDomain) {
            if (isDebugMode()) {
                System.out.println("---🐅----" + "【HealthIMManager.IMConnectionListener.onConnected()】" + "uid:" + uid + " xmToken:" + xmToken);
            }
        }

        @Override
        public final void onAuthError(int rescode) {
            if (isDebugMode()) {
                System.out.println("---🐅----" + "【HealthIMManager.IMConnectionListener.onAuthError()】" + "rescode:" + rescode);
            }
        }

        @Override
        public final void onLogoff(boolean offline) {
            if (isDebugMode()) {
                System.out.println("---🐅----" + "【HealthIMManager.IMConnectionListener.onLogoff()】" + "offline:" + offline);
            }
        }

        @Override
        public final void onKickedOut(long uid, int reason) {
            if (isDebugMode()) {
                System.out.println("---🐅----" + "【HealthIMManager.IMConnectionListener.onKickedOut()】" + "uid:" + uid + " reason:" + reason);
            }
        }
    }

    private HealthIMManager() {

    }

    /**
     * Holder class for the lazily built singleton returned by getInstance.
     */
    private static final class InstanceHolder {
        private static final HealthIMManager INSTANCE = new HealthIMManager();

        public static HealthIMManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
