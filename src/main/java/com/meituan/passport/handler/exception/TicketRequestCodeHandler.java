/*
 * Intercepts ApiExceptions whose data carries a request code, hands the extracted values to a
 * RequestCodeCallback and swallows the exception. handleException chooses the parser by error
 * code: 101190 reads requestCode and ticket from a JSON object, while 121048 and 121060 look for
 * requestCode in a URL query and fall back to a JSON request_code field. Every parser returns null
 * instead of throwing. Other codes, empty data or a missing activity leave the exception for later
 * handlers.
 */
package com.meituan.passport.handler.exception;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class TicketRequestCodeHandler extends ExceptionHandler {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case matched exceptions are still consumed without anyone receiving
     * the values.
     */
    public RequestCodeCallback callback;

    static {
        Paladin.record(-7296281933331777240L);
    }

    /**
     * Neither constructor gives the superclass an ErrorCallback; results go through the
     * RequestCodeCallback, which is stored only when the PatchProxy branch is not taken.
     */
    private TicketRequestCodeHandler(Fragment fragment, RequestCodeCallback cb){
        super(fragment, null);
        if (PatchProxy.isSupport(new Object[]{fragment, cb}, this, changeQuickRedirect, false, "71b19ba363b4fc6c23e182ca6d94dfc5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, cb}, this, changeQuickRedirect, false, "71b19ba363b4fc6c23e182ca6d94dfc5");
            return;
        }
        callback = cb;
    }
    public TicketRequestCodeHandler(FragmentActivity activity, RequestCodeCallback cb) {
        super(activity, null);
        if (PatchProxy.isSupport(new Object[]{activity, cb}, this, changeQuickRedirect, false, "b5d08df2ab3745a99d0bae8f9cc611dc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, cb}, this, changeQuickRedirect, false, "b5d08df2ab3745a99d0bae8f9cc611dc");
            return;
        }
        callback = cb;
    }


    @Override
    public final ApiException handleException(ApiException ex) {
        // A null exception, missing activity or empty data skips all parsing and the input is
        // returned as is.
        if (ex != null && getActivity() != null && !TextUtils.isEmpty(ex.data)) {
            String requestCode = null;
            String ticket = null;
            if (ex.code == 101190) {
                // data is a JSON object carrying "requestCode" and "ticket"
                requestCode = parseJsonRequestCode(ex.data);
                ticket = parseTicket(ex.data);

            } else if (ex.code == 121048 || ex.code == 121060) {
                // These codes carry only a request code, so ticket stays null.
                requestCode = parseRequestCode(ex.data);

            } else {
                return ex;
            }

            if (callback != null) {
                // Called even when parsing produced null for either value.
                callback.requestCodeCallbacks(requestCode, ticket);
            }

            // Nulling the result marks the exception as handled.
            ex = null;
        }
        return ex;
    }

    /**
     * Tries the query string first, so data "page?requestCode=abc&x=1" gives "abc". Only if that
     * fails and the raw text contains request_code is the whole data parsed as JSON, so
     * {"request_code":"abc"} also gives "abc". A parse error or an absent field ends in the catch
     * and yields null.
     */
    private String parseRequestCode(String data) {
        String requestCode;
        Map<String, String> paramsMap = parseQueryParams(data);
        if (paramsMap.size() > 0 && paramsMap.containsKey("requestCode")) {
            requestCode = paramsMap.get("requestCode");
        } else if (data.contains("request_code")) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(data);
                JsonObject object = element.getAsJsonObject();
                requestCode = object.get("request_code").getAsString();
            } catch (Exception e) {
                LogUtils3.logException(e);
                return null;
            }
        } else {
            return null;
        }

        return requestCode;
    }

    /**
     * Returns null both when data is not a JSON object, because getAsJsonObject then throws into
     * the catch, and when the requestCode key is absent.
     */
    private String parseJsonRequestCode(String data) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(data);
            JsonObject object = element.getAsJsonObject();
            if (object != null && object.has("requestCode")) {
                return object.get("requestCode").getAsString();
            }

        } catch (Exception e) {
            LogUtils3.logException(e);
            return null;
        }
        return null;
    }

    /**
     * Parses data on its own for the ticket key, with the same null results on failure.
     */
    private String parseTicket(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f0a9ec0159c0f19ef9862d7e07a7ae27", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f0a9ec0159c0f19ef9862d7e07a7ae27");
        }
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(data);
            JsonObject object = element.getAsJsonObject();
            if (object != null && object.has("ticket")) {
                return object.get("ticket").getAsString();
            }
        } catch (Exception e) {
            LogUtils3.logException(e);
            return null;
        }
        return null;
    }

    /**
     * Splits at the first '?' only, so text without '?' gives an empty map. Each pair is split on
     * '=' and URL-decoded as UTF-8. A bare key maps to "", only the first two pieces count, and a
     * repeated key keeps its last value. For example, "p?requestCode=a%2Bb&t" gives
     * {requestCode="a+b", t=""}.
     */
    private Map<String, String> parseQueryParams(String url) {
        Map<String, String> query_pairs = new HashMap<String, String>();
        if (url != null) {
            try {
                String[] urls = url.split("\\?", 2);
                if (urls.length >= 2) {
                    StringBuilder query = new StringBuilder();
                    query.append(urls[1]);
                    // Without '&' the single pair follows the same rules as each pair in the loop.
                    if (query.toString().contains("&")) {
                        String[] pairs = query.toString().split("&");
                        for (int i = 0; i < pairs.length; i++) {
                            String[] splits = pairs[i].toString().split("=");
                            if (splits.length <= 1) {
                                query_pairs.put(URLDecoder.decode(splits[0], "UTF-8"), "");
                            } else {
                                String key = URLDecoder.decode(splits[0], "UTF-8");
                                String value = URLDecoder.decode(splits[1], "UTF-8");
                                query_pairs.put(key, value);
                            }
                        }
                    } else {
                        String[] splits = query.toString().split("=");
                        if (splits.length <= 1) {
                            query_pairs.put(URLDecoder.decode(splits[0], "UTF-8"), "");
                        } else {
                            String key = URLDecoder.decode(splits[0], "UTF-8");
                            String value = URLDecoder.decode(splits[1], "UTF-8");
                            query_pairs.put(key, value);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // A decoding error stops parsing silently, so the map keeps only the pairs read before it.
        return query_pairs;
    }

    /**
     * ticket can be non-null only on the 101190 path, and either argument may be null after a
     * failed parse.
     */
    public interface RequestCodeCallback {
        void requestCodeCallbacks(String requestCode, String ticket);
    }
}
