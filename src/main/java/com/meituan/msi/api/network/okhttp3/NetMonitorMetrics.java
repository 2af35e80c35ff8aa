/*
 * Collects timing marks and connection details for one network call in public mutable fields,
 * which other code assigns as the call goes on; logMetrics then joins every field into a single
 * labeled line on the Android debug log under the MTNetMonitor tag.
 */
package com.meituan.msi.api.network.okhttp3;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NetMonitorMetrics {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final String TAG = "MTNetMonitor";
  /**
   * Every timestamp starts at 0 and keeps it unless assigned, so a 0 in the logged line means that
   * stage was never set.
   */
  public long callStartTime = 0;
  public long callEndTime = 0;
  public long dnsStartTime = 0;
  public long dnsEndTime = 0;
  public long connectStartTime = 0;
  public long connectEndTime = 0;
  public long sslConnectStartTime = 0;
  public long sslConnectEndTime = 0;
  public long requestStartTime = 0;
  public long requestEndTime = 0;
  public long responseEndTime = 0;
  public String peerIp = "";
  /**
   * Has no initializer, so port logs as 0 until it is assigned.
   */
  public int port;
  public boolean socketReused = false;

  static {
    Paladin.record(-9066294426358715336L);
  }

  public void logMetrics() {
    String str =
        "CallStart:" + this.callStartTime + " CallEnd:" + this.callEndTime + " DnsStart:" + this.dnsStartTime + " DnsEnd:"
            + this.dnsEndTime + " ConnectStart:" + this.connectStartTime + " ConnectEnd:" + this.connectEndTime
            + " SslConnectStart:" + this.sslConnectStartTime + " SslConnectEnd:" + this.sslConnectEndTime + " RequestStart:"
            + this.requestStartTime + " RequestEnd:" + this.requestEndTime + " ResponseEnd:" + this.responseEndTime + " PeerIP:"
            + this.peerIp + " Port:" + this.port + " SocketReused:" + this.socketReused;
    Log.d(TAG, str);
  }
}
