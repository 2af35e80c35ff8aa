/*
 * Connects the IM client to the Flutter side. A single lazily built instance declares channels
 * 1068, 1090 and 1149 as supported. It registers one listener object per event source and forwards
 * received messages, message additions, pass-through data messages and connection status changes
 * to HealthIMFlutterBroadcast. Received-message listeners post to the UI thread before
 * dispatching. Addition, data and connection listeners dispatch on whatever thread calls them.
 * Outgoing messages go through sendMessage, which answers a Flutter MethodChannel result right
 * away and leaves later delivery events to HealthSendMessageCallBack.
 */
package com.sankuai.waimai.yiyao.im.manager;

import com.sankuai.waimai.yiyao.im.flutter.HealthIMFlutterBroadcast;
import com.sankuai.wme.common.AppEnv;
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

public final class HealthIMManager {
  /**
   * Tag passed to the AppLogger.logInfo calls that take one, both here and in
   * HealthSendMessageCallBack, so those log points share one tag.
   */
  public static final String LOGAN_TAG = "yiYaoIMLoganNew";
  /**
   * Listeners are final fields because unregisterListeners must hand the client the very objects
   * that registerListeners passed in.
   */
  public final CommonReceivedListener channel1068Listener = new CommonReceivedListener((short) 1068);
  public final MsgAdditionService.MsgAdditionListener channel1068AdditionListener = new HealthMsgAdditionListener();
  /**
   * Pass-through data listener registered with IMData; it is not bound to any channel.
   */
  public final DataMessageProcessor.IDataMessageListener dataMessageListener = new DataReceivedListener();

  public final Channel1090ReceivedListener channel1090Listener = new Channel1090ReceivedListener();
  public final MsgAdditionService.MsgAdditionListener channel1090AdditionListener = new Channel1090AdditionListener();

  public final Channel1149ReceivedListener channel1149Listener = new Channel1149ReceivedListener();

  public final ConnectionListener connectionListener = new ConnectionListener();


  /**
   * Private, so the only instance is the one built in SingletonHolder.
   */
  private HealthIMManager() {
  }

  /**
   * SingletonHolder is initialized on the first call, and class initialization runs once, so
   * concurrent first calls all get the same instance.
   */
  public static HealthIMManager getInstance() {
    return SingletonHolder.getInstance();
  }

  public static boolean isDebugMode() {
    return AppEnv.isDebugMode();
  }

  /**
   * Passes the client a fresh set holding exactly these three channel ids, matching the three
   * channels that registerListeners covers.
   */
  public void initSupportChannels() {
    Set<Short> channelSet = new HashSet();
    channelSet.add((short) 1068);
    channelSet.add((short) 1090);
    channelSet.add((short) 1149);
    IMClient.getInstance().setSupportChannels(channelSet);
  }

  /**
   * Registers the connection listener first, then for each channel its received-message listener,
   * plus an addition listener for 1068 and 1090; channel 1149 gets none. Calling it twice without
   * unregisterListeners in between hands the same objects to the client again.
   */
  public void registerListeners() {
    IMClient.getInstance().registerIConnectListener(connectionListener);

    // 1068渠道
    IMClient.getInstance().registerReceiveMessageListener((short) 1068, channel1068Listener);
    // If the addition service is unavailable, the exception is swallowed and only this addition
    // listener is skipped; the message listener above stays registered.
    try {
      MsgAdditionService msgAdditionService = IMClient.getInstance().getService(MsgAdditionService.class);
      if (msgAdditionService != null) {
        msgAdditionService.registerListener((short) 1068, channel1068AdditionListener);
      }
    } catch (ServiceNotAvailableException e) {
    }
    // The data listener is registered once, inside the 1068 block, though it receives data
    // messages regardless of channel.
    IMData.getInstance().registerDataMessageListener(dataMessageListener);

    // 1090渠道
    IMClient.getInstance().registerReceiveMessageListener((short) 1090, channel1090Listener);
    // The service is looked up again, so a failure here skips only the 1090 addition listener.
    try {
      MsgAdditionService msgAdditionService = IMClient.getInstance().getService(MsgAdditionService.class);
      if (msgAdditionService != null) {
        msgAdditionService.registerListener((short) 1090, channel1090AdditionListener);
      }
    } catch (ServiceNotAvailableException e) {
    }

    // 1149渠道
    IMClient.getInstance().registerReceiveMessageListener((short) 1149, channel1149Listener);
  }

  /**
   * Mirrors registerListeners with the same field instances. Both addition listeners are removed
   * in one try block, so if the service is unavailable neither is removed, while the message and
   * data listeners still are.
   */
  public void unregisterListeners() {
    IMClient.getInstance().unregisterIConnectListener(connectionListener);

    // 1068渠道
    IMClient.getInstance().unregisterReceiveMessageListener((short) 1068, channel1068Listener);
    IMData.getInstance().unregisterReceiveDataMsgListener(dataMessageListener);
    try {
      MsgAdditionService msgAdditionService = IMClient.getInstance().getService(MsgAdditionService.class);
      if (msgAdditionService != null) {
        msgAdditionService.unregisterListener((short) 1068, channel1068AdditionListener);
        msgAdditionService.unregisterListener((short) 1090, channel1090AdditionListener);
      }
    } catch (ServiceNotAvailableException e) {
    }

    // 1090渠道
    IMClient.getInstance().unregisterReceiveMessageListener((short) 1090, channel1090Listener);

    // 1149渠道
    IMClient.getInstance().unregisterReceiveMessageListener((short) 1149, channel1149Listener);
  }

  /**
   * Reports synchronously through result a JSON string with the status code returned by the send
   * call and the message UUID. For example, a send returning 0 yields result "0" plus msgUuid. The
   * delivery outcome arrives later through the new HealthSendMessageCallBack. message and result
   * are both dereferenced, so neither may be null.
   */
  public void sendMessage(IMMessage message, boolean needAck, MethodChannel.Result result) {
    if (isDebugMode()) {
      System.out.println("---🐅---【HealthIMManager.sendMessage】message:" + message.toString());
    }
    AppLogger.logInfo(LOGAN_TAG, String.format("yiYaoIMLogan point:发送消息 type:%s", message.getMsgType()));
    int msgStatus;
    // 操作类型为5的视频消息走可预处理的发送
    if (message instanceof VideoMessage && ((VideoMessage) message).getOperationType() == 5) {
      msgStatus = IMClient.getInstance().sendPreProcessableMessage(message, needAck,
          new HealthSendMessageCallBack());
    } else {
      msgStatus = IMClient.getInstance().sendMessage(message, needAck, new HealthSendMessageCallBack());
    }
    JSONObject jsonObject = new JSONObject();
    // A JSONException from put is ignored, so result.success is still called, possibly with fewer
    // fields.
    try {
      jsonObject.put("result", String.valueOf(msgStatus));
      jsonObject.put("msgUuid", message.getMsgUuid());
    } catch (JSONException ignored) {
    }
    // result is answered exactly once per call, before the send has completed.
    result.success(jsonObject.toString());
  }


  /**
   * Posts each batch to the UI thread, then logs and forwards each message to Flutter in list
   * order. The null check runs inside the posted task, so a Runnable is queued even when messages
   * is null.
   */
  private final static class Channel1149ReceivedListener implements IMClient.ReceiveMessageListener {

    @Override
    public void onReceived(List<IMMessage> messages, boolean isOnline) {
      ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
        @Override
        public void run() {
          if (messages == null) {
            return;
          }
          for (IMMessage msg : messages) {
            AppLogger.logInfo("yiYaoIMLogan point:收到新消息 messageID:" + msg.getMsgId() + "-channel=1149");
            HealthIMFlutterBroadcast.dispatchMessage(msg);
          }
        }
      });
    }
  }

  /**
   * Same flow as the 1149 listener, with log lines labelled channel 1090.
   */
  private final static class Channel1090ReceivedListener implements IMClient.ReceiveMessageListener {

    @Override
    public void onReceived(List<IMMessage> messages, boolean isOnline) {
      ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
        @Override
        public void run() {
          if (messages == null) {
            return;
          }
          for (IMMessage msg : messages) {
            AppLogger.logInfo("yiYaoIMLogan point:收到新消息 messageID:" + msg.getMsgId() + "-channel=1090");
            HealthIMFlutterBroadcast.dispatchMessage(msg);
          }
        }
      });
    }
  }

  /**
   * Forwards each addition on the calling thread, without the UI-thread hop the message listeners
   * use. operationType is not read, so every kind of change is forwarded the same way.
   */
  private final static class Channel1090AdditionListener implements MsgAdditionService.MsgAdditionListener {
    @Override
    public void onAdditionChange(int operationType, List<MsgAddition> list) {
      if (list == null) {
        return;
      }
      for (MsgAddition msgAddition : list) {
        AppLogger.logInfo("yiYaoIMLogan point:收到附属消息 messageID:" + msgAddition.getMsgId() + "-channel=1090");
        HealthIMFlutterBroadcast.sendAdditionMessage(msgAddition);
      }
    }
  }

  /**
   * Holder idiom: INSTANCE is created when this class is first touched, which happens only through
   * getInstance.
   */
  private static final class SingletonHolder {
    public static final HealthIMManager INSTANCE = new HealthIMManager();

    public static HealthIMManager getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }

  /**
   * Only one instance is created, for channel 1068. The stored channel is not read in onReceived,
   * whose log text names 1068 directly.
   */
  private static final class CommonReceivedListener implements IMClient.ReceiveMessageListener {
    public final short channel;

    public CommonReceivedListener(short channel) {
      this.channel = channel;
    }

    /**
     * isMsgBetweenServer is not read, so both kinds of batch take the same UI-thread path to
     * Flutter.
     */
    @Override
    public void onReceived(List<IMMessage> data, boolean isMsgBetweenServer) {
      ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
        @Override
        public void run() {
          if (data == null) {
            return;
          }
          for (IMMessage msg : data) {
            if (isDebugMode()) {
              System.out.println("---🐅---【HealthIMManager.CommonReceivedListener.onReceived】message:" + msg.toString());
            }
            AppLogger.logInfo(LOGAN_TAG, "yiYaoIMLogan point:收到新消息 messageID:" + msg.getMsgId() + "-channel=1068");
            HealthIMFlutterBroadcast.dispatchMessage(msg);
          }
        }
      });
    }
  }

  /**
   * Addition listener for channel 1068, with the same flow as Channel1090AdditionListener plus a
   * debug print of the whole list after the null check.
   */
  private final static class HealthMsgAdditionListener implements MsgAdditionService.MsgAdditionListener {
    @Override
    public void onAdditionChange(int operationType, List<MsgAddition> additions) {
      if (additions == null) {
        return;
      }
      if (isDebugMode()) {
        System.out.println("---🐅---【HealthIMManager.HealthMsgAdditionListener.onAdditionChange】additions:" + additions.toString());
      }
      for (MsgAddition msgAddition : additions) {
        AppLogger.logInfo(LOGAN_TAG, "yiYaoIMLogan point:收到附属消息 messageID:" + msgAddition.getMsgId() + "-channel=1068");
        HealthIMFlutterBroadcast.sendAdditionMessage(msgAddition);
      }
    }
  }

  /**
   * Forwards each data message to HealthIMFlutterBroadcast.handleDataMessage on the calling
   * thread. isOnLine is ignored, and a null list is dropped before any logging.
   */
  private final static class DataReceivedListener implements DataMessageProcessor.IDataMessageListener {

    @Override
    public void onReceiveMessage(List<DataMessage> list, boolean isOnLine) {
      if (list == null) {
        return;
      }
      if (isDebugMode()) {
        System.out.println("---🐅---【HealthIMManager.DataReceivedListener.onReceiveMessage】message:" + list.toString());
      }
      for (DataMessage msg : list) {
        AppLogger.logInfo(LOGAN_TAG, "yiYaoIMLogan point:收到透传消息 type:" + msg.getType());
        HealthIMFlutterBroadcast.handleDataMessage(msg);
      }
    }

    /**
     * Send results for data messages are received but not acted on.
     */
    @Override
    public void onSendMessageRes(int connPubMsgCode, DataMessage dataMessage) {

    }
  }

  /**
   * Only onStatusChanged forwards anything to Flutter. The other callbacks print in debug mode and
   * nothing more.
   */
  private final static class ConnectionListener implements IMClient.IConnectListener {

    @Override
    public void onStatusChanged(ConnectStatus connectStatus) {
      if (isDebugMode()) {
        System.out.println("---🐅----【HealthIMManager.IMConnectionListener.onStatusChanged()】status:" + connectStatus.name());
      }
      HealthIMFlutterBroadcast.sendConnectStatusChange(connectStatus);
    }

    @Override
    public void onConnected(long uid, String ssoToken, String simpleName, String connectInfo) {
      if (isDebugMode()) {
        System.out.println("---🐅----【HealthIMManager.IMConnectionListener.onConnected()】uid:" + uid);
      }
    }

    @Override
    public void onAuthError(int rescode) {
      if (isDebugMode()) {
        System.out.println("---🐅----【HealthIMManager.IMConnectionListener.onAuthError()】rescode:" + rescode);
      }
    }

    @Override
    public void onLogoff(boolean active) {
      if (isDebugMode()) {
        System.out.println("---🐅----【HealthIMManager.IMConnectionListener.onLogoff()】offline:" + active);
      }
    }

    @Override
    public void onKickedOut(long uid, int clientType) {
      if (isDebugMode()) {
        System.out.println("---🐅----【HealthIMManager.IMConnectionListener.onKickedOut()】uid:" + uid + " reason:" + clientType);
      }
    }


  }
}
