/*
 * Acts as the Chrome DevTools Protocol "Debugger" domain handler, relaying nearly every incoming
 * debugger command to a UDSConnectionManager instead of acting on it here. Each method tagged
 * @ChromeDevtoolsMethod receives the frontend's request id, method name, JSON params and scope
 * key, logs the params, forwards them unchanged through dispatchCdpMessage and returns a
 * placeholder result at once. enable is the one handler that sends two messages, a disable and
 * then the enable itself. getPossibleBreakpoints is the one handler that forwards nothing; it
 * answers locally with an empty PossibleBreakpoints list.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.MessageMarker;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.EmptyResult;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Each handler takes the same five arguments and ignores the DevToolsBridge request, so everything
 * the engine learns about a call comes from id, method, params and scopeKey.
 */
public class Debugger implements ChromeDevtoolsDomain {
    /**
     * Read into a local at the top of every handler except enable, then passed to
     * PatchProxy.isSupport to decide whether a replacement body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag prefixed to every ReporterLogger.d line written by these handlers, so all
     * Debugger-domain traffic can be filtered together.
     */
    public static final String TAG = "CDP::Debugger";

    /**
     * Every forwarded command, including the extra disable sent by enable, goes out through this
     * one manager. The constructor does no null check, so a null dispatcher only fails later, at
     * the first handler call.
     */
    public final UDSConnectionManager dispatcher;
    public final EngineContext engine;
    public boolean enabled;

    static {
        // Runs once when the class is loaded, before any handler can be invoked.
        Paladin.record(-7197362647185560223L);
    }

    /**
     * Stores both references without checking or copying them. The fields are final, so a Debugger
     * instance stays bound to one engine context and one connection manager for its whole life.
     */
    public Debugger(EngineContext engine, UDSConnectionManager dispatcher) {
        this.engine = engine;
        this.dispatcher = dispatcher;
    }

    /**
     * Unlike the other handlers, this one has no PatchProxy check, so its body always runs. Order
     * matters here: the hardcoded "Debugger.disable" goes out first, then the frontend's own
     * enable message, both with the same params and scopeKey.
     */
    @ChromeDevtoolsMethod
    public EmptyResult enable(DevToolsBridge request, long id, String method, JSONObject params,
            String scopeKey) {
        // params must be non-null. Every handler calls params.toString() while building its log
        // line, so a null params object throws NullPointerException before anything is dispatched.
        ReporterLogger.d(TAG, "enable called:" + params.toString());
        // Send a disable first so the engine starts from a clean debugger state.
        dispatcher.dispatchCdpMessage(DomainUtils.nextId(), "Debugger.disable", params, scopeKey);
        // The frontend's own id and method string are forwarded unchanged. The preceding disable
        // took a fresh id from DomainUtils.nextId(), so the two messages never share an id.
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * Plain forward of the frontend's disable. Each enable also triggers a disable of its own, so
     * the engine may see this method name more than once per session.
     */
    @ChromeDevtoolsMethod
    public EmptyResult disable(DevToolsBridge request, long id, String method, JSONObject params, String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        // When PatchProxy reports a patch registered for this method, the patched implementation's
        // result is returned and the logging and dispatch below are skipped. The same guard, with
        // its own key string, opens every handler below.
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "07a090a5060a042ec148c06cbd5016e9", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "07a090a5060a042ec148c06cbd5016e9");
        }
        // The log is written before dispatching, so a failing dispatch still leaves a record of
        // the params that were received.
        ReporterLogger.d(TAG, "disable called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * The pause mode lives in params, for example a "state" of "all", "uncaught" or "none".
     * Nothing here reads or validates it, so any value the frontend sends reaches the engine as
     * is.
     */
    @ChromeDevtoolsMethod
    public EmptyResult setPauseOnExceptions(DevToolsBridge request, long id, String method, JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "8221998ffa4feb42a3eecefb6e7a03ad", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "8221998ffa4feb42a3eecefb6e7a03ad");
        }
        ReporterLogger.d(TAG, "setPauseOnExceptions called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        // EmptyResult.INSTANCE is returned whatever dispatchCdpMessage does, because its outcome
        // is never inspected.
        return EmptyResult.INSTANCE;
    }

    /**
     * The depth value, including 0, is not read or range-checked here. Whatever the frontend puts
     * in params is forwarded untouched.
     */
    @ChromeDevtoolsMethod
    public EmptyResult setAsyncCallStackDepth(DevToolsBridge request, long id, String method, JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "24772baf522a33c1a3dba53765255260", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "24772baf522a33c1a3dba53765255260");
        }
        ReporterLogger.d(TAG, "setAsyncCallStackDepth called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * Blackbox patterns are passed through as the raw params object. No pattern is compiled or
     * checked locally, so a malformed pattern is only ever seen by the engine.
     */
    @ChromeDevtoolsMethod
    public EmptyResult setBlackboxPatterns(DevToolsBridge request, long id, String method, JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "55549b2d88a96c11cdf45097e07be8b6", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "55549b2d88a96c11cdf45097e07be8b6");
        }
        ReporterLogger.d(TAG, "setBlackboxPatterns called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * This method itself returns only EmptyResult. Any script text can only come from the engine's
     * handling of the forwarded message, never from this return value.
     */
    @ChromeDevtoolsMethod
    public EmptyResult getScriptSource(DevToolsBridge request, long id, String method, JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "ef3a27d88bc7f23bc95fd4650779a160", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "ef3a27d88bc7f23bc95fd4650779a160");
        }
        ReporterLogger.d(TAG, "getScriptSource called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * Whether breakpoints are on or off is not recorded here. Instead the flag in params goes
     * straight to the engine, so this object holds no breakpoint state.
     */
    @ChromeDevtoolsMethod
    public EmptyResult setBreakpointsActive(DevToolsBridge request, long id, String method, JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "d47056e0692a4f94e9e85e766d56f075", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "d47056e0692a4f94e9e85e766d56f075");
        }
        ReporterLogger.d(TAG, "setBreakpointsActive called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * The declared type is MessageMarker, but the body returns EmptyResult.INSTANCE. This compiles
     * only because EmptyResult is itself a MessageMarker. No breakpoint id or resolved locations
     * are built locally.
     */
    @ChromeDevtoolsMethod
    public MessageMarker setBreakpointByUrl(DevToolsBridge request, long id, String method, JSONObject params, String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "378036e0b06a04b991d443893446b577", 4611686018427387904L)) {
            return (MessageMarker) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "378036e0b06a04b991d443893446b577");
        }
        ReporterLogger.d(TAG, "setBreakpointByUrl called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    @ChromeDevtoolsMethod
    public MessageMarker getPossibleBreakpoints(DevToolsBridge request, long id, String method, JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "5d6f2399427b9d8054f19bada808b5e6", 4611686018427387904L)) {
            return (MessageMarker) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "5d6f2399427b9d8054f19bada808b5e6");
        }
        ReporterLogger.d(TAG, "getPossibleBreakpoints called:" + params.toString());
        // A new instance is built per call, so the mutable locations list is never shared between
        // responses.
        return new PossibleBreakpoints();
    }

    /**
     * The breakpoint id inside params is forwarded without checking that any breakpoint with that
     * id was set through this object.
     */
    @ChromeDevtoolsMethod
    public EmptyResult removeBreakpoint(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "a6abea53f04671d121f0bb49fb701f46", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "a6abea53f04671d121f0bb49fb701f46");
        }
        ReporterLogger.d(TAG, "removeBreakpoint called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * In the Chrome DevTools Protocol, Debugger.paused is an event name, not a command. Here it is
     * received and forwarded exactly like the commands, using the id and method given by the
     * caller.
     */
    @ChromeDevtoolsMethod
    public EmptyResult paused(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "80470f4c84443ba6d0dd5544206919b2", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "80470f4c84443ba6d0dd5544206919b2");
        }
        ReporterLogger.d(TAG, "paused called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * Requests a pause by forwarding. Whether and when execution actually stops depends on the
     * engine, since this returns EmptyResult immediately.
     */
    @ChromeDevtoolsMethod
    public EmptyResult pause(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "16b9202490a4c3b5adabba159474e278", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "16b9202490a4c3b5adabba159474e278");
        }
        ReporterLogger.d(TAG, "pause called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }
    /**
     * stepOver, stepInto, stepOut and resume share one body shape. The method string passed
     * through is the only thing that tells the engine which action to take.
     */
    @ChromeDevtoolsMethod
    public EmptyResult stepOver(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "962b07c1f29e70a03ddd1d273cc89556", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "962b07c1f29e70a03ddd1d273cc89556");
        }
        ReporterLogger.d(TAG, "stepOver called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * Like paused, this carries a name the protocol uses for an event. It is forwarded in the same
     * way as a command.
     */
    @ChromeDevtoolsMethod
    public EmptyResult resumed(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "73cae13131bc4d0fe18c44f2e65ffa23", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "73cae13131bc4d0fe18c44f2e65ffa23");
        }
        ReporterLogger.d(TAG, "resumed called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }
    /**
     * The original id is kept, so the stepping request the engine sees carries the same id the
     * frontend chose.
     */
    @ChromeDevtoolsMethod
    public EmptyResult stepInto(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "1a6c6afa8e66e5df738a0ae9f4c65b1c", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "1a6c6afa8e66e5df738a0ae9f4c65b1c");
        }
        ReporterLogger.d(TAG, "stepInto called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }
    /**
     * No check is made here that execution is currently paused before a step-out is forwarded.
     */
    @ChromeDevtoolsMethod
    public EmptyResult stepOut(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "d8dae20843f97c0f585203fafdaf6e2b", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "d8dae20843f97c0f585203fafdaf6e2b");
        }
        ReporterLogger.d(TAG, "stepOut called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }
    /**
     * Resumes by forwarding only. No local flag tracks paused or running state, so repeated
     * resumes are all passed on.
     */
    @ChromeDevtoolsMethod
    public EmptyResult resume(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "65b77e61648db04806dab04b773959ee", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "65b77e61648db04806dab04b773959ee");
        }
        ReporterLogger.d(TAG, "resume called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }
    /**
     * The skip flag in params is not stored locally. Like setBreakpointsActive, its effect exists
     * only inside the engine.
     */
    @ChromeDevtoolsMethod
    public EmptyResult setSkipAllPauses(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "5bf8e90c83e846c020b8237db1e827d6", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "5bf8e90c83e846c020b8237db1e827d6");
        }
        ReporterLogger.d(TAG, "setSkipAllPauses called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }
    /**
     * The target location in params is forwarded as received, without being resolved or validated
     * against known scripts.
     */
    @ChromeDevtoolsMethod
    public EmptyResult continueToLocation(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "4e8015c48dc82ba8955bfa977e24bbac", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "4e8015c48dc82ba8955bfa977e24bbac");
        }
        ReporterLogger.d(TAG, "continueToLocation called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }
    /**
     * The expression and call frame id travel inside params. Any evaluation result is not returned
     * by this method, which always yields EmptyResult.
     */
    @ChromeDevtoolsMethod
    public EmptyResult evaluateOnCallFrame(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "00bc7eb54cb60937bc710f8af720f72c", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "00bc7eb54cb60937bc710f8af720f72c");
        }
        ReporterLogger.d(TAG, "evaluateOnCallFrame called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * The new script source is forwarded inside params. It is not checked or kept here, so no
     * local copy of edited sources exists.
     */
    @ChromeDevtoolsMethod
    public EmptyResult setScriptSource(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "8f425442d423791c7783325f8de962dc", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "8f425442d423791c7783325f8de962dc");
        }
        ReporterLogger.d(TAG, "setScriptSource called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * Handled apart from setAsyncCallStackDepth but in the identical way. The method string
     * forwarded is the only thing that separates the two for the engine.
     */
    @ChromeDevtoolsMethod
    public EmptyResult setAsyncStackTraceDepth(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "fc13608a8cef8272f798efcec322e602", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "fc13608a8cef8272f798efcec322e602");
        }
        ReporterLogger.d(TAG, "setAsyncStackTraceDepth called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * The search query and script id go to the engine unchanged. Any matches cannot come back
     * through this return value, which is always EmptyResult.
     */
    @ChromeDevtoolsMethod
    public EmptyResult searchInContent(
            DevToolsBridge request,
            long id,
            String method,
            JSONObject params,
            String scopeKey) {
        ChangeQuickRedirect changeQuickRedirect = Debugger.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "3df59bdf561d79d528ed115e7e5a782b", 4611686018427387904L)) {
            return (EmptyResult) PatchProxy.accessDispatch(new Object[]{request, new Long(id), method, params, scopeKey}, this, changeQuickRedirect, false, "3df59bdf561d79d528ed115e7e5a782b");
        }
        ReporterLogger.d(TAG, "searchInContent called:" + params.toString());
        dispatcher.dispatchCdpMessage(id, method, params, scopeKey);
        return EmptyResult.INSTANCE;
    }

    /**
     * The reply type for getPossibleBreakpoints. Because it implements MessageMarker, it can be
     * returned where other handlers return EmptyResult.
     */
    public static final class PossibleBreakpoints implements MessageMarker {

        /**
         * The nested class has its own redirect slot, separate from Debugger.changeQuickRedirect.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @JsonProperty
        public List<Object> locations = new ArrayList<>();
    }
}
