/*
 * Pairs a LocalSocket with the DetachableInputStream that reads it. Input comes from detaching
 * that stream, and output comes straight from the socket. Because detach() works only once, a
 * second call to getInputStream() throws IllegalStateException rather than IOException. The copy
 * constructor shares the socket of an existing connection and swaps in another stream.
 */
package com.meituan.msc.dev.devtools.server;

import android.net.LocalSocket;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DevToolsConnection {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LocalSocket socket;
    public DetachableInputStream inputStream;

    static {
        Paladin.record(2149911241115108507L);
    }

    // Reuses the socket of an existing connection with another input stream
    private DevToolsConnection(DevToolsConnection connection, DetachableInputStream detachableInputStream) {
        // The delegation assigns both fields first, so the patch check below runs on an
        // already-filled object.
        this(connection.socket, detachableInputStream);
        Object[] args = {connection, detachableInputStream};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7d0a1be0fef585bb82b193d14632ff18",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7d0a1be0fef585bb82b193d14632ff18");
        }
    }

    private DevToolsConnection(LocalSocket peerSocket, DetachableInputStream detachableInputStream) {
        Object[] args = {peerSocket, detachableInputStream};
        // When a patch redirect applies, the call returns early and socket and inputStream stay
        // null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "24c86a7dbd29c6ec4336f525372c4d56",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "24c86a7dbd29c6ec4336f525372c4d56");
            return;
        }
        this.socket = peerSocket;
        this.inputStream = detachableInputStream;
    }

    private InputStream getInputStream() throws IOException {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4a01fadeb8b779edab722d1a2f244ed9",
                4611686018427387904L)) {
            return (InputStream) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4a01fadeb8b779edab722d1a2f244ed9");
        }
        // Marks inputStream detached, so later mark, reset or detach calls on it throw.
        return inputStream.detach();
    }

    private OutputStream getOutputStream() throws IOException {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4d20ca4adb475f3f54a19896107459f4",
                4611686018427387904L)) {
            return (OutputStream) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4d20ca4adb475f3f54a19896107459f4");
        }
        // Not tied to inputStream, so output stays available after the input has been detached.
        return socket.getOutputStream();
    }
}
