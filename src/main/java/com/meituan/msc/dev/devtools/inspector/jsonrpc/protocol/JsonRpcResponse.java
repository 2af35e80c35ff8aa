package com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol;

import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import org.json.JSONObject;

/** A JSON-RPC response to the request with the same id: either result or error is set. */
public class JsonRpcResponse {
    @JsonProperty(required = true)
    public long id;

    @JsonProperty
    public JSONObject result;

    @JsonProperty
    public JSONObject error;
}
