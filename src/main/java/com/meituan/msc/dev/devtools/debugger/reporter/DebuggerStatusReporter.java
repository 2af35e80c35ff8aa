/*
 * Reports the lifecycle of an IDE debug connection as monitoring events. Each event carries a
 * random per-instance trace id and the session values given to the constructor as common tags. The
 * constructor also reads a crash record that an earlier instance stored in preferences under
 * CRASH_KEY, clears it, and reports it through reportSavedCrash. reportCrash sends nothing itself:
 * it only writes that record as traceId@milliseconds, so a crash is reported only when a later
 * instance is created. Most report methods write an info line with the trace id and then send one
 * event with value 1.
 */
package com.meituan.msc.dev.devtools.debugger.reporter;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.NetworkUtils2;
import com.meituan.msc.common.utils.PreferenceUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.UUID;

public final class DebuggerStatusReporter extends EventReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "DebuggerStatusReporter";
    /**
     * Preference key for the pending crash record. reportCrash writes it, and the constructor
     * reads it and removes it.
     */
    public static final String CRASH_KEY = "msc.ide.connection.crash";
    /**
     * A random UUID created once per instance. It is sent as the MSCIDEDebugTraceId common tag,
     * appears in every log line, and becomes the first half of the stored crash record.
     */
    public String traceId;

    static {
        Paladin.record(-1803283242677949385L);
    }

    /**
     * The five strings become the runMode, ideVersion, debugType, checkUpdateUrl and
     * debugSessionId common tags, in that order. Fixed IDE-version and connect-type tags are added
     * alongside them.
     */
    public DebuggerStatusReporter(ReportConfig2 reportConfig2, String str, String str2, String str3, String str4, String str5) {
        super(reportConfig2);
        Object[] objArr = {reportConfig2, str, str2, str3, str4, str5};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aceec02f40c821f952bcd4ec1dd9aac8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aceec02f40c821f952bcd4ec1dd9aac8");
            return;
        }
        // traceId has to be assigned here, before the MSCIDEDebugTraceId tag below reads it.
        this.traceId = UUID.randomUUID().toString();
        addCommonTag("MSCIDEVersion", (Object) "10.5");
        addCommonTag("MSCIDEDebugTraceId", (Object) this.traceId);
        addCommonTag("runMode", (Object) str);
        addCommonTag("MSCIDEConnectType", (Object) "pike");
        addCommonTag("ideVersion", (Object) str2);
        addCommonTag("debugType", (Object) str3);
        addCommonTag("checkUpdateUrl", (Object) str4);
        addCommonTag("debugSessionId", (Object) str5);
        // Without a context, the stored record is neither read nor cleared, so it stays for a
        // later instance to pick up.
        Context context = MSCEnvHelper.getContext();
        if (context != null) {
            // Report a crash saved by an earlier session, then clear it
            String string = PreferenceUtils.get(context).getString(CRASH_KEY, "");
            // The key is removed before the record is parsed. A record that fails to parse is
            // therefore dropped, not retried by the next instance.
            PreferenceUtils.get(context).remove(CRASH_KEY);
            ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "crashInfo:" + string);
            reportSavedCrash(string);
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "DebuggerStatusReporter CREATE:" + this.traceId);
    }

    private void reportStartEvent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2569c2a02dcc459d9737cf8493801415", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2569c2a02dcc459d9737cf8493801415");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugStartEvent:" + this.traceId);
        createEvent("msc.ide.debug.start.event").value(1.0d).send();
    }

    /**
     * Sends msc.ide.debug.start.failed with the caller's message as errorMessage, so start
     * failures can be told apart by cause.
     */
    public final void reportStartFailed(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "465d7cecd13a1d29c83d3f69a609e703", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "465d7cecd13a1d29c83d3f69a609e703");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugStartFailed:" + str + ",traceId:" + this.traceId);
        // netStatus records whether NetworkUtils2 saw a connected network, checked with the
        // current context at the moment the failure is reported.
        createEvent("msc.ide.debug.start.failed").tag("errorMessage", str).tag("netStatus", Boolean.valueOf(NetworkUtils2.isNetworkConnected(MSCEnvHelper.getContext()))).value(1.0d).send();
    }

    /**
     * Sends msc.ide.debug.pike.failed with the error text as errorMessage. Only the trace id and
     * the common tags link it to the session.
     */
    public final void reportPikeFailure(String error) {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportPikeFailure:" + error + ",traceId:" + this.traceId);
        createEvent("msc.ide.debug.pike.failed").tag("errorMessage", error).value(1.0d).send();
    }

    /**
     * Same shape as the previous method but under msc.ide.debug.socket.failed, which keeps socket
     * errors in their own event.
     */
    public final void reportSocketFailure(String error) {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportSocketFailure:" + error + ",traceId:" + this.traceId);
        createEvent("msc.ide.debug.socket.failed").tag("errorMessage", error).value(1.0d).send();
    }

    public final void reportConnectedEvent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5c444a8bc206a22e786b5012ada92e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5c444a8bc206a22e786b5012ada92e3");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugConnectedEvent:" + this.traceId);
        createEvent("msc.ide.debug.connected.event").value(1.0d).send();
    }

    private void reportStopEvent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a12165a126e936cf0a06e8fca7221fdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a12165a126e936cf0a06e8fca7221fdd");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugStopEvent:" + str + ",traceId:" + this.traceId);
        // The caller's text goes out as the reason tag, so different ways of stopping share one
        // event name.
        createEvent("msc.ide.debug.stop.event").tag("reason", str).value(1.0d).send();
    }

    private void reportConnectInterruptEvent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3fd31bdc5af77d2e956b5005aa7ef5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3fd31bdc5af77d2e956b5005aa7ef5c");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugConnectInterruptEvent:" + this.traceId);
        // Besides the error text, this also records network connectivity at report time, like the
        // start-failure event.
        createEvent("msc.ide.debug.connect.interrupt.event").tag("errorMessage", str).tag("netStatus", Boolean.valueOf(NetworkUtils2.isNetworkConnected(MSCEnvHelper.getContext()))).value(1.0d).send();
    }

    /**
     * Logs the trace id and path, then sends msc.ide.debug.reload.event with the path as a tag;
     * this one is built with buildEvent, not createEvent.
     */
    public final void reportReloadEvent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f296e0a7a21af17970518cdd17d0010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f296e0a7a21af17970518cdd17d0010");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugReloadEvent:" + this.traceId + ", path:" + str);
        buildEvent("msc.ide.debug.reload.event").tag("path", str).value(1.0d).send();
    }

    /**
     * The background and foreground events carry no tags of their own. They are told apart only by
     * their event names, and the common tags tie them to the session.
     */
    private void reportEnterBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c114a68f04ce436383c3c458003c0a82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c114a68f04ce436383c3c458003c0a82");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugEnterBackground:" + this.traceId);
        buildEvent("msc.ide.debug.enter.background").value(1.0d).send();
    }

    private void reportEnterForeground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bcc317617f2255368ea6c605077907f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bcc317617f2255368ea6c605077907f");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugEnterForeground:" + this.traceId);
        buildEvent("msc.ide.debug.enter.foreground").value(1.0d).send();
    }

    /**
     * The tunnel ready and tunnel closed events below also carry only the common tags and a value
     * of 1.
     */
    private void reportTunnelReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8829c3d7b7e84dd9a5c9aefcf746e700", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8829c3d7b7e84dd9a5c9aefcf746e700");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugTunnelReady:" + this.traceId);
        buildEvent("msc.ide.debug.pike.tunnel.ready").value(1.0d).send();
    }

    private void reportTunnelClosed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab4785189e299279ec17cc2bf7a4c472", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab4785189e299279ec17cc2bf7a4c472");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugTunnelClosed:" + this.traceId);
        buildEvent("msc.ide.debug.pike.tunnel.closed").value(1.0d).send();
    }

    private void reportIdeOffline() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "793366bacf91395c3bb40cb1f797302f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "793366bacf91395c3bb40cb1f797302f");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugIDEOffline:" + this.traceId);
        buildEvent("msc.ide.debug.ide.offline").value(1.0d).send();
    }

    /**
     * Persists a crash marker instead of sending an event. The constructor of a later instance
     * reads the marker, removes it and reports it. A second call before that overwrites the
     * earlier marker, because one key holds one record.
     */
    private void reportCrash() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79bf24f5d06241333e27a60ace566716", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79bf24f5d06241333e27a60ace566716");
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "reportDebugCrash:" + this.traceId);
        Context context = MSCEnvHelper.getContext();
        if (context != null) {
            // Stored as "traceId@time" and reported when the next reporter is created
            PreferenceUtils.get(context).setString(CRASH_KEY, this.traceId + "@" + System.currentTimeMillis());
            ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "save success");
        }
    }

    private void reportAssertError(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b1fdb8c72535fad63f5c7d0d5579509", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b1fdb8c72535fad63f5c7d0d5579509");
            return;
        }
        ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "reportDebugAssertError->title" + str + ",message:" + str2);
        // Tags the event as an alert with the given title and message. It is logged at error
        // level, and the event is finished with commit rather than send.
        buildEvent("msc.ide.debug.assert.error").tag("type", "alert").tag("title", str).tag("message", str2).value(1.0d).commit();
    }

    private String getTraceId() {
        return this.traceId;
    }

    /**
     * Splits the stored record at '@'. The first part is the crashed instance's trace id and is
     * sent as MSCIDEDebugTraceId; the second part is parsed as crashTime in milliseconds. For
     * abc@1234, it sends trace id abc and crashTime 1234. An empty string sends nothing. A record
     * without '@' makes split[1] throw, and a non-numeric time makes parseLong throw. Both
     * exceptions are caught and only printed, so no event goes out.
     */
    private void reportSavedCrash(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e93eeabb261958dd8dd98e91990fb73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e93eeabb261958dd8dd98e91990fb73");
        } else if (!TextUtils.isEmpty(str)) {
            try {
                String[] split = str.split("@");
                String str2 = split[0];
                long parseLong = Long.parseLong(split[1]);
                buildEvent("msc.ide.debug.crash").tag("MSCIDEDebugTraceId", str2).tag("crashTime", Long.valueOf(parseLong)).value(1.0d).send();
                ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "realReportCrash:" + str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
