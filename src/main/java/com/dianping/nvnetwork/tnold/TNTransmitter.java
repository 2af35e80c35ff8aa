/*
 * Binds the generic transmitter base to TNRequest and TNResponse, with outgoing data as
 * BinarySPackage and incoming data as BinaryRPackage. The constructor passes the inner transmitter
 * and the packer and unpacker generators to the base class. createHolder builds the placeholder
 * outgoing package from a one-byte buffer shared by every instance. Each method checks for a hot
 * patch before running its own body.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvbinarytunnel.BinaryRPackage;
import com.dianping.nvbinarytunnel.BinarySPackage;
import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.TNResponse;
import com.dianping.nvtunnelkit.codec.Packer;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.kit.BaseTransmitter;
import com.dianping.nvtunnelkit.kit.Transmitter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public class TNTransmitter<C extends TNBaseConnection> extends BaseTransmitter<C, TNRequest, TNResponse, BinarySPackage, BinaryRPackage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One-byte buffer created once in the static block and reused by every createHolder call, so
     * no buffer is allocated per request.
     */
    public static final ByteBuffer S_HOLDER;

    static {
        Paladin.record(-2486578512881577667L);
        S_HOLDER = ByteBuffer.allocate(1);
    }

    public TNTransmitter(Transmitter<C, BinarySPackage, BinaryRPackage> transmitter, Packer.Generator<C, TNRequest, BinarySPackage> gen, UnPacker.Generator<C, BinaryRPackage, TNResponse> unGen) {
        // Java requires the super call first, so the base class always gets its collaborators
        // before the patch check; a patch can replace only the rest of the body.
        super(transmitter, gen, unGen);
        Object[] args = {transmitter, gen, unGen};
        ChangeQuickRedirect redirect = TNTransmitter.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this constructor's body
        if (PatchProxy.isSupport(args, this, redirect, false, "0a06bcfb1b1e6ac25886015671fb7bfa",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0a06bcfb1b1e6ac25886015671fb7bfa");
            return;
        }
    }

    @Override
    public BinarySPackage createHolder(TNRequest target) {
        Object[] args = {target};
        ChangeQuickRedirect redirect = TNTransmitter.changeQuickRedirect;
        // Hot-patch hook: a loaded patch supplies the result instead
        if (PatchProxy.isSupport(args, this, redirect, false, "2e98cf7d75a85d7d8110adfd6a98a0c1",
                6917529027641081856L)) {
            return (BinarySPackage) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2e98cf7d75a85d7d8110adfd6a98a0c1");
        }
        // The package comes from the shared S_HOLDER buffer, not from target, which this path
        // ignores.
        return BinarySPackage.from(S_HOLDER);
    }
}
