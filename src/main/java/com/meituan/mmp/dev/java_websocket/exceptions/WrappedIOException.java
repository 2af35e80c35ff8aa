/*
 * Carries an IOException together with the connection object it came from. Code that catches this
 * checked exception can then tell which connection failed and still reach the underlying I/O
 * error, through its two getters.
 */
package com.meituan.mmp.dev.java_websocket.exceptions;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class WrappedIOException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("a15dadf8c6ee57481ef2d525c48ca853");
    }

    private com.meituan.mmp.dev.java_websocket.b connection;
    private IOException ioException;

    public WrappedIOException(com.meituan.mmp.dev.java_websocket.b connection, IOException ioException) {
        Object[] args = {connection, ioException};
        ChangeQuickRedirect redirect = WrappedIOException.changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patch handles the call and the
        // constructor returns before either field is assigned.
        if (PatchProxy.isSupport(args, this, redirect, false, "eb02cb3ec2a57feafe9c5b1e87f0e00c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eb02cb3ec2a57feafe9c5b1e87f0e00c");
            return;
        }
        this.connection = connection;
        this.ioException = ioException;
    }

    public com.meituan.mmp.dev.java_websocket.b getConnection() {
        return this.connection;
    }

    public IOException getIOException() {
        return this.ioException;
    }
}
