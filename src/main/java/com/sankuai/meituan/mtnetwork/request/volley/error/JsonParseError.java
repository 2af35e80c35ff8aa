package com.sankuai.meituan.mtnetwork.request.volley.error;

import com.android.volley.ParseError;

/**
 * A JSON body whose "code" is not 0; keeps the server's code, msg and data.
 */
public class JsonParseError extends ParseError {
    public final int code;
    public final String msg;
    public final String data;

    public JsonParseError(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
