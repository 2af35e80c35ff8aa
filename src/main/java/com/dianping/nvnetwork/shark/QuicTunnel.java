/*
 * Runs QUIC connections through the tunnel and adds an early-data (0-RTT) path. When 0-RTT is
 * switched on, the pool is empty and MQuicManager reports compliance, it opens a connection to the
 * IP cached from an earlier successful connect and routes eligible requests to it before the pool
 * has any connections. The first successful pool connection after each close writes its IP to that
 * cache. Send, process and receive hooks record per-request state in InnerStatusHelper and feed
 * RTT and transaction events to TNNetMonitor. A connectivity receiver closes pooled connections
 * when the network comes back.
 */
package com.dianping.nvnetwork.shark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.dianping.nvnetwork.InnerStatusHelper;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.TNCallback;
import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.TNResponse;
import com.dianping.nvnetwork.TNSession;
import com.dianping.nvnetwork.TNTunnelConfig;
import com.dianping.nvnetwork.shark.monitor.NetMonitorConfig;
import com.dianping.nvnetwork.shark.monitor.TNNetMonitor;
import com.dianping.nvnetwork.tnold.TNTunnel;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.conn.NvConnectionListener;
import com.dianping.nvtunnelkit.core.INvConnectionManager;
import com.dianping.nvtunnelkit.exception.SendException;
import com.dianping.nvtunnelkit.ext.Monitor;
import com.dianping.nvtunnelkit.kit.AddressDelegate;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;
import com.dianping.nvtunnelkit.utils.NetworkUtils;
import com.dianping.nvtunnelkit.utils.StringUtils;
import com.sankuai.meituan.mquic.MQuicAsyncClientV2;
import com.sankuai.meituan.mquic.MQuicManager;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class QuicTunnel extends TNTunnelWrapper<QuicConnection> implements SharkCallbackSetter {

  public static final String TAG = LogTagUtils.logTag(QuicTunnel.class.getSimpleName());
  /**
   * Storage key shared by the write in onConnectSuccess and the read in init0RttConnIfNeed.
   */
  public static final String LAST_BEST_IP = "last_best_ip";

  public TNNetMonitor mQuicMonitor;
  public TunnelConfig mTunnelConfig;

  /**
   * Lets only the first successful connection after construction or close overwrite the cached IP;
   * close sets it back to true.
   */
  public boolean canCacheIp = true;

  @Override
  public void start() {
    super.start();
    Logger.d("mquic", "Early data 0rtt connect start, switch: " + NVGlobalConfig.instance().isQuicEnable0RTT());
  }

  @Override
  public void close() {
    super.close();
    // Reopening starts a new caching cycle, and clearing the 0-RTT reference lets
    // init0RttConnIfNeed build a fresh early-data connection.
    canCacheIp = true;
    quicConnection0Rtt = null;
  }

  /**
   * Times the MQuicManager check and reports it as 200 when compliant or 400 when not, plus 100
   * while isFirstReport is set: a compliant first check reports 300. An exception is printed and
   * yields false.
   */
  private boolean is0rttCompliant() {
    boolean is0rttCompliant = false;
    try {
      long start = SystemClock.elapsedRealtime();
      is0rttCompliant = MQuicManager.is0rttCompliant();
      int elapse = (int) (SystemClock.elapsedRealtime() - start);
      if (NVGlobalConfig.instance().getConnectStatusReport()) {
        Monitor.getInstance().pv4(0, "tunnel_0rtt_compliant", 0, 5,
                (is0rttCompliant ? 200 : 400) + (isFirstReport ? 100 : 0), 10, 10, elapse, "", "", 100);
      }
      if (NVGlobal.debug()) {
        Logger.d("mquic", "Early data 0rtt is0rttCompliant: " + is0rttCompliant + "  " + elapse);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return is0rttCompliant;
  }

  private void init0RttConnIfNeed() {
    // The compliance check runs last, so it is only timed and reported when the switch is on, no
    // 0-RTT connection exists and the pool is empty.
    if (NVGlobalConfig.instance().isQuicEnable0RTT() && null == quicConnection0Rtt
            && getINvConnectionManager().getNvConnections().isEmpty() && is0rttCompliant()) {
      long start = SystemClock.elapsedRealtime();
      String best = MQuicAsyncClientV2.storageReadString(LAST_BEST_IP);
      // With no cached IP nothing is created and quicConnection0Rtt stays null, so the next send
      // repeats the whole check.
      if (!StringUtils.isNotEmpty(best)) {
        return;
      }
      // The cached value holds only an IP, so the port is fixed at 443.
      InetSocketAddress socketAddress = new InetSocketAddress(best, 443);
      quicConnection0Rtt = tunnelKit.createConnection(socketAddress, new NvConnectionListener<QuicConnection>() {
        @Override
        public void onConnectSuccess(QuicConnection nvConnection) {
          // Marks every in-flight session on this connection with status 1 before it is turned
          // into an ordinary connection.
          handle0RttConnectionStatus(nvConnection, 1);
          nvConnection.setEnable0Rtt(false);
          // The early connection joins the pool only while there is room; with a maximum of 2 and
          // 2 pooled connections it is soft-closed instead.
          if (getINvConnectionManager().getMaxConnectionCount()
                  > getINvConnectionManager().getNvConnections().size()) {
            getINvConnectionManager().onConnectSuccess(nvConnection);
            if (NVGlobal.debug()) {
              Logger.d("mquic", "Early data 0rtt connection enter poll ip: " + nvConnection.getAddressIp());
            }
          } else {
            if (NVGlobal.debug()) {
              Logger.d("mquic", "Early data 0rtt connection not enter poll ip: " + nvConnection.getAddressIp());
            }
            nvConnection.softClose();
          }
        }

        @Override
        public void onConnectClosed(QuicConnection nvConnection) {
          // Status 2 marks the sessions that were still riding this connection when it closed.
          handle0RttConnectionStatus(nvConnection, 2);
          if (NVGlobal.debug()) {
            Logger.d("mquic", "Early data 0rtt connection closed. ip: " + nvConnection.getAddressIp());
          }
        }

        @Override
        public void onConnectFailed(QuicConnection nvConnection, Throwable throwable) {
          // Clears the field only if it still points at this connection, so a failure can't drop a
          // newer one.
          if (quicConnection0Rtt == nvConnection) {
            quicConnection0Rtt = null;
          }
        }
      });
      quicConnection0Rtt.setEnable0Rtt(true);
      int cost = (int) (SystemClock.elapsedRealtime() - start);
      // The init report carries 100 on the first report and 0 after that; isFirstReport is cleared
      // only when reporting is enabled.
      if (NVGlobalConfig.instance().getConnectStatusReport()) {
        Monitor.getInstance().pv4(0, "tunnel_0rtt_init", 0, 5,
                isFirstReport ? 100 : 0, 10, 10, cost, "", "", 100);
        isFirstReport = false;
      }
      if (NVGlobal.debug()) {
        Logger.d("mquic", "Early data 0rtt connect create, cost: " + cost);
      }
    }
  }

  public QuicConnection quicConnection0Rtt;

  @Override
  public QuicConnection onSendSelectConnection(TNRequest request) {
    // Records whether this request could use 0-RTT at all: 1 needs both an empty pool and the
    // request's flag.
    InnerStatusHelper.InnerStatus status = InnerStatusHelper.status(request.id);
    if (getINvConnectionManager().getNvConnections().isEmpty()
            && request.isEnable0Rtt) {
      status.quic0RttEnable(1);
    } else {
      status.quic0RttEnable(0);
    }
    // Runs before selection so a connection created here can already carry this request.
    init0RttConnIfNeed();
    //是否支持0rtt
    if (NVGlobalConfig.instance().isQuicEnable0RTT()) {
      //连接池中是否有连接
      if (!getINvConnectionManager().getNvConnections().isEmpty()) {
        InnerStatusHelper.status(request.id).quic0RttStatus(-2);
      } else if (!request.isEnable0Rtt) {
        InnerStatusHelper.status(request.id).quic0RttStatus(-3);
      } else {
        InnerStatusHelper.status(request.id).quic0RttStatus(0);
      }
    } else {
      InnerStatusHelper.status(request.id).quic0RttStatus(-1);
    }
    // The early connection is picked only while the pool is still empty; once pooled connections
    // exist, selection goes to the wrapper's normal logic.
    if (null != quicConnection0Rtt
            && getINvConnectionManager().getNvConnections().isEmpty() && request.isEnable0Rtt) {
      if (NVGlobal.debug()) {
        Logger.d("mquic", "Early data 0rtt connection has been choose. url: "
                + request.url + " id:" + request.id);
      }
      return quicConnection0Rtt;
    }
    if (NVGlobal.debug()) {
      Logger.d("mquic", "Early data 0rtt connection has been not choose. " +
              "isEnable0Rtt: " + request.isEnable0Rtt + " " +
              "ConnectionsNum: " + getINvConnectionManager().getNvConnections().size() + " " +
              "quicConnection0Rtt: " + quicConnection0Rtt + " " +
              "is0rttCompliant: " + null + " " +
              "url: " + request.url);
    }
    return super.onSendSelectConnection(request);
  }

  @Override
  public void onConnectSuccess(QuicConnection nvConnection) {
    super.onConnectSuccess(nvConnection);
    Logger.d(TAG, "onConnectionSuccess, connection id: "
                    + nvConnection.getConnectionId() + ", ip:" + nvConnection.getAddressIp());
    // Under the Dolphin2 monitor the connect timestamp is fed as an RTT sample with an empty URL.
    if (NetMonitorConfig.instance().enableDolphin2()) {
      mQuicMonitor.updateTcpRtt("", nvConnection.getConnectTimestamp());
    }
    // Caches the address only when 0-RTT is enabled, so a later init0RttConnIfNeed can dial it
    // directly.
    if (canCacheIp && NVGlobalConfig.instance().isQuicEnable0RTT()) {
      MQuicAsyncClientV2.storageWriteString(LAST_BEST_IP, nvConnection.getAddressIp());
      canCacheIp = false;
    }
  }

  @Override
  public void send(TNRequest request) {
    super.send(request);
  }

  @Override
  public void cancel(TNRequest request) {
    super.cancel(request);
  }


  @Override
  public void onSendStart(TNRequest request, QuicConnection nvConnection) {
    super.onSendStart(request, nvConnection);
    final String id = request.id;
    // Requests without an id have no status entry to update.
    if (StringUtils.isEmpty(id)) {
      return;
    }
    InnerStatusHelper.status(id).tcpWrite();
    InnerStatusHelper.status(id).tcpSend();

    InnerStatusHelper.status(id).ipCon(nvConnection.getAddressIp());
  }

  /**
   * Written by the constructor's thread and read in the broadcast receiver's onReceive, hence
   * volatile.
   */
  public volatile boolean mRegisterTriggered;

  @Override
  public QuicConnection onCreateConnection(ConnectionConfig connectionConfig,
                                           SocketAddress socketAddress) {
    return new QuicConnection(connectionConfig, socketAddress);
  }

  /**
   * Adds 100 to the first 0-RTT compliance and init reports; init0RttConnIfNeed clears it.
   */
  public boolean isFirstReport = true;

  /**
   * Reports the connection's request count under code 200 for success (status 1) or 400 otherwise,
   * then stamps the status on each session whose oldConn is this connection.
   */
  private void handle0RttConnectionStatus(QuicConnection connection, int status) {
    if (NVGlobalConfig.instance().getConnectStatusReport()) {
      Monitor.getInstance().pv4(0, "0rtt_request_count", 0, 5,
              status == 1 ? 200 : 400, 10, 10, connection.requestCount(), "", "", 100);
      if (NVGlobal.debug()) {
        Logger.d("mquic", "Early data 0rtt 0rtt_request_count "
                + connection.requestCount() + " status " + status);
      }
    }
    for (TNTunnel.SessionExtend sessionExtend : sessionExtendMap.values()) {
      TNSession session = sessionExtend.tnSession;
      if (session.oldConn == connection) {
        if (NVGlobal.debug()) {
          Logger.d("mquic", "Early data 0rtt handle 0rtt status " + session.request.url);
        }
        InnerStatusHelper.status(session.request.id).quic0RttStatus(status);
      }
    }
  }

  @Override
  public void setCallback(final TNCallback callback) {
    // Wraps the caller's callback so monitor and status updates happen before forwarding; a null
    // callback is allowed and only skips forwarding.
    super.setCallback(new TNCallback() {
      @Override
      public void onReceived(TNSession session) {
        final TNResponse resp = session.resp;
        InnerStatusHelper.InnerStatus status = InnerStatusHelper.status(resp.id);
        // Ack packets carry transport timing, while other responses carry the final result.
        if (resp.isAck) {
          status.ackCode(resp.ackCode).ack(resp.ackCode > 0);
          // Divides a System.nanoTime difference by 1,000,000 to get milliseconds, so the
          // write-start value must come from the same clock: 25,000,000 ns gives 25 ms.
          session.tcpRtt = (System.nanoTime() - status.getTcpWriteStart()) / 1000000L;
          // With Dolphin2 on, requests whose sent bytes reach the configured maximum size are kept
          // out of the RTT samples.
          if (!NetMonitorConfig.instance().enableDolphin2() ||
                  session.sentBytes < NVGlobalConfig.instance().getNetMonitorRequestMaxSize()) {
            mQuicMonitor.updateTcpRtt(session.request.url, session.tcpRtt);
          }
          mQuicMonitor.notifyBytesRead(resp.id);
        } else {
          // Copies scores and decompress, decrypt and receive timings into the status, then
          // reports HTTP RTT and closes the monitor transaction.
          status.ivScore(session.scores);
          status.tcpRttInfo(session.tcpRtt);
          status.respDecompressElapse(resp.decompressElapse);
          status.respDecryptElapse(resp.decryptElapse);
          status.respReceivedTimestamp(resp.receivedTimestamp);
          mQuicMonitor.updateHttpRtt(status.getHttpRtt());
          mQuicMonitor.notifyRequestCompleted(resp.id);
        }
        if (callback != null) {
          callback.onReceived(session);
        }
      }

      @Override
      public void onError(TNSession session, SendException exception) {
        if (callback != null) {
          callback.onError(session, exception);
        }
      }

      @Override
      public void onError(Throwable error) {
        if (callback != null) {
          callback.onError(error);
        }
      }

      // Timeouts are forwarded to the wrapped callback.
      @Override
      public void onTimeout(TNSession session) {
        if (callback != null) {
          callback.onTimeout(session);
        }
      }

      @Override
      public void onSendStart(TNSession session, String key) {
        if (callback != null) {
          callback.onSendStart(session, key);
        }
      }
    });
  }

  @Override
  public void onProcessStart(TNRequest request, QuicConnection nvConnection, byte type) {
    super.onProcessStart(request, nvConnection, type);
    // Runs both the wrapper's hook and TunnelInnerStatusHelper's handler before the id check, so
    // they also see requests without an id.
    TunnelInnerStatusHelper.onProcessStart(request,nvConnection,type);
    final String id = request.id;
    if (StringUtils.isEmpty(id)) {
      return;
    }
    // Only type 0 starts the write timer read back in onReceived and opens the monitor
    // transaction.
    if (type == 0) {
      InnerStatusHelper.status(id).reqTcpWriteStart();
      mQuicMonitor.notifyStartTransaction(id, System.currentTimeMillis());
    }
  }

  @Override
  public void onTunnelStateChanged(boolean isTunnelOpen) {
    super.onTunnelStateChanged(isTunnelOpen);
    // Stores the nanoTime of the latest open, or -1 while the tunnel is closed.
    if (isTunnelOpen) {
      InnerStatusHelper.updateLatestQuicConnectTime(System.nanoTime());
    } else {
      InnerStatusHelper.updateLatestQuicConnectTime(-1);
    }
  }

  @Override
  public void onProcessCompleted(TNRequest request, QuicConnection nvConnection, long packetId, int length, byte type) {
    super.onProcessCompleted(request, nvConnection, packetId, length, type);
    // Completion bookkeeping is delegated entirely to the wrapper and TunnelInnerStatusHelper.
    TunnelInnerStatusHelper.onProcessCompleted(request, nvConnection, packetId, length, type);

  }

  public QuicTunnel(Context context, TNTunnelConfig tnTunnelConfig,
                    TunnelConfig tunnelConfig, AddressDelegate delegate) {
    super(context, tnTunnelConfig, tunnelConfig, delegate);
    // The receiver is registered before mQuicMonitor is assigned.
    addConnectivityChangedEvent(context);
    mTunnelConfig = tunnelConfig;
    mQuicMonitor = TNNetMonitor.instance(context);
  }

  /**
   * 监听网络变化
   */
  private void addConnectivityChangedEvent(Context context) {
    // Set before registering so the first broadcast delivered after registration is swallowed
    // rather than closing connections.
    mRegisterTriggered = true;
    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (mRegisterTriggered) {
          mRegisterTriggered = false;
          return;
        }
        final boolean connected = NetworkUtils.isNetworkConnected();
        Logger.d(TAG, "connectivity state changed! isConnected: " + connected);
        // Losing the network does nothing here; only regaining it closes every pooled connection,
        // leaving the pool empty.
        if (!connected) {
          return;
        }
        INvConnectionManager<QuicConnection> connectionManager = getINvConnectionManager();
        if (null != connectionManager) {
          connectionManager.closeConnections();
        }
      }
    }, filter);
  }

}
