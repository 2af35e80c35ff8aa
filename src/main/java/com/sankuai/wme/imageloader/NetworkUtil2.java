/*
 * Provides static network helpers built on ConnectivityManager and java.net. isNetworkConnected
 * reports whether the active network is connected. getNetworkType maps the active network to a
 * label and consults isFastMobileNetwork for mobile links without a proxy. The remaining helpers
 * format an int as dotted IPv4, read the wlan0 address file, and pick the first non-loopback IPv4
 * address. Failures inside the try blocks become false, null or a default label, while
 * getWlanMacAddress lets IOException through.
 */
package com.sankuai.wme.imageloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class NetworkUtil2 {
  static {
    Paladin.record(-3471395898189761975L);
  }


  /**
   * With no active network, getActiveNetworkInfo returns null and the call on it throws; the catch
   * turns that, and any other failure, into false.
   */
  public static boolean isNetworkConnected(Context context) {
    try {
      ConnectivityManager mConnectivityManager =
          (ConnectivityManager)
              context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
      return mNetworkInfo.isConnected();
    } catch (Exception e) {

    }
    return false;
  }

  public static final String TYPE_MOBILE = "mobile";
  public static ConnectivityManager connectivityManager;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns "network_wifi", "network_wap", "network_3g" or "network_2g" for a connected network
   * and "network_invalid" when none is connected. It keeps "network_unknown" for other connected
   * types and for any caught exception.
   */
  private static String getNetworkType(Context context) {
    String netName = "network_unknown";
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      if ((info != null) && info.isConnected()) {
        // 网络连接状态
        String typeName = info.getTypeName();
        if (typeName.equalsIgnoreCase("WIFI")) {
          netName = "network_wifi";
        } else if (typeName.equalsIgnoreCase("MOBILE")) {
          // A non-empty default proxy host marks the link as wap; otherwise isFastMobileNetwork
          // chooses between the 3g and 2g labels.
          String proxyHost = Proxy.getDefaultHost();
          //wap或net 接入点
          netName = TextUtils.isEmpty(proxyHost) ? (isFastMobileNetwork(context) ? "network_3g" : "network_2g") : "network_wap";
        }
      }else {
        netName = "network_invalid";
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return netName;
  }

  private static String intToIp(int i) {
    return ((i & 0xFF)
        + "."
        + ((i >> 8) & 0xFF)
        + "."
        + ((i >> 16) & 0xFF)
        + "."
        + ((i >> 24) & 0xFF));
  }

  /**
   * Reads the whole file in 1024-char chunks and returns the text untrimmed; an unreadable or
   * missing file surfaces as IOException.
   */
  private static String getWlanMacAddress() throws IOException {
    StringBuilder buf = new StringBuilder(1000);
    BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"));
    char[] cbuf = new char[1024];
    int len;
    while ((len = reader.read(cbuf)) != -1) {
      buf.append(String.valueOf(cbuf, 0, len));
    }
    reader.close();
    return buf.toString();
  }

  private static InetAddress getLocalIpAddress() {
    InetAddress ret = null;
    try {
      Enumeration<NetworkInterface> NetworkInterfaceList = NetworkInterface.getNetworkInterfaces();
      while (NetworkInterfaceList.hasMoreElements()) {
        Enumeration<InetAddress> IpAddressList = NetworkInterfaceList.nextElement().getInetAddresses();
        while (IpAddressList.hasMoreElements()) {
          InetAddress address = IpAddressList.nextElement();
          // Skips loopback addresses and any address whose text contains a colon, which excludes
          // IPv6, so only IPv4 addresses qualify.
          if (!address.isLoopbackAddress() && !address.getHostAddress().contains(":")) {
            ret = address;
            break;
          }
        }
        // Stops the outer loop at the first match, so the result depends on the order of the
        // interface enumeration; it is null if nothing matches or a SocketException occurs.
        if (ret != null) {
          break;
        }
      }
    } catch (SocketException ex) {
      AppLogger.logThrowableWithTag(ex);
    }
    return ret;
  }


  /**
   * Counts wifi as fast. For mobile it treats subtypes 3 to 6 and 12 to 15 as fast and 1, 2 and
   * every other value as slow. Other connection types, a missing or unconnected network, a null
   * manager, or a caught exception all give false.
   */
  private static boolean isFastMobileNetwork(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return false;
    }
    try {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.isConnected()) {
        if (networkInfo.getTypeName().toLowerCase().equals("wifi")) {
          return true;
        }
        String typeName = networkInfo.getTypeName();
        if (typeName.equalsIgnoreCase("WIFI")) {
          return true;
        } else if (typeName.equalsIgnoreCase("MOBILE")) {
          switch (networkInfo.getSubtype()) {
            case 1: //TelephonyManager.NETWORK_TYPE_GPRS:
            case 2: //TelephonyManager.NETWORK_TYPE_EDGE:
              return false;
            case 3: //联通3g TelephonyManager.NETWORK_TYPE_UMTS:
            case 4:
            case 5:
            case 6: //电信3g
              return true;
            default:
              // Subtypes not matched by the outer switch are checked against a second list here,
              // and any value outside both lists counts as slow.
              switch (networkInfo.getSubtype()) {
                case 12://TelephonyManager.NETWORK_TYPE_EVDO_B
                case 13: //TelephonyManager.NETWORK_TYPE_LTE:
                case 14://TelephonyManager.NETWORK_TYPE_EHRPD:
                case 15://TelephonyManager.NETWORK_TYPE_HSPAP:
                  return true;
                default:
                  return false;
              }
          }
        } else {
          return false;
        }
      }
    } catch (Exception ex) {
      AppLogger.logExceptionTagged("NetworkUtil", ex);
    }
    return false;
  }


  public interface NetworkStateConstants {
    int STATE_UNKNOWN = -1;
    int STATE_NONE = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;
    int STATE_FIVE = 5;
  }
}
