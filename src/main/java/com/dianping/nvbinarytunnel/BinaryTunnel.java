/*
 * Builds a binary framing layer on top of a TlsTunnel: the constructor passes a new TlsTunnel and
 * a holder delegate to setUpTunnelAndTransmitter, and the adapter supplies a BinaryPacker and a
 * BinaryUnPacker that both receive this tunnel. The state those codecs read lives here: the enable
 * flag, the registered channel id and the allowed frame size taken from TunnelConfig. Each
 * connection it creates is attached back to this tunnel, and the layer reports its type as
 * LAYER_BINARY.
 */
package com.dianping.nvbinarytunnel;

import android.content.Context;

import com.dianping.nvtlstunnel.TlsRPackage;
import com.dianping.nvtlstunnel.TlsSPackage;
import com.dianping.nvtlstunnel.TlsTunnel;
import com.dianping.nvtunnelkit.codec.Packer;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.kit.AddressDelegate;
import com.dianping.nvtunnelkit.kit.NvTunnelCoreBaseAdapter;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

public class BinaryTunnel<C extends BinaryConnection> extends
        NvTunnelCoreBaseAdapter<C, BinarySPackage, BinaryRPackage, TlsSPackage, TlsRPackage> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG;

    /**
     * BinaryUnPacker.unpack checks this on every call, and false passes TLS data through without
     * framing. It stays false until setBinaryTunnelEnable(true) is called.
     */
    public boolean isBinaryTunnelEnable;

    /**
     * Returned by getLayerType.
     */
    public static final byte LAYER_BINARY = 2;
    /**
     * Channel ids that callers can pass to registerAppProtocol; nothing in this class checks that
     * channelId is one of them.
     */
    public static final int CHANNEL_ID_TUNNEL = 0;
    public static final int CHANNEL_ID_HTTP = 1;
    public static final int CHANNEL_ID_SHARKPUSH = 2;
    public static final int CHANNEL_ID_PIKE = 3;
    public static final int CHANNEL_ID_WHALE = 4;
    public static final int CHANNEL_ID_OLD_SHARK = 5;

    /**
     * BinaryUnPacker copies this value in its constructor, so registerAppProtocol must run before
     * getUnPacker for a new unpacker to see it; later changes do not reach unpackers already
     * built.
     */
    public int channelId;

    static {
        Paladin.record(-5373010859282961425L);
        TAG = LogTagUtils.logTag("BinaryTunnel");
    }

    public BinaryTunnel(Context context, TunnelConfig tunnelConfig, AddressDelegate addressDelegate) {
        Object[] objArr = {context, tunnelConfig, addressDelegate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the constructor dispatches and returns before
        // setUpTunnelAndTransmitter, so none of the wiring below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0f82ced934b3ebce407261a0b4fc969", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0f82ced934b3ebce407261a0b4fc969");
            return;
        }
        setUpTunnelAndTransmitter(new TlsTunnel<>(context, tunnelConfig, addressDelegate),
                new HolderDelegate<TlsSPackage, BinarySPackage>() {

                    public static ChangeQuickRedirect changeQuickRedirect;
                    // Each delegate instance owns one buffer, reused by every newHolder call; the
                    // binarySPackage argument is ignored.
                    public final ByteBuffer HOLDER = ByteBuffer.allocate(1);

                    @Override
                    public TlsSPackage newHolder(
                            BinarySPackage binarySPackage) {
                        Object[] objArr = {binarySPackage};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "894ff047c5b2ea43836d1fb864e33093",
                                4611686018427387904L)) {
                            return (TlsSPackage) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                    "894ff047c5b2ea43836d1fb864e33093");
                        }
                        return TlsSPackage.from(HOLDER);
                    }
                }
        );
    }

    public void setBinaryTunnelEnable(boolean tunnelEnable) {
        this.isBinaryTunnelEnable = tunnelEnable;
    }

    public boolean isBinaryTunnelEnable() {
        return isBinaryTunnelEnable;
    }

    public int getAllowedFrameSize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "399ac8ee23d5da6f5a3ccc1c8281e766",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "399ac8ee23d5da6f5a3ccc1c8281e766");
        }
        // Read at each call, so a parser built in BinaryUnPacker.onCreate takes the size
        // configured at that moment.
        TunnelConfig tunnelConfig = getTunnelConfig();
        // 5 MiB when no config is available
        return tunnelConfig == null ? 5242880 : tunnelConfig.getMaxAllowedFrameSize();
    }

    public void registerAppProtocol(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    @Override
    public UnPacker<C, TlsRPackage, BinaryRPackage> getUnPacker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c82997337e3b29d88348d876433832b", 4611686018427387904L)) {
            return (UnPacker) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c82997337e3b29d88348d876433832b");
        }
        // Each call builds a new unpacker, with its own parser map, bound to this tunnel.
        return new BinaryUnPacker<>(this);
    }

    @Override
    public Packer<C, BinarySPackage, TlsSPackage> getPacker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21e2c17a83a1e006f262b60b3a6713a8", 4611686018427387904L)) {
            return (Packer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21e2c17a83a1e006f262b60b3a6713a8");
        }
        // Each call returns a new BinaryPacker bound to this tunnel.
        return new BinaryPacker<>(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public C onCreateConnection(ConnectionConfig connectionConfig,
            SocketAddress socketAddress) {
        Object[] objArr = {connectionConfig, socketAddress};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27db32b8d89619c3b8ca0b70f92c0565", 4611686018427387904L)) {
            return (C) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27db32b8d89619c3b8ca0b70f92c0565");
        }
        // The value from the base adapter is assigned to a BinaryConnection, and attach links it
        // to this tunnel before it is returned.
        BinaryConnection connection = (C) super.onCreateConnection(connectionConfig, socketAddress);
        connection.attach(this);
        return (C) connection;
    }

    @Override
    public byte getLayerType() {
        return LAYER_BINARY;
    }

}
