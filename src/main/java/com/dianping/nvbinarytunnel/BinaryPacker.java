/*
 * Turns outgoing send packages into the bytes that are handed to the TLS layer. When the tunnel
 * has binary mode disabled, the data passes through unchanged. Otherwise the tunnel's channel id
 * is stamped on the package and the frame type decides the encoding. Data frames are a type byte,
 * a channel byte, a variable-length size and the payload. Register frames also carry metadata
 * between the channel byte and the size. Ping is a single byte, and every other type yields
 * ZERO_BUFFER.
 */
package com.dianping.nvbinarytunnel;

import com.dianping.nvtlstunnel.TlsSPackage;
import com.dianping.nvtunnelkit.codec.Packer;
import com.meituan.android.paladin.Paladin;

import java.nio.ByteBuffer;

public class BinaryPacker<C extends BinaryConnection> implements Packer<C, BinarySPackage, TlsSPackage> {
    static {
        Paladin.record(760432981681019535L);
    }
    public BinaryTunnel<C> tunnel;
    /**
     * A shared one-byte buffer whose single byte is 0. It is returned for types with no encoding
     * and when the length cannot be encoded.
     */
    public static final ByteBuffer ZERO_BUFFER = ByteBuffer.allocate(1);

    public BinaryPacker(BinaryTunnel<C> tunnel) {
        this.tunnel = tunnel;
    }

    /**
     * tunnel打包TlsSPackage
     * @return 封装后的TlsSPackage
     */
    @Override
    public TlsSPackage pack(C connection, BinarySPackage package_) throws Exception {
        if (!tunnel.isBinaryTunnelEnable()) {
            return TlsSPackage.from(package_.data());
        }

        // 从Tunnel中获取chanelId，且写入BinarySPackage
        package_.setChannelId((byte) tunnel.getChannelId());
        // The channel id must be set before encoding, because the frame builders read it back from
        // the package.
        return TlsSPackage.from(encapsulateBinaryLayerFrame(package_));
    }

    public static ByteBuffer encapsulateBinaryLayerFrame(BinarySPackage bsp) {
        switch (bsp.getType()) {
            case BinaryFrame.FRAME_TYPE_DATA:
                return createDataBinaryFrame(bsp);
            case BinaryFrame.FRAME_TYPE_DEV_INFO:
                return createDeviceInfoBinaryFrame(bsp);
            case BinaryFrame.FRAME_TYPE_PING:
                return createPingBinaryFrame(bsp);
            case BinaryFrame.FRAME_TYPE_CLOSE:
                return createCloseBinaryFrame(bsp);
            case BinaryFrame.FRAME_TYPE_ROUTER:
                return createRouterBinaryFrame(bsp);
            case BinaryFrame.FRAME_TYPE_REGISTER:
                return createRegisterBinaryFrame(bsp);
            case BinaryFrame.FRAME_TYPE_OLD:
                return createOldProtocolBinaryFrame(bsp);
            default:
                return ZERO_BUFFER;
        }
    }

    private static ByteBuffer createPingBinaryFrame(BinarySPackage bsp) {
        ByteBuffer buffer = ByteBuffer.allocate(1);
        buffer.put(BinaryFrame.FRAME_TYPE_PING);
        buffer.flip();
        return buffer;
    }

    private static ByteBuffer createRegisterBinaryFrame(BinarySPackage bsp) {
        byte[] metaData = bsp.getMetaData().array();
        byte[] dataArray = bsp.data().array();
        // The length is taken from the backing array's full size, not from the buffer's remaining
        // bytes.
        int dataLength = dataArray.length;
        byte[] buf = new byte[4];

        // buf receives the encoded length bytes. index is how many bytes were written, or -1 when
        // the length cannot be encoded.
        int index = BinaryUtil.encodeVaryLength(buf, dataLength);
        if (index == -1) {
            return ZERO_BUFFER;
        }
        // The buffer is sized as one type byte, one channel byte, the metadata, the length bytes
        // and the payload, in the same order as the puts below.
        ByteBuffer buffer = ByteBuffer.allocate(1 + 1 + metaData.length + index + dataLength);
        buffer.put(BinaryFrame.FRAME_TYPE_REGISTER);
        buffer.put(bsp.getChannelId());
        buffer.put(bsp.getMetaData());
        buffer.put(buf, 0, index);
        buffer.put(bsp.data());
        buffer.flip();
        return buffer;
    }

    private static ByteBuffer createDataBinaryFrame(BinarySPackage bsp) {
        byte[] dataArray = bsp.data().array();
        int dataLength = dataArray.length;
        byte[] buf = new byte[4];
        // The length prefix is the same variable-length format that BinaryFrameParser decodes; a
        // failed encoding gives -1.
        int index = BinaryUtil.encodeVaryLength(buf, dataLength);
        if (index == -1) {
            return ZERO_BUFFER;
        }
        // The size is one type byte, one channel byte, index length bytes and the payload.
        ByteBuffer buffer = ByteBuffer.allocate(1 + 1 + index + dataLength);
        buffer.put(BinaryFrame.FRAME_TYPE_DATA);
        buffer.put(bsp.getChannelId());
        buffer.put(buf, 0, index);
        buffer.put(bsp.data());
        // flip readies the buffer for reading from position zero before it is wrapped in a
        // TlsSPackage.
        buffer.flip();
        return buffer;
    }

    private static ByteBuffer createCloseBinaryFrame(BinarySPackage bsp) {
        return ZERO_BUFFER;
    }

    private static ByteBuffer createDeviceInfoBinaryFrame(BinarySPackage bsp) {
        return ZERO_BUFFER;
    }

    private static ByteBuffer createRouterBinaryFrame(BinarySPackage bsp) {
        return ZERO_BUFFER;
    }

    private static ByteBuffer createOldProtocolBinaryFrame(BinarySPackage bsp) {
        return ZERO_BUFFER;
    }

    @Override
    public void onCreate(C connection) {

    }

    @Override
    public void onDestroy(C connection) {

    }

}
