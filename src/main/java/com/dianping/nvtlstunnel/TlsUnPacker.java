/*
 * Turns each raw received package into exactly one TlsRPackage, keeping the same data and received
 * timestamp, and appends it to the output list. Nothing is kept per connection, so the connection
 * lifecycle hooks are empty.
 */
package com.dianping.nvtlstunnel;

import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.kit.RPackage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TlsUnPacker<C extends TlsConnection> implements UnPacker<C, RPackage, TlsRPackage> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning tunnel, supplied by TlsTunnel.getUnPacker.
     */
    public TlsTunnel<C> tlsTunnel;

    static {
        Paladin.record(7168169395317451081L);
    }

    public TlsUnPacker(TlsTunnel<C> tlsTunnel) {
        Object[] args = {tlsTunnel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5d96b40576130a55595c31cd17160bf2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5d96b40576130a55595c31cd17160bf2");
            return;
        }
        this.tlsTunnel = tlsTunnel;
    }

    @Override
    public void onCreate(C conn) {

    }

    @Override
    public void unpack(C conn, int channelId, RPackage ripe, List<TlsRPackage> out) throws Exception {
        Object[] args = {conn, new Integer(channelId), ripe, out};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bb35cdbe1f242e989167a4a10ed0384f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bb35cdbe1f242e989167a4a10ed0384f");
            return;
        }
        // A one-for-one mapping: each call adds exactly one element to the list and never buffers
        // or splits data.
        out.add(TlsRPackage.from(ripe.data(), ripe.getReceivedTimestamp()));
    }

    @Override
    public void onDestroy(C conn) {

    }
}
