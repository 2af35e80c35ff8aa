/*
 * Serves the devtools IO domain by streaming source map entries held by Network, looked up by the
 * string handle the client sends. read returns an empty result right away and posts the lookup and
 * chunk read to a shared executor. emitChunk then sends the real response for the same request id.
 * The client keeps calling read until a reply has eof set, then calls close to drop the entry.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.EmptyResult;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.utils.MscExecutors;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class IO implements ChromeDevtoolsDomain {
    public static final String DOMAIN_TAG = "CDP::IO";

    static {
        Paladin.record(6271831790128299831L);
    }

    public final EngineContext engine;
    public final UDSConnectionManager session;

    public IO(EngineContext engine, UDSConnectionManager session) {
        this.engine = engine;
        this.session = session;
    }

    // Reads the next chunk of the stream behind "handle" off the calling thread and sends it back as the response.
    @ChromeDevtoolsMethod
    public EmptyResult read(final DevToolsBridge bridge, final long requestId, String param, JSONObject params, final String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "read called:" + params.toString());
        final String handle = params.optString("handle");
        // When the request has no "size", chunks are capped at 1024 * 1024 = 1,048,576 per read.
        final int size = params.optInt("size", 1024 * 1024);
        // With an empty handle nothing is posted, so only the empty result goes back for this
        // request.
        if (!TextUtils.isEmpty(handle)) {
            MscExecutors.EXECUTOR.execute(() -> {
                Network.SourceMapEntry sourceMap = Network.getSourceMap(handle);
                // A handle that was never registered, or was already closed, sends no response.
                if (sourceMap != null) {
                    String data = sourceMap.readChunk(size);
                    IO.this.emitChunk(bridge, requestId, data, sessionId);
                }
            });
        }
        return EmptyResult.INSTANCE;
    }

    @ChromeDevtoolsMethod
    public void close(DevToolsBridge bridge, long requestId, String param, JSONObject params, String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "close called:" + params.toString());
        // Removes the entry so later reads on this handle find nothing.
        Network.removeSourceMap(params.optString("handle"));
    }

    private void emitChunk(DevToolsBridge bridge, long requestId, String data, String sessionId) {
        JSONObject result = new JSONObject();
        try {
            result.put("base64Encoded", true);
            result.put("data", data);
            // The client reads repeatedly until a chunk comes back null or empty, which is the
            // only case that sets eof to true.
            result.put("eof", TextUtils.isEmpty(data));
            if (bridge != null) {
                bridge.sendResponse(requestId, result, null, sessionId, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
