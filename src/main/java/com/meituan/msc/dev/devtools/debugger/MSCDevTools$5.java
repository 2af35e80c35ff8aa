/*
 * Feeds an okhttp debug WebSocket's lifecycle into MSCDevTools. An open event wraps the socket in
 * a WebSocketSession and hands it over; each text frame from the IDE is logged and dispatched to
 * the tools' bridge. Close events are logged and forwarded. Failures are logged with the server
 * address and reported through the Pike or the socket method of the status reporter, depending on
 * the tools' mode.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.support.annotation.NonNull;

import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ExceptionUtils;

import java.util.Locale;

import javax.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class MSCDevTools$5 extends WebSocketListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDevTools tools;

    public MSCDevTools$5(MSCDevTools tools) {
        this.tools = tools;
    }

    @Override
    public final void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        super.onOpen(webSocket, response);
        ReporterLogger.info("MSCDevTools", "onOpen: response=", response);
        // A new WebSocketSession is created for every open event, so a reconnect hands over a
        // fresh session.
        MSCDevTools.onSessionOpened(this.tools, new WebSocketSession(webSocket));
    }

    @Override
    public final void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        Object[] objArr = new Object[]{webSocket, text};
        ChangeQuickRedirect changeQuickRedirect = MSCDevTools$5.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df043dce34ad051d4363f3d09ec642de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df043dce34ad051d4363f3d09ec642de");
            return;
        }
        super.onMessage(webSocket, text);
        ReporterLogger.debug("MSCDevTools", "IDE->native: message=", text);
        // Exceptions from dispatching a message are logged and swallowed here, so one bad message
        // is not thrown back into okhttp's reading loop.
        try {
            MSCDevTools.dispatchMessage(this.tools, MSCDevTools.getDevToolsBridge(this.tools), text);
        } catch (Exception e) {
            ReporterLogger.error("MSCDevTools", "Unexpected exception processing message: " + ExceptionUtils.getStackTraceString(e));
        }
    }

    @Override
    public final void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        super.onClosed(webSocket, code, reason);
        ReporterLogger.error("MSCDevTools", String.format(Locale.CHINA, "onClosed: code=%d,reason:%s", new Object[]{Integer.valueOf(code), reason}));
        MSCDevTools.onSocketClosed(this.tools, code, reason);
    }

    @Override
    public final void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
        ReporterLogger.error("MSCDevTools", "onFailure: " + t.getMessage() + ", server: " + MSCDevTools.getServerAddress(this.tools));
        // The same stack trace string goes to one of two reporter methods; response may be null
        // when the connection failed before any server reply.
        if (MSCDevTools.isPikeMode(this.tools)) {
            MSCDevTools.getStatusReporter(this.tools).reportPikeFailure(ExceptionUtils.getStackTraceString(t));
        } else {
            MSCDevTools.getStatusReporter(this.tools).reportSocketFailure(ExceptionUtils.getStackTraceString(t));
        }
    }
}
