/*
 * Holder for one received TLS payload: a ByteBuffer plus the timestamp supplied when it was built.
 * from is a static factory that only calls the constructor; data() and getReceivedTimestamp()
 * return the fields as given, and both fields are public and can be reassigned.
 */
package com.dianping.nvtlstunnel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

/**
 * Description: Tls协议的接收的消息包装类
 */
public class TlsRPackage {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1079873760598675386L);
    }
    /**
     * Stored as passed in; nothing here reads or moves the buffer's position or limit.
     */
    public ByteBuffer data;
    public long      receivedTimestamp;
    
    public static TlsRPackage from(ByteBuffer data, long receivedTimestamp) {
        Object[] args = {data, Long.valueOf(receivedTimestamp)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "03573fed037ec04370205b9a532e6466",
                4611686018427387904L)) {
            return (TlsRPackage) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "03573fed037ec04370205b9a532e6466");
        }
        TlsRPackage tlsRPackage = new TlsRPackage(data, receivedTimestamp);
        return tlsRPackage;
    }
    
    
    public long getReceivedTimestamp() {
        return receivedTimestamp;
    }
    
    public ByteBuffer data() {
        return data;
    }
    
    public TlsRPackage(ByteBuffer data, long receivedTimestamp) {
        Object[] args = {data, Long.valueOf(receivedTimestamp)};
        // When a PatchProxy replacement handles construction, the fields below keep their
        // defaults, null and 0.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c74a279877ab5f5ddf79acb484f06261",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c74a279877ab5f5ddf79acb484f06261");
            return;
        }
        this.data = data;
        this.receivedTimestamp = receivedTimestamp;
    }
}
