package com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol;

import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import org.json.JSONObject;

/** The "error" member of a JSON-RPC response: a numeric code, a message and optional data. */
public class JsonRpcError {
    @JsonProperty(required = true)
    public int code;

    @JsonProperty
    public String message;

    @JsonProperty
    public JSONObject data;

    public JsonRpcError() {
    }

    public JsonRpcError(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
