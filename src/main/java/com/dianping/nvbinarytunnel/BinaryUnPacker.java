/*
 * Turns TLS-level received packages into binary packages, keeping one BinaryFrameParser per
 * connection. onCreate and onDestroy add and remove a connection's parser. unpack feeds each
 * TlsRPackage to that parser, drains the frames completed for the given id into the output list,
 * then clears that id's output. When the tunnel's binary mode is off, data skips the parsers
 * entirely.
 */
package com.dianping.nvbinarytunnel;

import com.dianping.nvtlstunnel.TlsRPackage;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.exception.DataParseException;
import com.dianping.nvtunnelkit.exception.DataSizeLimitException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

public class BinaryUnPacker<C extends BinaryConnection> implements UnPacker<C, TlsRPackage, BinaryRPackage> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by connection. A ConcurrentHashMap allows concurrent access and rejects null keys, so
     * a null connection throws here.
     */
    public Map<C, BinaryFrameParser> frameParserMap;
    public int channelId;
    public BinaryTunnel<C> tunnel;

    static {
        Paladin.record(-7805150258301775689L);
    }

    public BinaryUnPacker(BinaryTunnel<C> tunnel) {
        Object[] objArr = {tunnel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e65302d0b11fbef2b27d117bb484759", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e65302d0b11fbef2b27d117bb484759");
            return;
        }
        this.frameParserMap = new ConcurrentHashMap<>();
        this.tunnel = tunnel;
        this.channelId = this.tunnel.getChannelId();
    }

    @Override
    public void onCreate(C connection) {
        Object[] objArr = {connection};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "768f5fb4a1b34fd4155756db790e6f61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "768f5fb4a1b34fd4155756db790e6f61");
        } else {
            // The frame size limit is fixed for each connection when its parser is built; calling
            // onCreate again for the same connection replaces its parser with a new one.
            this.frameParserMap.put(connection, new BinaryFrameParser(this.tunnel.getAllowedFrameSize()));
        }
    }

    @Override
    public void onDestroy(C connection) {
        Object[] objArr = {connection};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab92dfb6931017420be7adb5e45c7ac1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab92dfb6931017420be7adb5e45c7ac1");
        } else {
            this.frameParserMap.remove(connection);
        }
    }

    @Override
    public void unpack(C connection, int id, TlsRPackage tlsRPackage, List<BinaryRPackage> out) throws Exception {
        Object[] objArr = {connection, new Integer(id), tlsRPackage, out};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e1993484c291432816ffbf46e8bcd11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e1993484c291432816ffbf46e8bcd11");
        } else if (!this.tunnel.isBinaryTunnelEnable()) {
            // Binary mode off: the whole TLS payload becomes one package with decrypt elapse 0,
            // and the connection's parser is not touched.
            out.add(BinaryRPackage.from(tlsRPackage.data(), tlsRPackage.getReceivedTimestamp(), 0L));
        } else {
            BinaryFrameParser frameParser = this.frameParserMap.get(connection);
            // No parser means onCreate has not run for this connection or onDestroy has already
            // removed it; the data is dropped without an error.
            if (frameParser == null) {
                return;
            }
            try {
                frameParser.parse(tlsRPackage, id);
                Queue<BinaryFrame> resultFrames = frameParser.outs(id);
                // Frames are polled until the queue is empty, so a package that completes two
                // frames adds two entries to out, in the queue's poll order.
                if (resultFrames != null && !resultFrames.isEmpty()) {
                    while (true) {
                        BinaryFrame frame = resultFrames.poll();
                        if (frame != null) {
                            out.add(BinaryRPackage.from(frame.payload, frame.receivedTimestamp, frame.decryptElapse));
                        } else {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // Parse and size-limit failures close the connection before the exception is
                // rethrown; any other exception is rethrown with the connection left open.
                if ((e instanceof DataParseException) || (e instanceof DataSizeLimitException)) {
                    this.tunnel.closeConnection(connection);
                }
                throw e;
            } finally {
                // Runs after success, after the early return inside the loop and after an
                // exception, so this id's output is cleared at the end of every call that reaches
                // the parser.
                frameParser.cleanOut(id);
            }
        }
    }

}
