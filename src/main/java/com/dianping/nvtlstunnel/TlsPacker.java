/*
 * Packer for TLS connections that turns an outgoing TlsSPackage into the SPackage sent by the
 * lower layer. pack wraps the buffer from src.data() through SPackage.from, with no change to the
 * bytes shown here. The onCreate and onDestroy lifecycle hooks do nothing, and the constructor
 * only stores the tunnel.
 */
package com.dianping.nvtlstunnel;

import com.dianping.nvtunnelkit.codec.Packer;
import com.dianping.nvtunnelkit.kit.SPackage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: Tls协议的打包类
 */
public class TlsPacker<C extends TlsConnection> implements Packer<C, TlsSPackage, SPackage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-828548527506208704L);
    }

    /**
     * Set at construction; pack and the lifecycle hooks do not read it.
     */
    public TlsTunnel<C> tlsTunnel;

    public TlsPacker(TlsTunnel<C> tlsTunnel) {
        Object[] args = {tlsTunnel};
        // When PatchProxy reports a replacement, construction is dispatched there and returns
        // early, leaving tlsTunnel unset.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d8e78bedd1eb7124bb792caf54bde9e5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d8e78bedd1eb7124bb792caf54bde9e5");
            return;
        }
        this.tlsTunnel = tlsTunnel;
    }

    @Override
    public void onCreate(C conn) {
    }

    @Override
    public void onDestroy(C conn) {
    }

    @Override
    public SPackage pack(C conn, TlsSPackage src) throws Exception {
        Object[] args = {conn, src};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f48313cacc2cd88d49312af0fb9fe7d1",
                4611686018427387904L)) {
            return (SPackage) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f48313cacc2cd88d49312af0fb9fe7d1");
        }
        SPackage sPackage;
        if (!conn.isTlsEnable()) {
            sPackage = SPackage.from(src.data());
        } else {
            sPackage = SPackage.from(src.data());
        }
        return sPackage;
    }
}
