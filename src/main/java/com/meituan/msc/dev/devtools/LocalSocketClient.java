/*
 * Client for an Android local socket that reports each chunk it reads to a Handler as a message
 * object. The constructor connects at once; on success it sets running and posts CONNECTED, so the
 * handler gets that string before any data. run polls the input stream while running is true and
 * posts each non-empty chunk. send writes UTF-8 text back, and closeSocket clears running and
 * closes the socket so the loop ends.
 */
package com.meituan.msc.dev.devtools;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class LocalSocketClient implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String STATE_CONNECTED = "CONNECTED";
    public static final String TAG = "LocalSocketClientTask";
    /**
     * Set only after connect succeeds, so if connecting failed, run returns at once without
     * reading.
     */
    public boolean running;
    public LocalSocket socket;
    public LocalSocketAddress address;
    public Handler handler;

    static {
        Paladin.record(-6177701459248092306L);
    }

    public LocalSocketClient(LocalSocketAddress address, Handler handler) {
        this.address = address;
        this.handler = handler;
        connect();
    }

    @Override
    public void run() {
        ReporterLogger.log(MessagePrefixes.withPrefix(TAG), "[LocalSocketClientTask@run] enable:", running);
        try {
            while (running) {
                // Reads as many bytes as available() reports; an empty result gives an empty
                // string, which the check below skips.
                byte[] bytes = StreamUtils.readBytes(socket.getInputStream(), socket.getInputStream().available());
                String s = new String(bytes);
                if (!TextUtils.isEmpty(s)) {
                    sendResult(s);
                }
            }
        } catch (IOException e) {
            // Any IOException ends the loop for good; it is logged, not rethrown.
            ReporterLogger.logError(MessagePrefixes.withPrefix(TAG), e, "[LocalSocketClientTask@run]", e);
        }
    }

    private void connect() {
        ReporterLogger.log(MessagePrefixes.withPrefix(TAG), "[LocalSocketClientTask@initLocalSocket]");
        try {
            socket = new LocalSocket();
            socket.connect(address);
            running = true;
            ReporterLogger.log(MessagePrefixes.withPrefix(TAG), "server name: " + address.getName() + ", Client isConnected: " + socket.isConnected());
            sendResult(STATE_CONNECTED);
        } catch (IOException e) {
            ReporterLogger.logError(MessagePrefixes.withPrefix(TAG), e, "[LocalSocketClientTask@initLocalSocket]", e);
        }
    }

    public void send(String message) {
        ReporterLogger.log(MessagePrefixes.withPrefix(TAG), "[LocalSocketClientTask@send] message:", message);
        try {
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(message.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
        } catch (IOException e) {
            ReporterLogger.logError(MessagePrefixes.withPrefix(TAG), e, "[LocalSocketClientTask@send]", e);
        }
    }

    private void sendResult(String message) {
        ReporterLogger.log(MessagePrefixes.withPrefix(TAG), "[LocalSocketClientTask@sendResult] message:", message);
        // Each string goes to the handler as msg.obj, so it is processed on the handler's thread,
        // not on the reading thread.
        Message msg = handler.obtainMessage();
        msg.obj = message;
        handler.sendMessage(msg);
    }

    public void closeSocket() {
        ReporterLogger.log(MessagePrefixes.withPrefix(TAG), "[LocalSocketClientTask@closeSocket] socket:", socket);
        // Cleared before closing, so the read loop stops at its next check even if close throws.
        running = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            ReporterLogger.logError(MessagePrefixes.withPrefix(TAG), e, "[LocalSocketClientTask@closeSocket]", e);
        }
    }
}
