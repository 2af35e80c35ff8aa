/*
 * Applies custom tag edits for the current RecceContext through ContextLogParams. The first
 * argument names the action: set_custom_tags reads the remaining arguments as key/value pairs,
 * remove_custom_tags reads them as keys, and remove_all_custom_tags resets them all. An unknown
 * action is logged as a warning, and every call that completes returns an empty byte array.
 */
package com.meituan.android.recce.bridge;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext;
import com.meituan.android.recce.logger.ContextLogParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RaptorBridgeApi extends CustomApi {
    /**
     * Key under which MTBridgeRegisterPlugin registers this API.
     */
    public static final String RAPTOR_NAME = "recce.raptor";
    public static final String TAG = "RaptorBridge";
    /**
     * Action names compared against the first argument in invoke.
     */
    public static final String SET_CUSTOM_TAGS = "set_custom_tags";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String REMOVE_CUSTOM_TAGS = "remove_custom_tags";
    public static final String REMOVE_ALL_CUSTOM_TAGS = "remove_all_custom_tags";

    static {
        Paladin.record(-8567540599933656652L);
    }

    @Override
    public final byte[] invoke(JsonArray args) throws Exception {
        if (PatchProxy.isSupport(new Object[]{args}, this,
                changeQuickRedirect, false,
                "d1c8b72954302d7ccbffd7709ea27b93", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{args}, this,
                    changeQuickRedirect, false,
                    "d1c8b72954302d7ccbffd7709ea27b93");
        }

        Iterator<JsonElement> iterator = args.iterator();
        // An empty args array makes next() throw NoSuchElementException, which leaves invoke
        // uncaught.
        String action = iterator.next().getAsString();
        RecceContext
                context = (RecceContext)getRecceContext();
        // With no context nothing is changed, but the empty result is still returned.
        if (context != null) {
            switch (action) {
                case SET_CUSTOM_TAGS: {
                    HashMap<String, String> params = new HashMap<>();
                    while (iterator.hasNext()) {
                        // Reads two elements per pass, so ["set_custom_tags","k1","v1","k2","v2"]
                        // gives {k1=v1, k2=v2}; with an odd count the second next() throws, and a
                        // repeated key keeps its last value.
                        params.put(iterator.next().getAsString(), iterator.next().getAsString());
                    }
                    ContextLogParams.addParams(context, params);
                    break;
                }
                case REMOVE_CUSTOM_TAGS: {
                    List<String> params = new ArrayList<>();
                    while (iterator.hasNext()) {
                        params.add(iterator.next().getAsString());
                    }
                    ContextLogParams.removeParams(context, params);
                    break;
                }
                case REMOVE_ALL_CUSTOM_TAGS: {
                    ContextLogParams.resetParams(context);
                    break;
                }
                default: {
                    // Last case, so no break is needed; an unmatched action changes nothing.
                    Log.w(TAG, "没有匹配的 action: " + action);
                }
            }
        }
        // Always an empty result; the caller gets no data back from any action.
        return new byte[0];
    }
}
