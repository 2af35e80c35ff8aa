/*
 * Implements the NetLinkBase link over a non-blocking UDP DatagramChannel driven by a shared
 * Selector. The constructor opens the channel. connect registers the channel for reads, attaches
 * this link to the selection key and fixes the peer, then reports success at once because UDP has
 * no handshake. The selector side reaches onRead through that attachment, and send writes one
 * datagram per call. Every I/O failure goes through close, which shuts the channel and, when
 * asked, tells the INetLinkHandler with a reason code. connect must come before send and onRead:
 * before it, onRead returns early and a send fails into close.
 */
package com.sankuai.xm.login.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.CoreLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

import pnf.this_.object.does.not.Exist;

/**
 * 该类描述了UDP的链路
 */
public class NetUdpLink extends NetLinkBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null if opening fails in the constructor. close checks for that case, and connect then
     * fails inside its try and ends in close.
     */
    protected DatagramChannel mChannel = null;
    /**
     * Reused for every read and cleared first, so each onRead sees only the latest datagram.
     */
    protected ByteBuffer mReadBuffer = null;

    /**
     * UDP链路的构造
     *
     * @param id       链路ID
     * @param selector 通过链路获取键
     * @param handler  处理链路消息的处理
     */
    public NetUdpLink(int id, Selector selector, INetLinkHandler handler) {
        super(id, selector, handler);
        if (PatchProxy.isSupport(new Object[]{new Integer(id), selector, handler}, this, changeQuickRedirect, false, "b10a02b584a2e62e79900a47c9ad6517", 6917529027641081856L, new Class[]{int.class, Selector.class, INetLinkHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), selector, handler}, this, changeQuickRedirect, false, "b10a02b584a2e62e79900a47c9ad6517", new Class[]{int.class, Selector.class, INetLinkHandler.class}, Void.TYPE);
            return;
        }

        try {
            // Non-blocking mode is required before connect can register the channel with the
            // selector, because register throws on a blocking channel.
            mChannel = DatagramChannel.open();
            mChannel.configureBlocking(false);
        } catch (IOException e) {
            CoreLog.e(e, "NetUdpLink::NetUdpLink:: exception: " + e.getMessage());
        }

        // 65536 bytes leaves room for the largest UDP payload (65507 bytes over IPv4), so incoming
        // datagrams are not cut short.
        mReadBuffer = ByteBuffer.allocate(65536);     // 64KB
        // Multi-byte values read from this buffer are decoded low byte first.
        mReadBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * 建立连接
     *
     * @param host host 请求建立连接的hots
     * @param port port 请求建立连接的port
     */
    @Override
    public void connect(String host, int port) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{host, new Integer(port)}, this, changeQuickRedirect, false, "7e342d0fef20152241deb9f1c153c75f", 6917529027641081856L, new Class[]{String.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host, new Integer(port)}, this, changeQuickRedirect, false, "7e342d0fef20152241deb9f1c153c75f", new Class[]{String.class, int.class}, Void.TYPE);
            return;
        }
        CoreLog.d("NetUdpLink::connect:: link id=" + mLinkId);
        try {
            // Name resolution happens here, so an unknown host throws and ends in close with
            // reason 9 before the channel is registered.
            InetSocketAddress addr = new InetSocketAddress(InetAddress.getByName(host), port);
            mChannel.register(mSelector, SelectionKey.OP_READ);
            // The attachment lets the selector loop find this link from the ready key and call its
            // onRead.
            mChannel.keyFor(mSelector).attach(this);
            // For UDP this only fixes the peer address and sends nothing, which is why success is
            // reported right after.
            mChannel.connect(addr);
            // udp, 直接设置为连接成功状态
            onConnected();
        } catch (Exception e) {
            CoreLog.e(e, "NetUdpLink::connect:: exception=" + e.getMessage());
            this.close(true, 9);
        }
    }

    /**
     * 链路发送包
     *
     * @param host       host 请求建立连接的hots
     * @param data       要发送的数据
     * @param offset     数组的起始位置
     * @param len        发送数据的长度
     */
    @Override
    public void send(String host, byte[] data, int offset, int len) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{host, data, new Integer(offset), new Integer(len)}, this, changeQuickRedirect, false, "5720b1980adac672288606533ef88742", 6917529027641081856L, new Class[]{String.class, byte[].class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host, data, new Integer(offset), new Integer(len)}, this, changeQuickRedirect, false, "5720b1980adac672288606533ef88742", new Class[]{String.class, byte[].class, int.class, int.class}, Void.TYPE);
            return;
        }
        try {
            // On a connected channel, write sends bytes offset to offset+len-1 of data as one
            // datagram and returns the count sent. Only a negative count closes the link; a count
            // of 0, possible in non-blocking mode, is left alone.
            int sentLen = mChannel.write(ByteBuffer.wrap(data, offset, len));
            if (sentLen < 0) {
                this.close(true, 10);
            }
        } catch (Exception e) {
            CoreLog.e(e, "NetUdpLink::send:: exception=" + e.getMessage());
            this.close(true, 10);
        }
    }

    /**
     * 关闭链接
     *
     * @param notify 是否通知相关链路断开了链接
     * @param reason 断开连接原因
     */
    @Override
    public void close(boolean notify, int reason) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(notify ? (byte) 1 : (byte) 0), new Integer(reason)}, this, changeQuickRedirect, false, "a0c385f68008e41647097911ec66a0a4", 6917529027641081856L, new Class[]{boolean.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(notify ? (byte) 1 : (byte) 0), new Integer(reason)}, this, changeQuickRedirect, false, "a0c385f68008e41647097911ec66a0a4", new Class[]{boolean.class, int.class}, Void.TYPE);
            return;
        }
        CoreLog.d("NetUdpLink::close:: link id=" + mLinkId);
        try {
            // The open check lets close run more than once without touching an already closed
            // channel. The handler is still notified on each call that has notify set.
            if (mChannel != null && mChannel.isOpen()) {
                mChannel.close();
            }
            if (notify) {
                // The third argument is always 0 from this class; connect failures pass reason 9,
                // send failures 10 and read failures 8.
                mHandler.onDisconnected(mLinkId, reason, 0);
            }
        } catch (Exception e) {
            CoreLog.e(e, "NetUdpLink::close:: exception=" + e.getMessage());
        }
    }

    /**
     * 只有接收到读的时候触发，一般用接收服务器消息
     */
    @Override
    public void onRead() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1ac68445a546b24272555a140330bf7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1ac68445a546b24272555a140330bf7", new Class[0], Void.TYPE);
            return;
        }
        // Before connect the channel is not connected, so nothing is read.
        if (!mChannel.isConnected()) {
            CoreLog.w("NetUdpLink::onRead:: mChannel is not connected.");
            return;
        }

        int len;
        try {
            // clear resets position and limit, so the whole 64KB is available to the next
            // datagram.
            mReadBuffer.clear();
            len = mChannel.read(mReadBuffer);

            // -1 is handled like a read error: the link closes with reason 8 and notifies the
            // handler.
            if (len == -1) {
                CoreLog.d("NetUdpLink::onRead:: len == -1");
                this.close(true, 8);
            } else {
                // flip sets the limit to the received length and the position to 0, leaving the
                // datagram ready to be read from the start.
                mReadBuffer.flip();
            }
        } catch (Exception e) {
            CoreLog.e(e, "NetUdpLink::onRead:: exception=" + e.getMessage());
            this.close(true, 8);
        }
    }

    /**
     * 链路已经连接成功
     */
    @Override
    public void onConnected() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc408d5888f6562397e9036e29b89cf3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc408d5888f6562397e9036e29b89cf3", new Class[0], Void.TYPE);
            return;
        }
        CoreLog.d("NetUdpLink::onConnected:: link id=" + mLinkId);
        // Runs synchronously inside connect, so the handler hears of the connection before connect
        // returns.
        mHandler.onConnected(mLinkId, 0);
    }
}
