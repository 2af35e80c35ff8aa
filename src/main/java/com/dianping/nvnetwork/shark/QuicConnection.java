/*
 * Wraps a QUIC tunnel connection so that a SharkConnectionHelper hears about its lifecycle. The
 * connection passes itself to the helper as its callback. Each overridden lifecycle method first
 * runs the parent's version, then reports to the helper. A weight query or ping reports a change,
 * a connect success reports an addition, and a close reports a removal. Debug connection info is
 * read from the same helper.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.nvnetwork.debug.NVDebugSharkConnInfo;
import com.dianping.nvnetwork.tnold.TNTunnelQuicConnection;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.SocketAddress;

public class QuicConnection extends TNTunnelQuicConnection implements SharkConnectionHelper.Callback {
    /**
     * Every method passes this field to PatchProxy.isSupport first. When that check is true, the
     * method returns whatever PatchProxy.accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-822925420845669671L);
    }

    /**
     * Assigned only when the constructor gets past its patch check. Every override below relies on
     * it for notifications.
     */
    public SharkConnectionHelper shark2Helper;

    public QuicConnection(ConnectionConfig attr, SocketAddress address) {
        // Java needs the parent constructor to run before any other statement, so the parent is
        // set up before the patch check.
        super(attr, address);
        Object[] objArr = {attr, address};
        ChangeQuickRedirect changeQuickRedirect = QuicConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9ad44167d6f58e62ef2bf30b767ea724", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9ad44167d6f58e62ef2bf30b767ea724");
            return;
        }
        // Passing this as the callback lets the helper call back into this connection.
        this.shark2Helper = new SharkConnectionHelper(this);
    }

    @Override
    public double connectionWeight() {
        ChangeQuickRedirect changeQuickRedirect = QuicConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d87a9adb7fbfed85ec6492fccc931fe", 6917529027641081856L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d87a9adb7fbfed85ec6492fccc931fe")).doubleValue();
        }
        // The parent's weight is read first and returned unchanged, but the helper is told of a
        // change on every call, even a plain weight query.
        double weight = super.connectionWeight();
        this.shark2Helper.onSharkConnChanged();
        return weight;
    }

    @Override
    public void processPing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QuicConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52d1cad25cf609c9d3dd4fef8a68c2c8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52d1cad25cf609c9d3dd4fef8a68c2c8");
            return;
        }
        // The parent handles the ping before the helper is notified.
        super.processPing();
        this.shark2Helper.onSharkConnChanged();
    }

    @Override
    public void sendConnectSuccess() {
        ChangeQuickRedirect changeQuickRedirect = QuicConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32d2f7fcb4c177fa14680d129efb69cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32d2f7fcb4c177fa14680d129efb69cf");
            return;
        }
        super.sendConnectSuccess();
        // The helper learns of the new connection only after the parent has sent its
        // connect-success signal.
        this.shark2Helper.onSharkConnAdded();
    }

    @Override
    public void sendConnectClosed() {
        ChangeQuickRedirect changeQuickRedirect = QuicConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4ec3d6c970b77ab730c2207f7a8743f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4ec3d6c970b77ab730c2207f7a8743f");
            return;
        }
        super.sendConnectClosed();
        // Removal is reported after the parent's close handling has finished.
        this.shark2Helper.onSharkConnRemoved();
    }

    public NVDebugSharkConnInfo sharkConnInfo() {
        ChangeQuickRedirect changeQuickRedirect = QuicConnection.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "799fa79a80ddc16399a87773a8dec014", 6917529027641081856L)) {
            return (NVDebugSharkConnInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "799fa79a80ddc16399a87773a8dec014");
        }
        // The debug info comes entirely from the helper.
        return this.shark2Helper.sharkConnInfo();
    }
}
