/*
 * Transmitter for TLS connections built on BaseTransmitter, given the lower-level transmitter and
 * generators for a packer (TlsSPackage to SPackage) and an unpacker (RPackage to TlsRPackage). The
 * only behaviour added here is createHolder, which ignores its argument and returns
 * SPackage.from(S_HOLDER), built around one shared static one-byte buffer.
 */
package com.dianping.nvtlstunnel;

import com.dianping.nvtunnelkit.codec.Packer;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.kit.BaseTransmitter;
import com.dianping.nvtunnelkit.kit.RPackage;
import com.dianping.nvtunnelkit.kit.SPackage;
import com.dianping.nvtunnelkit.kit.Transmitter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

/**
 * Description: Tls传输转换类
 */
public class TlsTransmitter<C extends TlsConnection>
        extends BaseTransmitter<C, TlsSPackage, TlsRPackage, SPackage, RPackage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-370790905998298101L);
    }
    /**
     * One buffer shared by every holder from every instance, allocated once when the class loads.
     */
    public static final ByteBuffer S_HOLDER = ByteBuffer.allocate(1);


    public TlsTransmitter(Transmitter<C, SPackage, RPackage> transmitter,
            Packer.Generator<C, TlsSPackage, SPackage> packGenerator,
            UnPacker.Generator<C, RPackage, TlsRPackage> unPackGenerator) {
        // The super call comes first, so the base transmitter is set up even when a PatchProxy
        // replacement runs afterwards.
        super(transmitter, packGenerator, unPackGenerator);
        Object[] args = {transmitter, packGenerator, unPackGenerator};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "107dbd7a84de1a8dc92c9bf62eca0865",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "107dbd7a84de1a8dc92c9bf62eca0865");
        }
    }

    @Override
    public SPackage createHolder(TlsSPackage src) {
        Object[] args = {src};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "68437ae5bfce96854b0d665157477fe4",
                4611686018427387904L)) {
            return (SPackage) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "68437ae5bfce96854b0d665157477fe4");
        }
        return SPackage.from(S_HOLDER);
    }
}
