/*
 * Specializes BaseTransmitter for TNRequest and TNResponse carried as binary packages. Its only
 * added behaviour is createHolder, which wraps one shared one-byte buffer whatever the request is.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvbinarytunnel.BinaryRPackage;
import com.dianping.nvbinarytunnel.BinarySPackage;
import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.TNResponse;
import com.dianping.nvtunnelkit.codec.Packer;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.kit.BaseTransmitter;
import com.dianping.nvtunnelkit.kit.Transmitter;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public class TNTransmitter<C extends TNBaseConnection>
        extends BaseTransmitter<C, TNRequest, TNResponse, BinarySPackage, BinaryRPackage> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("b1726482cb2dc3ed9f03d0a453b69ee7");
    }

    /**
     * Allocated once and shared by every holder from every instance.
     */
    private static final ByteBuffer S_HOLDER = ByteBuffer.allocate(1);

    public TNTransmitter(Transmitter<C, BinarySPackage, BinaryRPackage> transmitter,
                         Packer.Generator<C, TNRequest, BinarySPackage> packer,
                         UnPacker.Generator<C, BinaryRPackage, TNResponse> unpacker) {
        super(transmitter, packer, unpacker);
        Object[] args = {transmitter, packer, unpacker};
        // super must run first, as Java requires. The dispatch here has no early return, but
        // nothing follows it anyway.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "07f4ef986f27cff962d6feb199c267b5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "07f4ef986f27cff962d6feb199c267b5");
        }
    }

    @Override
    public BinarySPackage createHolder(TNRequest request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b9f16c11632a04738525e460de439488",
                6917529027641081856L)) {
            return (BinarySPackage) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b9f16c11632a04738525e460de439488");
        }
        return BinarySPackage.from(S_HOLDER);
    }

}
