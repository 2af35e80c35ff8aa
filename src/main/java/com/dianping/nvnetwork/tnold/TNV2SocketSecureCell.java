/*
 * Adapts a TNBaseConnection to the SocketSecureCell interface, so the secure layer can ask whether
 * the link is usable, learn the peer's IP address and send secure protocol data. Outgoing data
 * goes through the helper to become bytes, is wrapped in a binary layer frame, and is written to
 * the connection as an SPackage. notifyMessage and readSecure have empty bodies.
 */
package com.dianping.nvnetwork.tnold;

import android.os.Message;

import com.dianping.nvbinarytunnel.BinaryPacker;
import com.dianping.nvbinarytunnel.BinarySPackage;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureCell;
import com.dianping.nvtunnelkit.kit.SPackage;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.Paladin;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

public class TNV2SocketSecureCell implements SocketSecureCell {

  static {
    Paladin.record(2594892294368265039L);
  }

  public static final String TAG = LogTagUtils.logTag("TNV2SocketSecureCell");

  public TNBaseConnection mTNTunnelConnection;
  public TNSecureManagerHelper mTNSecureManagerHelper;


  public TNV2SocketSecureCell(TNBaseConnection connection, TNSecureManagerHelper helper) {
    mTNTunnelConnection = connection;
    mTNSecureManagerHelper = helper;
  }

  @Override
  public boolean isSocketConnected() {
    // Both checks are needed: a connection counts as usable only while it is connected and has not
    // been closed.
    return mTNTunnelConnection.isConnected() && !mTNTunnelConnection.isClosed();
  }

  @Override
  public void notifyMessage(Message message) {

  }

  @Override
  public InetAddress getSecureSocketAddress() {
    SocketAddress address = mTNTunnelConnection.getAddress();
    // Only an InetSocketAddress carries an IP; any other address type, or a null address, yields
    // null.
    if (address instanceof InetSocketAddress) {
      return ((InetSocketAddress) address).getAddress();
    }
    return null;
  }

  @Override
  public boolean writeSecure(SecureProtocolData protocolData) {
    boolean result = false;
    Logger.shark(TAG, "writeSecure...");
    // Any Throwable from encoding or writing is logged and reported as false; true only means
    // write returned without throwing.
    try {
      byte[] socketBytes = mTNSecureManagerHelper.getProtocolData(protocolData);
      final ByteBuffer buffer = BinaryPacker.encapsulateBinaryLayerFrame(BinarySPackage.from(socketBytes));
      mTNTunnelConnection.write(SPackage.from(buffer));
      result = true;
    } catch (Throwable e) {
      Logger.shark(TAG, "writeSecure err.", e);
    }

    return result;
  }

  @Override
  public void readSecure(SocketSecureCell tnSocketCell) {

  }
}
