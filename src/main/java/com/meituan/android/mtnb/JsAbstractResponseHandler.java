/*
 * Base for handlers that send native command results back to JS, and builds the JSON string for
 * that reply. getDataString uses the key callbackId when the result id starts with cb (any case)
 * or is all digits, and handlerId otherwise, then puts the payload under data. A String payload is
 * wrapped in ResponseData: status 11 becomes status 1 with a message, and any other status becomes
 * status 0 with data. Any other payload is serialized by Gson as is. handerResult forwards to the
 * subclass's onHanderResult and swallows anything it throws.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.interfaces.ResponseHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

public abstract class JsAbstractResponseHandler implements ResponseHandler {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String regrex = "^\\d+$";
    /**
     * Static but compiled in the constructor. Until a first handler is built, getDataString
     * recognizes only the cb prefix.
     */
    private static Pattern pattern;
    protected JsBridge jsBridge;

    public JsAbstractResponseHandler(JsBridge jsBridge) {
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "cfec33203d5f65752fa6014f233c9af4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "cfec33203d5f65752fa6014f233c9af4");
        } else {
            this.jsBridge = jsBridge;
            pattern = Pattern.compile(regrex);
        }
    }

    /**
     * Returns obj cast to cls, or null when obj is null or of another type. cls must be non-null
     * whenever obj is non-null.
     */
    public static <T> T getDataInstance(Object obj, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{obj, cls}, null, changeQuickRedirect, true, "ce30582b588366c4f52b624cdb182947", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{obj, cls}, null, changeQuickRedirect, true, "ce30582b588366c4f52b624cdb182947");
        } else if (obj != null && cls.isInstance(obj)) {
            return (T) obj;
        } else {
            return null;
        }
    }

    public static String getDataString(JsCommandResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "c6fc2e38667d75b50f90c54693325b32", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "c6fc2e38667d75b50f90c54693325b32");
        } else if (result == null || TextUtils.isEmpty(result.id)) {
            return "";
        } else {
            final String handlerId = result.id;
            JsonObject root = new JsonObject();
            // Example: id cb_7 or 42 gives callbackId, while id share1 gives handlerId.
            if (handlerId.toLowerCase().startsWith("cb") || (pattern != null && pattern.matcher(handlerId).matches())) {
                root.addProperty("callbackId", result.id);
            } else {
                root.addProperty("handlerId", result.id);
            }
            if (result.data instanceof String) {
                String data = (String) result.data;
                ResponseData responseData = new ResponseData();
                switch (result.status) {
                    // Example: status 11 with "denied" yields data {status:1, message:"denied"},
                    // and status 0 with "ok" yields {status:0, data:"ok"}, because Gson leaves out
                    // null fields by default.
                    case 11: {
                        responseData.setStatus(1);
                        responseData.setMessage(data);
                        break;
                    }
                    default: {
                        responseData.setStatus(0);
                        responseData.setData(data);
                        break;
                    }
                }
                final Gson gson = new Gson();
                final JsonElement element = gson.toJsonTree(responseData);
                root.add("data", element);
            } else {
                // If Gson throws, the reply goes out with only the id key.
                try {
                    final Gson gson = new Gson();
                    final JsonElement element = gson.toJsonTree(result.data);
                    root.add("data", element);
                } catch (Exception e) {

                }
            }
            return root.toString();
        }
    }

    @Override
    public void handerResult(JsCommandResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "356ef0b8cccdb096aba09a1b5f333cbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "356ef0b8cccdb096aba09a1b5f333cbf");
        } else {
            // Every Throwable from the subclass is swallowed, so a failing handler neither crashes
            // the caller nor reports anything.
            try {
                onHanderResult(result);
            } catch (Throwable e) {
            }
        }
    }

    public abstract void onHanderResult(JsCommandResult result);

    /**
     * Envelope that Gson serializes for String payloads.
     */
    public static class ResponseData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int status;
        public String message;
        public String data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
