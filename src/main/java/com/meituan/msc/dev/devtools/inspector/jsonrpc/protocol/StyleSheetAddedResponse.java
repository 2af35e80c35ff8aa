package com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol;

import com.meituan.msc.dev.devtools.inspector.jsonrpc.MessageMarker;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;

import org.json.JSONObject;

/** Reply to CSS.styleSheetAdded: the call id and the style sheet header object. */
public class StyleSheetAddedResponse implements MessageMarker {
    @JsonProperty
    public long id;

    @JsonProperty
    public JSONObject result;
}
