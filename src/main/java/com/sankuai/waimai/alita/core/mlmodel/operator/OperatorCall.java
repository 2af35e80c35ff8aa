/*
 * Turns one JSON operator configuration into a target, a method and a raw argument list, which
 * callers read from the public fields.
 */
package com.sankuai.waimai.alita.core.mlmodel.operator;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 代表一个Operator的配置实体
 */
public final class OperatorCall {

    public static final String FUNCTION_KEY = "function";
    public static final String PARAMS_KEY = "params";

    public static final String DOT_REGEX = "\\.";

    public String target;
    public String method;

    public ArrayList<Object> args;

    static {
        Paladin.record(-3129578796983770828L);
    }

    @Nullable
    public static OperatorCall parse(@Nullable JSONObject json) {

        OperatorCall call = null;
        if (json != null) {
            call = new OperatorCall();
            // Splits on a literal dot, so "model.predict" gives target "model" and method
            // "predict". Any other number of parts leaves target, method and args null, but a
            // non-null call is still returned.
            String[] targetAndMethod = json.optString(FUNCTION_KEY).split(DOT_REGEX);
            if (targetAndMethod.length == 2) {
                call.target = targetAndMethod[0];
                call.method = targetAndMethod[1];

                // Args stays null when "params" is missing or is not an array. Each element is
                // kept exactly as opt returns it, without conversion.
                JSONArray paramsArray = json.optJSONArray(PARAMS_KEY);
                if (paramsArray != null) {
                    call.args = new ArrayList<>();
                    int length = paramsArray.length();
                    for (int paramIndex = 0; paramIndex < length; paramIndex++) {
                        Object param = paramsArray.opt(paramIndex);
                        call.args.add(param);
                    }
                }
            }
        }

        return call;
    }
}
