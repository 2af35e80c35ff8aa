/*
 * Adapts a generic tunnel kit so that it carries TLS-level packages. The constructor builds a
 * BaseTunnelKit and passes it, together with a holder factory, to the base adapter, while
 * getPacker and getUnPacker supply the codecs that translate between TlsSPackage/TlsRPackage and
 * the kit's SPackage/RPackage. Each send, error and receive callback first asks TlsUtils whether
 * the package or error belongs to the TLS handshake; if so, it returns without calling the base
 * implementation. Connections made by the base adapter are attached to this tunnel before they are
 * handed out. Every method first offers the call to a Robust patch redirect and skips its own body
 * when a patch handles it.
 */
package com.dianping.nvtlstunnel;

import android.content.Context;

import com.dianping.nvtunnelkit.codec.Packer;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.exception.SendException;
import com.dianping.nvtunnelkit.kit.AddressDelegate;
import com.dianping.nvtunnelkit.kit.BaseTunnelKit;
import com.dianping.nvtunnelkit.kit.NvTunnelCoreBaseAdapter;
import com.dianping.nvtunnelkit.kit.RPackage;
import com.dianping.nvtunnelkit.kit.SPackage;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

public class TlsTunnel<C extends TlsConnection> extends
        NvTunnelCoreBaseAdapter<C, TlsSPackage, TlsRPackage, SPackage, RPackage> {

    public static final String TAG;
    /**
     * Layer identifier that getLayerType reports for this tunnel.
     */
    public static final byte LAYER_TLS = 1;
    /**
     * Assigned only by a Robust patch; while it is null, each isSupport check fails and the normal
     * method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7251513174901795880L);
        // Computed once when the class loads, so every instance logs under the same tag.
        TAG = LogTagUtils.logTag("TlsTunnel");
    }

    public TlsTunnel(Context context, TunnelConfig config, AddressDelegate delegate) {
        Object[] args = {context, config, delegate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch claims this constructor, the patch runs instead and the early return skips
        // the kit and transmitter setup below.
        if (PatchProxy.isSupport(args, this, redirect, false, "2b3eecba6eb93fa603a35792801bd452",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2b3eecba6eb93fa603a35792801bd452");
            return;
        }
        // The kit's type arguments put TLS packages on the upper side and the kit's own
        // SPackage/RPackage on the lower side, matching this adapter's generic signature.
        BaseTunnelKit<TlsSPackage, TlsRPackage, SPackage, RPackage> tunnelKit = new BaseTunnelKit<>(context, config, delegate);
        setUpTunnelAndTransmitter(tunnelKit, new HolderDelegate<SPackage, TlsSPackage>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // One single-byte buffer is allocated when the delegate is created, and every holder
            // that newHolder builds is given this same buffer.
            public final ByteBuffer HOLDER = ByteBuffer.allocate(1);

            @Override
            public SPackage newHolder(TlsSPackage tlsSPackage) {
                Object[] args = {tlsSPackage};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "32c453863b785d4df34fdd9eef427244",
                        4611686018427387904L)) {
                    return (SPackage) PatchProxy.accessDispatch(args, this, redirect, false,
                            "32c453863b785d4df34fdd9eef427244");
                }
                return SPackage.from(HOLDER);
            }
        });
    }

    @Override
    public UnPacker<C, RPackage, TlsRPackage> getUnPacker() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "daa6f729f5cda3c16e143c45d9098a28",
                4611686018427387904L)) {
            return (UnPacker) PatchProxy.accessDispatch(args, this, redirect, false,
                    "daa6f729f5cda3c16e143c45d9098a28");
        }
        // Each call makes a new unpacker that references this tunnel.
        return new TlsUnPacker<>(this);
    }

    @Override
    public Packer<C, TlsSPackage, SPackage> getPacker() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "09787509f3135d2c72a546247a9e77f4",
                4611686018427387904L)) {
            return (Packer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "09787509f3135d2c72a546247a9e77f4");
        }
        // Each call makes a new packer that references this tunnel.
        return new TlsPacker<>(this);
    }

    @Override
    public byte getLayerType() {
        return LAYER_TLS;
    }

    @SuppressWarnings("unchecked")
    @Override
    public C onCreateConnection(ConnectionConfig config, SocketAddress address) {
        Object[] args = {config, address};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1300182f21c8fad65b6287c929f25886",
                4611686018427387904L)) {
            return (C) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1300182f21c8fad65b6287c929f25886");
        }
        // The base adapter creates the connection. The cast is unchecked and relies on the base
        // adapter producing the connection type this tunnel is parameterised with.
        C conn = (C) super.onCreateConnection(config, address);
        // The connection is bound to this tunnel before it is returned, so no caller ever sees an
        // unattached connection.
        conn.attach(this);
        return conn;
    }

    @Override
    public void onSendError(Throwable e) {
        Object[] args = {e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e41b759d55dac140409990df4ddc374b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e41b759d55dac140409990df4ddc374b");
            return;
        }
        // Handshake errors are swallowed here and never reach the base adapter's error handling.
        if (TlsUtils.isTlsHandshakeError(e)) {
            return;
        }
        super.onSendError(e);
    }

    @Override
    public void onSendReady(TlsSPackage tlsSPackage) {
        Object[] args = {tlsSPackage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f25a5f635dd323c58791aaa8f6aa8bb4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f25a5f635dd323c58791aaa8f6aa8bb4");
            return;
        }
        // This handshake check repeats across the send lifecycle (ready, intercept, start, failed,
        // completed) and in the package-level onError, so handshake packages never reach the base
        // adapter's send bookkeeping.
        if (TlsUtils.isTlsHandshakePackge(tlsSPackage)) {
            return;
        }
        super.onSendReady(tlsSPackage);
    }

    @Override
    public boolean onSendIntercept(TlsSPackage tlsSPackage, C conn) {
        Object[] args = {tlsSPackage, conn};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8c5be3d8198238b423e8a8207ad33e6a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8c5be3d8198238b423e8a8207ad33e6a");
        }
        // For handshake packages this answers false directly instead of deferring to the base
        // adapter's decision.
        if (TlsUtils.isTlsHandshakePackge(tlsSPackage)) {
            return false;
        }
        return super.onSendIntercept(tlsSPackage, conn);
    }

    @Override
    public void onSendStart(TlsSPackage tlsSPackage, C conn) {
        Object[] args = {tlsSPackage, conn};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a617e007815878710405712224c660a4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a617e007815878710405712224c660a4");
            return;
        }
        if (TlsUtils.isTlsHandshakePackge(tlsSPackage)) {
            return;
        }
        super.onSendStart(tlsSPackage, conn);
    }

    @Override
    public void onSendFailed(TlsSPackage tlsSPackage, SendException e) {
        Object[] args = {tlsSPackage, e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "34140a5d0f9b73294290b178d192432f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "34140a5d0f9b73294290b178d192432f");
            return;
        }
        if (TlsUtils.isTlsHandshakePackge(tlsSPackage)) {
            return;
        }
        super.onSendFailed(tlsSPackage, e);
    }

    @Override
    public void onSendCompleted(TlsSPackage tlsSPackage, C conn) {
        Object[] args = {tlsSPackage, conn};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "67f4329d55c75b8f75f3cf3968c283a8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "67f4329d55c75b8f75f3cf3968c283a8");
            return;
        }
        if (TlsUtils.isTlsHandshakePackge(tlsSPackage)) {
            return;
        }
        super.onSendCompleted(tlsSPackage, conn);
    }

    @Override
    public void onError(TlsSPackage tlsSPacakge, SendException e) {
        Object[] args = {tlsSPacakge, e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "abc1fec8dcc4e65ec3e31d6bee8d5f7a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "abc1fec8dcc4e65ec3e31d6bee8d5f7a");
            return;
        }
        if (TlsUtils.isTlsHandshakePackge(tlsSPacakge)) {
            return;
        }
        super.onError(tlsSPacakge, e);
    }

    @Override
    public void onError(Throwable e) {
        Object[] args = {e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6c87445435679902ff80182400d0d271",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6c87445435679902ff80182400d0d271");
            return;
        }
        // Handshake errors stop here, the same way onSendError treats them.
        if (TlsUtils.isTlsHandshakeError(e)) {
            return;
        }
        super.onError(e);
    }

    @Override
    public void onDataReceived(TlsRPackage rpackage, C conn, int channelId) {
        Object[] args = {rpackage, conn, new Integer(channelId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0e0e73b10ba822ef72ab6b3674a17ec4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0e0e73b10ba822ef72ab6b3674a17ec4");
            return;
        }
        // Received handshake packages stop here; all other packages are forwarded with the same
        // connection and channel id.
        if (TlsUtils.isTlsHandshakePackge(rpackage)) {
            return;
        }
        super.onDataReceived(rpackage, conn, channelId);
    }
}
