/*
 * Passes Chrome DevTools Runtime-domain requests on to the UDSConnectionManager given at
 * construction and acknowledges each one locally with EmptyResult.INSTANCE. Every handler logs its
 * params and then calls debugger.dispatchCdpMessage with the caller's id, method, params and
 * sessionId unchanged. enable differs by first sending a Runtime.disable under a new id from
 * DomainUtils.nextId(). The returned EmptyResult carries no data, so whatever the forwarded
 * request produces is not part of these return values.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.EmptyResult;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class Runtime implements ChromeDevtoolsDomain {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prefix for every debug log line written by the handlers below.
     */
    public static final String LOG_TAG = "CDP::Runtime";

    /**
     * Public and non-final, so these can be reassigned after construction; each handler reads
     * debugger at the moment it is called.
     */
    public EngineContext engine;
    public UDSConnectionManager debugger;

    static {
        Paladin.record(502649088106156531L);
    }

    /**
     * Stores the engine and the connection manager. When PatchProxy.isSupport accepts the
     * redirect, accessDispatch runs instead and neither field is assigned here.
     */
    public Runtime(EngineContext engine, UDSConnectionManager debugger) {
        if (PatchProxy.isSupport(new Object[]{engine, debugger}, this, changeQuickRedirect, false, "4415b775a392f962912b7ee8b1a2e1a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{engine, debugger}, this, changeQuickRedirect, false, "4415b775a392f962912b7ee8b1a2e1a6");
        } else {
            this.engine = engine;
            this.debugger = debugger;
        }
    }

    /**
     * Sends two messages in a fixed order, a Runtime.disable and then the client's own enable, and
     * returns an empty acknowledgement.
     */
    @ChromeDevtoolsMethod
    public EmptyResult enable(DevToolsBridge bridge, long id, String method, JSONObject params,
                              String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "3792fd25783be9473225af7d60d1b503", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "3792fd25783be9473225af7d60d1b503");
        }
        ReporterLogger.d(LOG_TAG, "enable called:" + params.toString());
        // a Runtime.disable goes out before the enable request is forwarded
        debugger.dispatchCdpMessage(DomainUtils.nextId(), "Runtime.disable", params, sessionId);
        // The enable keeps the client's original id, method and params. The disable sent just
        // before reuses the same params and session but has its own id, so the two requests carry
        // distinct ids.
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * No console entries are held in this class; clearing depends entirely on the forwarded
     * request.
     */
    @ChromeDevtoolsMethod
    public EmptyResult discardConsoleEntries(DevToolsBridge bridge, long id, String method, JSONObject params,
                              String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "01e6b3d86036bda536fd3a4c07203037", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "01e6b3d86036bda536fd3a4c07203037");
        }
        ReporterLogger.d(LOG_TAG, "discardConsoleEntries called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * The expression in params is neither read nor run in this process. It is forwarded intact
     * under the caller's id.
     */
    @ChromeDevtoolsMethod
    public EmptyResult evaluate(DevToolsBridge bridge, long id, String method, JSONObject params,
                                               String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "6871bea06094dd805f1ea3aee301f254", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "6871bea06094dd805f1ea3aee301f254");
        }
        ReporterLogger.d(LOG_TAG, "evaluate called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * No script is compiled here. params go out unchanged and the local reply is empty.
     */
    @ChromeDevtoolsMethod
    public EmptyResult compileScript(DevToolsBridge bridge, long id, String method, JSONObject params,
                                        String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "1c0b13a33fada4cd93a317fe3825f99b", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "1c0b13a33fada4cd93a317fe3825f99b");
        }
        ReporterLogger.d(LOG_TAG, "compileScript called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * The empty local result holds no properties. Whatever property data exists is produced on the
     * other side of the connection manager.
     */
    @ChromeDevtoolsMethod
    public EmptyResult getProperties(DevToolsBridge bridge, long id, String method, JSONObject params,
                                     String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "6c4ec2345d76b3f8a063a2f2a27ea9dd", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "6c4ec2345d76b3f8a063a2f2a27ea9dd");
        }
        ReporterLogger.d(LOG_TAG, "getProperties called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * This class tracks no object handles, so releasing one is left entirely to the forwarded
     * message.
     */
    @ChromeDevtoolsMethod
    public EmptyResult releaseObject(DevToolsBridge bridge, long id, String method, JSONObject params,
                                     String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "1799e8a6b2b9618d01ff51b42fcd20cf", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "1799e8a6b2b9618d01ff51b42fcd20cf");
        }
        ReporterLogger.d(LOG_TAG, "releaseObject called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * Like releaseObject, but for a whole group. The group name in params is passed through
     * without being checked.
     */
    @ChromeDevtoolsMethod
    public EmptyResult releaseObjectGroup(DevToolsBridge bridge, long id, String method, JSONObject params,
                                     String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "43bc95a38b3e49e80641960ae670339e", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "43bc95a38b3e49e80641960ae670339e");
        }
        ReporterLogger.d(LOG_TAG, "releaseObjectGroup called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * Scope names are not collected locally; the request is forwarded with its session id so it
     * reaches the same target session.
     */
    @ChromeDevtoolsMethod
    public EmptyResult globalLexicalScopeNames(DevToolsBridge bridge, long id, String method, JSONObject params,
                                          String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "fcef30e540b20fe2ef64fa039d9d0a8a", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "fcef30e540b20fe2ef64fa039d9d0a8a");
        }
        ReporterLogger.d(LOG_TAG, "globalLexicalScopeNames called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

    /**
     * Forwarded like the rest. Whether anything resumes depends on the receiver of
     * dispatchCdpMessage, since this method changes no state here.
     */
    @ChromeDevtoolsMethod
    public EmptyResult runIfWaitingForDebugger(DevToolsBridge bridge, long id, String method, JSONObject params,
                                              String sessionId) {
        if (PatchProxy.isSupport(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "54a7d19f8cc83dcd54dc97a0722b7fbf", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{bridge, new Long(id), method, params, sessionId}, this, changeQuickRedirect, false, "54a7d19f8cc83dcd54dc97a0722b7fbf");
        }
        ReporterLogger.d(LOG_TAG, "runIfWaitingForDebugger called:" + params.toString());
        debugger.dispatchCdpMessage(id, method, params, sessionId);
        return EmptyResult.INSTANCE;
    }

}
