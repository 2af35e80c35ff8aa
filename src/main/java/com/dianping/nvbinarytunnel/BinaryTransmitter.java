/*
 * Lets binary-layer packages travel over a TLS transmitter. The packer generator turns each
 * outgoing BinarySPackage into a TlsSPackage, and the unpacker generator turns each incoming
 * TlsRPackage into a BinaryRPackage. createHolder supplies the TLS-level holder package, built
 * from one small buffer shared by the class.
 */
package com.dianping.nvbinarytunnel;

import com.dianping.nvtlstunnel.TlsRPackage;
import com.dianping.nvtlstunnel.TlsSPackage;
import com.dianping.nvtunnelkit.codec.Packer;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.kit.BaseTransmitter;
import com.dianping.nvtunnelkit.kit.Transmitter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public class BinaryTransmitter<C extends BinaryConnection> extends
        BaseTransmitter<C, BinarySPackage, BinaryRPackage, TlsSPackage, TlsRPackage> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static block and shared by every instance and every createHolder call;
     * nothing in this class writes to it.
     */
    public static final ByteBuffer S_HOLDER;

    static {
        Paladin.record(-5770748178636417104L);
        S_HOLDER = ByteBuffer.allocate(1);
    }

    /**
     * super runs first, so the base transmitter is wired even when the PatchProxy branch below
     * dispatches the arguments elsewhere; with no redirect the constructor does nothing more.
     */
    public BinaryTransmitter(Transmitter<C, TlsSPackage, TlsRPackage> tlsTransmitter,
            Packer.Generator<C, BinarySPackage, TlsSPackage> packerGenerator,
            UnPacker.Generator<C, TlsRPackage, BinaryRPackage> unPackerGenerator) {
        super(tlsTransmitter, packerGenerator, unPackerGenerator);
        Object[] objArr = {tlsTransmitter, packerGenerator, unPackerGenerator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba1858299c574cc71e42ef7eb73fa158", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba1858299c574cc71e42ef7eb73fa158");
        }
    }

    @Override
    public TlsSPackage createHolder(BinarySPackage binarySPackage) {
        Object[] objArr = {binarySPackage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8eeda8c186ce92880b3081e470aa29b3", 4611686018427387904L)) {
            return (TlsSPackage) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8eeda8c186ce92880b3081e470aa29b3");
        }
        // The binarySPackage argument is not used; every holder is built from the same S_HOLDER
        // buffer.
        return TlsSPackage.from(S_HOLDER);
    }

}
