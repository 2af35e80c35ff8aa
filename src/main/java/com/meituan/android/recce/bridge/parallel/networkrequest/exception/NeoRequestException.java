/*
 * An unchecked exception whose message is a JSON object holding the code, message and response
 * text given to the constructor.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.exception;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;

public class NeoRequestException extends RuntimeException {

    static {
        Paladin.record(1246937084715140499L);
    }

    public final JsonObject messages = new JsonObject();

    public NeoRequestException(int code, String message, String response) {
        super(message);
        messages.addProperty("code", code);
        messages.addProperty("msg", message);
        messages.addProperty("response", response);
    }

    /**
     * Returns the JSON text rather than the plain message passed to super. For example, code 500,
     * message "err" and response "x" give {"code":500,"msg":"err","response":"x"}.
     */
    @Override
    public String getMessage() {
        return messages.toString();
    }
}
