/*
 * Turns an HTTP response body into a BaseResponse subclass with Gson, in two stages. parseBody
 * reads the stream into a JsonElement, decoding it with the charset from the Content-Type, and
 * parseElement then binds that tree to responseType. If binding fails, extractFromJson pulls code,
 * msg and data out by hand, and buildResponse creates the response class by reflection, so the
 * caller gets an object with the server's code and message rather than an exception. Failures are
 * logged, and in WMNetwork debug mode some are rethrown or reported through notifyDebugError.
 */
package com.sankuai.meituan.retrofit2.converter.gson;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * T is the response type produced, but convert returns it as Object because Converter is
 * implemented without type arguments.
 */
public final class GsonBaseResponseConverter<T extends BaseResponse> implements Converter {
    public static final String CODE_KEY = "code";
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
    public static final String DATA_KEY = "data";
    /**
     * Matches the leading "type/subtype" of a Content-Type value, such as "application/json".
     */
    public static final Pattern MEDIA_TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)");
    public static final String MSG_KEY = "msg";
    /**
     * Matches one "; name=value" parameter, with the value either a bare token (group 2) or a
     * quoted string (group 3); the name=value part is optional, so a lone ";" also matches.
     */
    public static final Pattern PARAMETER_PATTERN = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)|\"([^\"]*)\"))?");
    public static final String PARSE_ERROR_TYPE = "type_network_parse_error";
    public static final String QUOTED_STRING_PATTERN_STRING = "\"([^\"]*)\"";
    public static final String STATUS_KEY = "status";
    public static final String TAG = "BaseResponseConverter";
    public static final String TOKEN_PATTERN_STRING = "([a-zA-Z0-9-!#$%&\'*+.^_`{|}~]+)";
    public static final String WME_NETWORK_MODULE = "wme_network";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to create the JsonReader and to bind the parsed tree.
     */
    public Gson gson;
    /**
     * The target type for binding; it may be a plain Class or a ParameterizedType.
     */
    public Type responseType;

    static {
        Paladin.record(3821659402282877456L);
    }

    /**
     * Any argument that is not a ResponseBody fails here with a ClassCastException.
     */
    @Override
    public final Object convert(Object responseBody) throws IOException {
        return parseBody((ResponseBody) responseBody);
    }

    public GsonBaseResponseConverter(Gson gson, Type type) {
        Object[] args = {gson, type};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "effbb2463222864cded32d78a84d6bd6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "effbb2463222864cded32d78a84d6bd6");
            return;
        }
        this.gson = gson;
        this.responseType = type;
    }

    private T parseBody(ResponseBody responseBody) throws IOException {
        Object[] args = {responseBody};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7388fabae8b7a0ce731d703535b43daf", 6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false, "7388fabae8b7a0ce731d703535b43daf");
        }
        InputStream source = responseBody.source();
        JsonElement jsonElement = null;
        try {
            // The charset comes from the body's content type and falls back to UTF-8.
            InputStreamReader inputStreamReader = new InputStreamReader(source, parseCharset(responseBody.contentType()));
            JsonReader newJsonReader = this.gson.newJsonReader(inputStreamReader);
            try {
                // In release mode a malformed body is only logged, which leaves jsonElement null;
                // in debug mode the exception reaches the caller after the finally block has run.
                jsonElement = Streams.parse(newJsonReader);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                if (WMNetwork.getInstance().isDebugMode()) {
                    throw e;
                }
            }
        } finally {
            // the stream and body are always closed, also when parsing failed
            try {
                // Errors while closing are logged, and in debug mode reported, but never thrown.
                source.close();
            } catch (Throwable th) {
                AppLogger.logExceptionWithTag(TAG, th);
                if (WMNetwork.getInstance().isDebugMode()) {
                    WMNetwork.getInstance().notifyDebugError(th.toString());
                }
            }
            responseBody.close();
        }
        // After a swallowed parse failure this receives null, and Gson's fromJson returns null for
        // a null element, so the converter yields null.
        return parseElement(jsonElement);
    }

    @Nullable
    private T parseElement(JsonElement jsonElement) {
        Object[] args = {jsonElement};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c0a468d2d08547f5ff1f2671ed6506ea", 6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false, "c0a468d2d08547f5ff1f2671ed6506ea");
        }
        T t = null;
        try {
            // Any binding error, such as a number where an object is expected, falls through to
            // the manual extraction below.
            t = this.gson.fromJson(jsonElement, this.responseType);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            if (WMNetwork.getInstance().isDebugMode()) {
                WMNetwork.getInstance().notifyDebugError(e + " type:" + this.responseType + " json:" + jsonElement);
            }
            T extractFromJson = extractFromJson(jsonElement);
            // Reports the failure under the wme_network module with the raw JSON and the expected
            // type attached.
            Sniffer.smell(WME_NETWORK_MODULE, PARSE_ERROR_TYPE, "server data format error", jsonElement.toString(), this.responseType.toString());
            return extractFromJson;
        }
        return t;
    }

    private T extractFromJson(JsonElement jsonElement) {
        Object[] args = {jsonElement};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0b07fb95dc0c5c4e8cb2a2150c7238af", 6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false, "0b07fb95dc0c5c4e8cb2a2150c7238af");
        }
        String str = null;
        // Arrays, primitives, JSON null and a missing element cannot supply fields, so they get
        // code -1, msg "json parse error" and no data.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return buildResponse(this.responseType, -1, "json parse error", null);
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // These defaults remain whenever a field is absent or unreadable.
        int i = -1;
        String str2 = "json parse error";
        try {
            // For {"code":2} this gives 2. For {"code":"abc"}, getAsInt throws
            // NumberFormatException, which is logged; in release the code stays -1, and in debug
            // the exception propagates.
            if (asJsonObject.has("code") && asJsonObject.get("code").isJsonPrimitive()) {
                i = asJsonObject.get("code").getAsInt();
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            if (WMNetwork.getInstance().isDebugMode()) {
                throw e;
            }
        }
        try {
            // A numeric msg such as 5 becomes the text "5"; an object or array msg is ignored.
            if (asJsonObject.has("msg") && asJsonObject.get("msg").isJsonPrimitive()) {
                str2 = asJsonObject.get("msg").getAsString();
            }
        } catch (Exception e2) {
            AppLogger.logExceptionWithTag(TAG, e2);
            if (WMNetwork.getInstance().isDebugMode()) {
                throw e2;
            }
        }
        try {
            if (asJsonObject.has("data")) {
                // Data of any JSON kind is kept as its JSON text, so {"data":{"x":1}} yields
                // "{\"x\":1}" and a string "abc" keeps its quotes as "\"abc\"".
                str = asJsonObject.get("data").toString();
            }
        } catch (Exception e3) {
            AppLogger.logExceptionWithTag(TAG, e3);
            if (WMNetwork.getInstance().isDebugMode()) {
                throw e3;
            }
        }
        return buildResponse(this.responseType, i, str2, str);
    }

    private T buildResponse(Type type, int i, String str, String str2) {
        Object[] args = {type, new Integer(i), str, str2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "77353567f22ce1be44d48e1529f12ac4", 6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false, "77353567f22ce1be44d48e1529f12ac4");
        }
        // With no target type there is nothing to instantiate.
        if (type == null) {
            return null;
        }
        if (type instanceof Class) {
            Class cls = (Class) type;
            T t = null;
            try {
                // This needs an accessible no-argument constructor; otherwise the exception is
                // caught below and t stays null in release mode.
                t = (T) cls.newInstance();
                t.code = i;
                t.msg = str;
                // Data is set only when the class directly extends a parameterized superclass
                // whose first type argument is a Class that accepts the JSON text. For example, X
                // extends BaseResponse<String> gets the data, while BaseResponse<Foo> leaves it
                // null. A non-Class type argument such as List<Foo> fails the cast and throws; in
                // release this still returns t with code and msg already set.
                if ((cls.getGenericSuperclass() instanceof ParameterizedType) && ((Class) ((ParameterizedType) ((Class) type).getGenericSuperclass()).getActualTypeArguments()[0]).isInstance(str2)) {
                    t.data = str2;
                }
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                if (WMNetwork.getInstance().isDebugMode()) {
                    throw new RuntimeException(e);
                }
            }
            return t;
        } else if (type instanceof ParameterizedType) {
            // A generic target such as Wrapper<Foo> is built from its raw class Wrapper.
            return buildResponse(((ParameterizedType) type).getRawType(), i, str, str2);
        } else {
            // Wildcards, type variables and generic array types cannot be instantiated, so they
            // produce null.
            return null;
        }
    }

    private Charset parseCharset(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c832f8627b76a4359820fad41051763", 6917529027641081856L)) {
            return (Charset) PatchProxy.accessDispatch(args, this, redirect, false, "4c832f8627b76a4359820fad41051763");
        }
        // A missing or empty content type means UTF-8.
        if (str == null || str.isEmpty()) {
            return DEFAULT_CHARSET;
        }
        Matcher matcher = MEDIA_TYPE_PATTERN.matcher(str);
        // Text that does not start with type/subtype is treated as having no charset.
        if (!matcher.lookingAt()) {
            return DEFAULT_CHARSET;
        }
        matcher.group(1);
        matcher.group(2);
        String str2 = null;
        Matcher matcher2 = PARAMETER_PATTERN.matcher(str);
        // This walks the parameters one match at a time, starting where the media type ended. For
        // "application/json; charset=utf-16" the match "; charset=utf-16" gives group 1 "charset"
        // and group 2 "utf-16"; a quoted value such as charset="utf-8" comes from group 3 instead.
        for (int end = matcher.end(); end < str.length(); end = matcher2.end()) {
            matcher2.region(end, str.length());
            // Any trailing text that is not a well-formed parameter falls back to UTF-8 rather
            // than failing.
            if (!matcher2.lookingAt()) {
                return DEFAULT_CHARSET;
            }
            String group = matcher2.group(1);
            if (group != null && group.equalsIgnoreCase("charset")) {
                String group2 = matcher2.group(2) != null ? matcher2.group(2) : matcher2.group(3);
                // Repeating the same charset, even in a different case, is accepted, but two
                // different values throw.
                if (str2 != null && !group2.equalsIgnoreCase(str2)) {
                    throw new IllegalArgumentException("Multiple different charsets: " + str);
                }
                str2 = group2;
            }
        }
        // An empty quoted value falls back to UTF-8, and an unknown name makes Charset.forName
        // throw.
        return TextUtils.isEmpty(str2) ? DEFAULT_CHARSET : Charset.forName(str2);
    }
}
