package com.sankuai.meituan.mtnetwork.response;

import com.android.volley.VolleyError;

/**
 * An error the server answered with: its non-zero code, msg and data, or a body that could not be
 * parsed.
 */
public class ServerErrorResult extends ErrorResponse {

    public ServerErrorResult(int code, String message, String data) {
        super(code, message, data);
    }

    public ServerErrorResult(VolleyError error) {
        super(-1, error.getMessage(), null);
    }
}
