/*
 * Runs network requests described by a JSON option object through the environment's MApiService
 * and reports each outcome to an IRequestCallback. request first resolves interceptors, either
 * from the top-level channel or from the names listed under options.interceptors. If any are
 * found, it appends a terminal interceptor so the chain ends in requestWithoutInterceptor. That
 * method picks one of two paths: a reflectively built request bin class, or a plain GET or POST to
 * the given url. The url path runs registered IMapiCallback hooks before and after each call and
 * unwraps the data string of a DPObject response into JSON, and 6001 is the generic failure code
 * whenever no response status is available.
 */
package com.meituan.doraemon.api.net.request;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.apimodel.ApiModelTools;
import com.dianping.apimodel.BaseRequestBin;
import com.dianping.archive.DPObject;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.dataservice.mapi.CacheType;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.dianping.nvnetwork.Request;
import com.google.gson.Gson;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptorManager;
import com.meituan.doraemon.api.net.interceptors.MCRequestModuleInterceptor;
import com.meituan.doraemon.api.net.interceptors.MCRequestModuleInterceptorChain;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Each instance keeps its own hook list, so hooks added to one instance only run for requests made
 * through that same instance.
 */
public class MCMAPIRequestImpl {
    /**
     * Top-level key holding a nested object whose interceptors array names the interceptor
     * channels to use when the channel key yields none.
     */
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_INTERCEPTOR = "interceptors";
    /**
     * Top-level key whose single string value is looked up first; it takes priority over the
     * interceptors listed under options.
     */
    public static final String KEY_CHANNEL = "channel";
    private static final String TAG = MCMAPIRequestImpl.class.getSimpleName();

    /**
     * Read once in the constructor; if it was null then, every request call on this instance fails
     * immediately with 6001.
     */
    private MApiService mApiService;
    /**
     * Hooks notified around each call made on the url path; the bin path does not invoke them.
     */
    private List<IMapiCallback> mapiCallbacks;

    public MCMAPIRequestImpl() {
        mApiService = APIEnviroment.getInstance().getMApiService();
        mapiCallbacks = new ArrayList<IMapiCallback>();
    }

    /**
     * Does nothing when callback is null, so the caller gets no signal in that case. With no
     * interceptors the request runs directly; otherwise the chain starts at index 0 with the same
     * option as both the original and the current request.
     */
    public void request(JSONObject option, final IRequestCallback callback) {
        if (callback == null) {
            return;
        }

        if (mApiService == null) {
            callback.onFail(6001, "MAPIService should not be null");
            return;
        }

        List<MCRequestModuleInterceptor> interceptors = getInterceptors(option);

        if (interceptors == null || interceptors.size() <= 0) {
            requestWithoutInterceptor(option, callback);
        } else {
            // Terminal interceptor appended last, so that after every resolved interceptor has had
            // its turn, the request as passed along the chain is actually sent.
            interceptors.add(new MCRequestModuleInterceptor() {
                @Override
                public void intercept(Chain chain, IRequestCallback callback) {
                    requestWithoutInterceptor(chain.getRequest(), callback);
                }
            });
            MCRequestModuleInterceptorChain chain = new MCRequestModuleInterceptorChain("mapi", interceptors, 0, option, option);
            // Exceptions thrown synchronously while running the chain become a 6001 failure
            // instead of propagating to the caller.
            try {
                chain.proceed(option, callback);
            } catch (Exception e) {
                callback.onFail(6001, "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
            }
        }
    }

    /**
     * Returns null for a null option or when neither key is present. For example, {channel:"a"}
     * queries channel a; if that returns nothing and options.interceptors is ["b","c"], then
     * channels b and c are queried instead.
     */
    public List<MCRequestModuleInterceptor> getInterceptors(JSONObject option) {
        if (option == null) {
            return null;
        }
        List<MCRequestModuleInterceptor> interceptors = null;
        if (option.has(KEY_CHANNEL)) {
            List<String> channels = new ArrayList<>(2);
            channels.add(option.optString(KEY_CHANNEL));
            interceptors = MCRequestInterceptorManager.INSTANCE.getRequestModuleInterceptorsByChannel(channels);
        }
        if (interceptors == null || interceptors.isEmpty()) {
            if (option.has(KEY_OPTIONS)) {
                JSONObject optionsJsonObj = option.optJSONObject(KEY_OPTIONS);
                if (optionsJsonObj != null && optionsJsonObj.has(KEY_INTERCEPTOR)) {
                    List<String> channels = new ArrayList<>(2);
                    JSONArray jsonArray = optionsJsonObj.optJSONArray(KEY_INTERCEPTOR);
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String it = jsonArray.optString(i);
                            if (it != null) {
                                channels.add(it);
                            }
                        }
                    }
                    // Called even when the interceptors value is not an array or is empty, in
                    // which case the manager receives an empty channel list.
                    interceptors = MCRequestInterceptorManager.INSTANCE.getRequestModuleInterceptorsByChannel(channels);
                }
            }
        }
        return interceptors;
    }

    /**
     * Option must not be null here. A non-empty bin string selects the bin path, and params is
     * passed as-is and may be null; otherwise the whole option is read as a url request.
     */
    public void requestWithoutInterceptor(JSONObject option, IRequestCallback callback) {
        String name = option.optString("bin");
        JSONObject parameter = option.optJSONObject("params");
        if (!TextUtils.isEmpty(name)) {
            babelGetRequest(name, parameter, callback);
        } else {
            urlGetRequest(option, callback);
        }
    }

    private void babelGetRequest(String name, JSONObject parameter, @NonNull final IRequestCallback callback) {
        try {
            // The bin name becomes a class name by capitalizing each dot-separated segment and
            // joining them, e.g. "shop.info.bin" becomes ShopInfoBin in the apimodel package. A
            // missing class or a failed instantiation lands in the outer catch.
            Class c = Class.forName("com.dianping.apimodel." + getRealBinName(name));
            BaseRequestBin bin = (BaseRequestBin) c.newInstance();

            // Copy matching parameters onto the request bin's fields by name
            Map<String, Object> paramsMap = MRNConvertUtils.toMap(parameter);
            if (paramsMap != null && paramsMap.size() > 0) {
                // Only fields declared directly on the bin class are matched, and each is set to
                // the raw converted value; a type mismatch or an inaccessible field throws and
                // fails the whole request.
                Field[] fs = c.getDeclaredFields();

                for (int i = 0, len = fs.length; i < len; i++) {
                    Field field = fs[i];
                    if (paramsMap.containsKey(field.getName())) {
                        field.set(bin, paramsMap.get(field.getName()));
                    }
                }
            }

            // The bin builds the final request from the fields assigned above, so those
            // assignments must happen before this call.
            MApiRequest request = bin.getRequest();

            mApiService.exec(request, new RequestHandler<MApiRequest, MApiResponse>() {
                @Override
                public void onRequestFinish(MApiRequest mApiRequest, MApiResponse mApiResponse) {
                    try {
                        JSONObject result = new JSONObject();

                        // String results must parse as a JSON object. DPObject results are decoded
                        // with the request's decoder and round-tripped through Gson into JSON. Any
                        // other result type, including null, yields an empty data object.
                        if (mApiResponse.result() instanceof String) {
                            result.put("data", new JSONObject((String) mApiResponse.result()));
                        } else if (mApiResponse.result() instanceof DPObject) {
                            DPObject object = (DPObject) mApiResponse.result();
                            Object obj = object.decodeToObject(mApiRequest.decoder());
                            String json = new Gson().toJson(obj);
                            result.put("data", new JSONObject(json));
                        } else if (mApiResponse.result() instanceof DPObject[]) {
                            DPObject[] objArray = (DPObject[]) mApiResponse.result();
                            List<Object> objects = new ArrayList<Object>();
                            for (int i = 0, len = objArray.length; i < len; i++) {
                                objects.add(objArray[i].decodeToObject(mApiRequest.decoder()));
                            }
                            String json = new Gson().toJson(objects);
                            result.put("data", new JSONArray(json));
                        } else {
                            result.put("data", new JSONObject());
                        }

                        callback.onSuccess(result);
                    } catch (Throwable e) {
                        callback.onFail(6001, "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff1a");
                    }
                }

                @Override
                public void onRequestFailed(MApiRequest mApiRequest, MApiResponse mApiResponse) {
                    // Unlike the url path, this failure reports the response status code, or 6001
                    // when there is no response.
                    callback.onFail(getCode(mApiResponse), "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff1a" + getMessage(mApiResponse));
                }
            });

        } catch (Throwable e) {
            // Covers reflection errors and anything thrown while building or submitting the
            // request, passing along the exception message.
            callback.onFail(6001, "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff1a" + e.getMessage());
        }
    }

    /**
     * Reads url, method (default GET), signature (default true), fabricate (default false) and
     * failOver, which defaults to true only for GET. Methods other than GET and POST fall through
     * to the null-request failure.
     */
    private void urlGetRequest(JSONObject option, @NonNull final IRequestCallback callback) {
        String url = option.optString("url");
        String method = option.optString("method", "GET");
        boolean needSignature = option.optBoolean("signature", true);
        boolean needSiua = option.optBoolean("fabricate", false);
        boolean failOver = option.optBoolean("failOver", "GET".equals(method));

        Map<String, Object> parameter = MRNConvertUtils.toMap(option.optJSONObject("params"));
        Map<String, Object> headers = MRNConvertUtils.toMap(option.optJSONObject("headers"));
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(method)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();

            BasicMApiRequest request = null;
            if ("GET".equals(method)) {
                // A cacheType that is 0 or absent disables caching; any other value uses normal
                // caching, keyed by the full url including the appended query parameters.
                int cacheType = option.optInt("cacheType", 0);

                if (parameter != null && parameter.size() > 0) {
                    Set<Map.Entry<String, Object>> entrys = parameter.entrySet();
                    for (Map.Entry<String, Object> item : entrys) {
                        // Every parameter value is stringified with String.valueOf, so nested maps
                        // or lists are sent in their toString form and a null value becomes the
                        // text null.
                        builder.appendQueryParameter(item.getKey(), String.valueOf(item.getValue()));
                    }
                }

                request = BasicMApiRequest.mapiGet(builder.toString(), cacheType == 0 ? CacheType.DISABLED : CacheType.NORMAL);
                request.setCackeKey(builder.toString());
                request.setFailOver(failOver);
            } else if ("POST".equals(method)) {
                // The post body is passed as a flat key, value, key, value array; e.g. {a:1,b:2}
                // becomes [a, 1, b, 2], in the map's iteration order.
                List<String> list = new ArrayList<>();

                if (parameter != null && parameter.size() > 0) {
                    Set<Map.Entry<String, Object>> entrys = parameter.entrySet();
                    for (Map.Entry<String, Object> item : entrys) {
                        list.add(item.getKey());
                        list.add(String.valueOf(item.getValue()));
                    }
                }

                // For POST, parameters are not appended to the url, though any query already
                // present in the url is kept.
                request = BasicMApiRequest.mapiPost(builder.toString(), list.toArray(new String[list.size()]));
                request.setPostFailOver(failOver);
            }

            if (request == null) {
                callback.onFail(6001, "\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                return;
            }

            if (needSignature) {
                // Installs a handler that passes the outgoing request through the signing tool.
                request.setProcessRequestHandler(new BasicMApiRequest.ProcessRequestHandler() {
                    @Override
                    public Request processRequest(Request request) {
                        return ApiModelTools.signRequestForBabel(request);
                    }
                });
            }

            if (needSiua) {
                request.addHeaders(ApiModelTools.addSiua());
            }

            // Custom headers are added after the optional fabricated headers, so both sets go onto
            // the request.
            if (headers != null && headers.size() > 0) {
                Set<Map.Entry<String, Object>> entrys = headers.entrySet();
                List<NameValuePair> list = new ArrayList<>();
                for (Map.Entry<String, Object> item : entrys) {
                    list.add(new BasicNameValuePair(item.getKey(), String.valueOf(item.getValue())));
                }

                request.addHeaders(list);
            }

            exec(request, callback);
        } else {
            callback.onFail(6001, "url or method should not be empty");
        }
    }

    /**
     * Tags every url request with a fixed header, then brackets the call with the before and after
     * hooks; after runs on both success and failure, before the callback is told the result.
     */
    private void exec(MApiRequest request, @NonNull final IRequestCallback requestHandler) {
        List<NameValuePair> picassoHeader = new ArrayList<>();
        picassoHeader.add(new BasicNameValuePair("picasso", "no-js"));
        request.addHeaders(picassoHeader);

        handleBefore(request);
        mApiService.exec(request, new RequestHandler<MApiRequest, MApiResponse>() {
            @Override
            public void onRequestFinish(MApiRequest mApiRequest, MApiResponse mApiResponse) {
                handleAfter(mApiRequest);
                // Only DPObject results are accepted; a null response or any other result type is
                // reported with the response status, or 6001 when there is no response.
                if (mApiResponse == null || mApiResponse.result() == null
                        || !(mApiResponse.result() instanceof DPObject)) {
                    requestHandler.onFail(
                            getCode(mApiResponse),
                            "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff1a" + getMessage(mApiResponse)
                    );
                } else {
                    DPObject result = (DPObject) mApiResponse.result();

                    // The data string is preferred. If it is empty, the chunked string array is
                    // joined, and if that is empty too, the datalist field is used.
                    String data = stringFor64(result.getString("data"),
                            result.getStringArray("fuck64kdatalist"));
                    try {
                        if (TextUtils.isEmpty(data)) {
                            data = result.getString("datalist");
                        }
                        if (!TextUtils.isEmpty(data)) {
                            // The first JSON value decides the shape. A JSON-encoded string is
                            // parsed again as an object, objects and arrays are reparsed from the
                            // text, and any other value, such as a number, gives an empty object.
                            Object json = new JSONTokener(data).nextValue();
                            JSONObject res = new JSONObject();
                            if (json instanceof String) {
                                res.put("data", new JSONObject(((String) json)));
                            } else if (json instanceof JSONObject) {
                                res.put("data", new JSONObject(data));
                            } else if (json instanceof JSONArray) {
                                res.put("data", new JSONArray(data));
                            } else {
                                res.put("data", new JSONObject());
                            }
                            requestHandler.onSuccess(res);
                        } else {
                            // Empty data after all fallbacks counts as a failure carrying the
                            // response status.
                            requestHandler.onFail(getCode(mApiResponse), "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                        }
                    } catch (Throwable e) {
                        requestHandler.onFail(
                                getCode(mApiResponse),
                                "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff1a"
                        );
                    }
                }

            }

            @Override
            public void onRequestFailed(MApiRequest mApiRequest, MApiResponse mApiResponse) {
                // Transport failures always report 6001, whatever the response status was.
                handleAfter(mApiRequest);
                requestHandler.onFail(
                        6001,
                        "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff1a" + getMessage(mApiResponse)
                );
            }
        });
    }

    private void handleAfter(MApiRequest mApiRequest) {
        if (mapiCallbacks != null) {
            for (IMapiCallback callback : mapiCallbacks) {
                callback.after(mApiRequest);
            }
        }
    }

    private void handleBefore(MApiRequest mApiRequest) {
        if (mapiCallbacks != null) {
            for (IMapiCallback callback : mapiCallbacks) {
                callback.before(mApiRequest);
            }
        }
    }

    // Returns data if present, otherwise joins the chunked data list
    private static String stringFor64(String data, String[] fuck64kdatalist) {
        // For example, empty data with chunks ["ab","cd"] returns "abcd", while a null or empty
        // array gives the empty string.
        if (!TextUtils.isEmpty(data)) {
            return data;
        }

        if (fuck64kdatalist == null || fuck64kdatalist.length <= 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : fuck64kdatalist) {
                sb.append(s);
            }
            return sb.toString();
        }
    }

    /**
     * A null response maps to 6001; otherwise the raw status code is returned, whatever its value.
     */
    private int getCode(MApiResponse response) {
        if (response == null) {
            return 6001;
        } else {
            return response.statusCode();
        }
    }

    /**
     * Returns the error's toString, or empty text when there is no response or no error, in which
     * case failure messages end with just their prefix.
     */
    private String getMessage(MApiResponse response) {
        if (response == null || response.error() == null) {
            return "";
        } else {
            return response.error().toString();
        }
    }

    /**
     * Empty segments are dropped, so "a..b" yields AB; an empty name is returned unchanged.
     */
    private String getRealBinName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        String[] names = name.split("\\.");

        for (String temp : names) {
            if (!TextUtils.isEmpty(temp)) {
                sb.append(captureName(temp));
            }
        }
        return sb.toString();
    }

    private String captureName(String name) {
        // Uppercases only the first character with the root locale, so the result does not depend
        // on the device language; callers pass only non-empty segments.
        return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
    }

    /**
     * Hooks are kept in insertion order and duplicates are allowed; removal drops only the first
     * matching entry.
     */
    public void addMapiCallback(IMapiCallback mapiCallback){
        mapiCallbacks.add(mapiCallback);
    }

    public void removeMapiCallback(IMapiCallback mapiCallback){
        mapiCallbacks.remove(mapiCallback);
    }
}
