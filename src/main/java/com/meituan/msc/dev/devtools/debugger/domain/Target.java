/*
 * Answers the CDP Target.setAutoAttach request by sending one Target.targetCreated event that
 * describes the running app as an attached target. setAutoAttach logs the request params and hands
 * off to sendTargetCreated, which fills a TargetInfo from getTargetId and sends it through
 * DomainUtils.dispatchDebugEvent on the same bridge. The engine field supplies the id; when it is
 * null the target is named "unknown".
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 实现 CDP Target 域
 */
public class Target implements ChromeDevtoolsDomain {
    public static final String TAG = "CDP::Target";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4459308055945814746L);
    }

    public final UDSConnectionManager host;
    public EngineContext engine;

    public Target(EngineContext engine, UDSConnectionManager host) {
        this.engine = engine;
        this.host = host;
    }

    /**
     * 处理 setAutoAttach 请求，向调试端发送 Target.targetCreated 事件
     */
    @ChromeDevtoolsMethod
    public void setAutoAttach(DevToolsBridge bridge, long reqId, String targetId, JSONObject params, String sessionId) {
        // When PatchProxy.isSupport accepts this call, the packed arguments go to accessDispatch
        // and the body below is skipped; sendTargetCreated opens with the same guard.
        Object[] args = {bridge, new Long(reqId), targetId, params, sessionId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "01d2a42981db5bc7c6ab90a65ee34e27",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "01d2a42981db5bc7c6ab90a65ee34e27");
            return;
        }
        // params must be non-null here, because toString is called on it to build the log line.
        ReporterLogger.info(TAG, "setAutoAttach execute:" + params.toString());
        sendTargetCreated(bridge);
    }

    private void sendTargetCreated(DevToolsBridge bridge) {
        Object[] args = {bridge};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "412a93f880fd7cb460500c43983335d4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "412a93f880fd7cb460500c43983335d4");
            return;
        }
        // Id and title are both the app id, type is "app", url is empty and attached is true; for
        // example, an engine whose app id is "demo" yields targetId "demo" and title "demo".
        TargetInfo targetInfo = new TargetInfo();
        targetInfo.targetId = getTargetId();
        targetInfo.type = "app";
        targetInfo.title = getTargetId();
        targetInfo.url = "";
        targetInfo.attached = true;
        targetInfo.canAccessOpener = false;
        TargetCreatedParams params = new TargetCreatedParams();
        params.targetInfo = targetInfo;
        // The event params serialize as an object holding the single key targetInfo.
        DomainUtils.dispatchDebugEvent(bridge, "Target.targetCreated", params, null, null);
    }

    /**
     * Falls back to "unknown" when no engine is bound, so building the event does not throw on a
     * missing engine.
     */
    private String getTargetId() {
        if (engine == null) {
            return "unknown";
        }
        return engine.getAppId();
    }

    /**
     * 表明会话连接上目标
     */
    public static final class AttachedToTargetParams {
        @JsonProperty(required = true)
        public String sessionId;
        @JsonProperty(required = true)
        public TargetInfo targetInfo;
        @JsonProperty(required = true)
        public boolean waitingForDebugger;
    }

    /**
     * Describes one target; every field is marked required, so all six must be set, as
     * sendTargetCreated does.
     */
    public static final class TargetInfo {
        @JsonProperty(required = true)
        public String targetId;
        @JsonProperty(required = true)
        public String type;
        @JsonProperty(required = true)
        public String title;
        @JsonProperty(required = true)
        public String url;
        @JsonProperty(required = true)
        public boolean attached;
        @JsonProperty(required = true)
        public boolean canAccessOpener;
    }

    /**
     * Wrapper that nests a TargetInfo under the targetInfo key of the targetCreated event.
     */
    private static final class TargetCreatedParams {
        @JsonProperty(required = true)
        public TargetInfo targetInfo;
    }
}
