/*
 * Converts a JSON response with the parent JsonConverter and also keeps the trace id found under
 * serverInfo.traceId in that response. convert builds the result first, then parses the same
 * element and stores the id in traceId, which getTraceId returns. The id lives on the converter,
 * not on the result, so each convert call overwrites the value left by the previous one. It is
 * null before any call, or when the latest response carries none.
 */
package com.sankuai.android.spawn.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.JsonConverter;

import java.io.IOException;

public abstract class TracedModel<T> extends JsonConverter<T> implements TraceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String traceId;

    @Override
    public final T convert(final JsonElement jsonElement) throws IOException {
        Object[] objArray = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect = TracedModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArray, this, changeQuickRedirect, false,
                "2dafc02dd1b26bbcf0ddedea099050e8", 6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(objArray, this, changeQuickRedirect, false,
                    "2dafc02dd1b26bbcf0ddedea099050e8");
        }
        // Call the parent implementation
        final T result = super.convert(jsonElement);
        // Store the trace ID
        Object[] objArray2 = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect2 = TracedModel.changeQuickRedirect;
        // This check uses the same dispatch key as storeTraceId, so a patch registered for
        // storeTraceId also replaces the trace id step here.
        if (PatchProxy.isSupport(objArray2, this, changeQuickRedirect2, false,
                "e558ad31c0290b55aa9e926dc358fffd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArray2, this, changeQuickRedirect2, false,
                    "e558ad31c0290b55aa9e926dc358fffd");
        } else {

            traceId = parseTraceId(jsonElement);
        }
        return result;
    }

    private void storeTraceId(final JsonElement jsonElement) {
        Object[] objects = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect = TracedModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e558ad31c0290b55aa9e926dc358fffd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e558ad31c0290b55aa9e926dc358fffd");
            return;
        }
        traceId = parseTraceId(jsonElement);
    }

    // Reads serverInfo.traceId from the response; null when absent or malformed.
    private static String parseTraceId(final JsonElement jsonElement) {
        Object[] objects = {jsonElement};
        ChangeQuickRedirect changeQuickRedirect = TracedModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "230fe2ca32487ad37c4b424433436d3d", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "230fe2ca32487ad37c4b424433436d3d");
        }
        // getAsJsonObject throws when the element is not a JSON object, and a null element throws
        // NullPointerException. The catch turns both into a null result.
        try {
            final JsonObject asJsonObject;
            if ((asJsonObject = jsonElement.getAsJsonObject()) != null) {
                if (asJsonObject.has("serverInfo")) {
                    final JsonElement value = asJsonObject.get("serverInfo");
                    if (value.isJsonObject()) {
                        final JsonObject asJsonObject2;
                        if ((asJsonObject2 = value.getAsJsonObject()) != null && asJsonObject2.has("traceId")) {
                            final JsonElement value2 = asJsonObject2.get("traceId");
                            // Example: {"serverInfo":{"traceId":42}} yields "42" through
                            // getAsString. {"serverInfo":{"traceId":null}} gives a JsonNull, which
                            // is not a primitive, so null is returned.
                            if (value2 != null && value2.isJsonPrimitive()) {
                                return value2.getAsString();
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
        return null;
    }

    @Override
    public final String getTraceId() {
        return this.traceId;
    }
}
