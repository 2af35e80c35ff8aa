/*
 * IOException subtype for client protocol errors, built from a detail message.
 */
package com.meituan.doraemon.api.net.retrofit;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

public class DoraemonClientProtocolException extends IOException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d94162dffeba1796264a1c28803bd61c");
    }
    
    public DoraemonClientProtocolException() {
        throw new RuntimeException("Stub!");
    }
    
    /**
     * The message is handed to IOException, so getMessage() returns it and the cause stays unset.
     */
    public DoraemonClientProtocolException(String detailMessage) {
        super(detailMessage);
    }
    
    public DoraemonClientProtocolException(String detailMessage, Throwable throwable) {
        throw new RuntimeException("Stub!");
    }
    
    public DoraemonClientProtocolException(Throwable throwable) {
        throw new RuntimeException("Stub!");
    }
    
}
