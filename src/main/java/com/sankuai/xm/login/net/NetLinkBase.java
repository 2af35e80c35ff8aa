/*
 * Holds the identity, selector and event handler that one network link works with, and defines the
 * connect, send, read, write and close calls as empty bodies. onTimeout is the only event with an
 * effect here: it forwards the timer and sequence id to the handler.
 */
package com.sankuai.xm.login.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.channels.Selector;

public class NetLinkBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1293388037149519291L);
    }

    /**
     * Receive buffer sizes of 64 KiB for UDP and 128 KiB for TCP.
     */
    public static final int PROTO_UDP_BUFFER_SIZE = 64 * 1024;
    public static final int PROTO_TCP_BUFFER_SIZE = 128 * 1024;
    public static final int PROTO_UDP_PORT = 2001;

    /**
     * Starts at -1 but is always replaced by the constructor's argument.
     */
    public int mLinkId = -1;
    public Selector mSelector = null;
    public INetLinkHandler mHandler = null;

    public NetLinkBase(int linkId, Selector selector, final INetLinkHandler handler){
        mLinkId = linkId;
        mSelector = selector;
        mHandler = handler;
    }

    public int getLinkId(){
        return mLinkId;
    }

    public void connect(final String remoteIP, final int remotePort) {
    }

    public void close(boolean waitReceive, final int delayTime){
    }

    public void cancel(final String id){
    }

    public void send(final String id, final byte[] data, int offset, int len){
    }

    public void onRead(){
    }

    public void onWrite(){
    }

    public void onConnected(){
    }

    public void onTimeout(int timer, int seqId){
        mHandler.onTimeout(timer, seqId);
    }

    /**
     * Records one pending send as the id, the caller's array reference and the slice bounds; as an
     * inner class each holder is tied to its enclosing link.
     */
    protected class DataHolder{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public byte[] data;
        public int offset;
        public int len;
        
        public DataHolder(final String ID, final byte[] dat, int off, int le){
            Object[] args = {NetLinkBase.this, ID, dat, new Integer(off), new Integer(le)};
            ChangeQuickRedirect redirect = DataHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "b89f23fa00895d3ffc805d398b6a379a",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "b89f23fa00895d3ffc805d398b6a379a");
                return;
            }
            id = ID;
            data = dat;
            offset = off;
            len = le;
        }
    }
}
