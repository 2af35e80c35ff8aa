package com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol;

import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import org.json.JSONObject;

/** A JSON-RPC request: id (null for a notification), method and params. */
public class JsonRpcRequest {
    @JsonProperty
    public Long id;

    @JsonProperty(required = true)
    public String method;

    @JsonProperty
    public JSONObject params;

    public JsonRpcRequest() {
    }

    public JsonRpcRequest(Long id, String method, JSONObject params) {
        this.id = id;
        this.method = method;
        this.params = params;
    }
}
