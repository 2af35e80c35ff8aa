/*
 * Turns an HTTP response body into a typed result by parsing it as JSON with Gson. convert first
 * checks whether the target type, or one of its generic type arguments, is a DoraemonConvertData
 * class. If so, that class's own convert(JsonElement) builds the result through reflection.
 * Otherwise the root must be a JSON object: its "data" member is deserialized into the full target
 * type, and an "error" object becomes a DoraemonHttpResponseException. The text is decoded with
 * the charset from the Content-Type value, UTF-8 by default, and the body is closed after every
 * attempt.
 */
package com.meituan.doraemon.api.net.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoraemonGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ff37ea40536396bcf8c415d58bdeab2c");
    }

    /**
     * Status code used for an error object that has no "code" member.
     */
    private static final int ERROR_CODE = 400;
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    /**
     * TYPE_SUBTYPE matches the leading media type, such as application/json. PARAMETER matches one
     * parameter that starts with ';' and whose value is either a bare token (group 2) or a quoted
     * string (group 3). The name=value part is optional, so a lone ';' still matches, with group 1
     * null.
     */
    private static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    private static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|"
            + QUOTED + "))?");
    private static final int QUOTED_VALUE = 3;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Gson gson;
    private TypeAdapter<T> adapter;
    /**
     * Full type the caller requested. It is used both to look for a DoraemonConvertData class and
     * as the Gson target for the "data" member.
     */
    private Type type;

    public DoraemonGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        // When PatchProxy reports a replacement for this method, the call goes to it and the body
        // below is skipped. The same guard opens every other method here except dataElementName.
        if (PatchProxy.isSupport(new Object[]{gson, adapter, type}, this,
                changeQuickRedirect, false, "7b3bffbf1824c7cee592003801bd23cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{gson, adapter, type}, this, changeQuickRedirect,
                    false, "7b3bffbf1824c7cee592003801bd23cf");
            return;
        }
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect,
                false, "f3716444ac542e1bf5fa913acba7847c", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect,
                    false, "f3716444ac542e1bf5fa913acba7847c");
        }

        Class<?> dataClass = getConvertDataClass(type);
        InputStream is = value.source();
        try {
            // Decodes with the charset named in Content-Type. parse throws
            // IllegalArgumentException for two conflicting charsets, and Charset.forName throws
            // for an unsupported name, in both cases before any JSON is read.
            InputStreamReader reader = new InputStreamReader(is, parse(value.contentType()));
            JsonElement root = new JsonParser().parse(reader);
            if (dataClass != null) {
                try {
                    // getDeclaredMethod finds only a convert(JsonElement) declared on dataClass
                    // itself, not an inherited one, and newInstance needs a no-argument
                    // constructor. Any failure here, including an exception thrown inside convert,
                    // is rethrown as an IOException with the original as its cause.
                    Method convert = dataClass.getDeclaredMethod("convert", JsonElement.class);
                    T rsp = (T) convert.invoke(dataClass.newInstance(), root);
                    return rsp;
                } catch (Exception e) {
                    IOException result = new IOException("convert invoke exception");
                    result.initCause(e);
                    throw result;
                }
            }
            // No DoraemonConvertData class applies, so the data/error envelope is unwrapped
            // instead.
            return convert(root);
        } finally {
            // Failures while closing are swallowed, so they never hide the result or the exception
            // from the try block.
            if (is != null) {
                try {
                    value.close();
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Extracts the charset parameter of a Content-Type value. For "application/json;
     * charset=utf-8" the media type ends at index 16, one parameter matches with name charset and
     * token utf-8, and Charset.forName("utf-8") is returned. A quoted value such as charset="GBK"
     * comes from group 3. A null input, an unparseable media type or a malformed parameter all
     * fall back to UTF-8.
     */
    private Charset parse(String contentType) {
        if (PatchProxy.isSupport(new Object[]{contentType}, this, changeQuickRedirect,
                false, "644b7d05857ff67d00b0c90bdc43c18d", 4611686018427387904L)) {
            return (Charset) PatchProxy.accessDispatch(new Object[]{contentType}, this, changeQuickRedirect,
                    false, "644b7d05857ff67d00b0c90bdc43c18d");
        }
        if (contentType == null) {
            return UTF_8;
        }
        Matcher typeSubtype = TYPE_SUBTYPE.matcher(contentType);
        if (!typeSubtype.lookingAt()) {
            return UTF_8;
        }
        String charset = null;
        Matcher parameter = PARAMETER.matcher(contentType);
        // Each pass resumes where the previous parameter match ended. PARAMETER always consumes at
        // least the ';', so the loop always moves forward.
        for (int s = typeSubtype.end(); s < contentType.length(); s = parameter.end()) {
            parameter.region(s, contentType.length());
            if (!parameter.lookingAt()) {
                return UTF_8;
            }

            String name = parameter.group(1);
            // Parameters other than charset, and bare ';' separators, are skipped.
            if (name == null || !"charset".equalsIgnoreCase(name)) {
                continue;
            }
            String charsetParameter = parameter.group(2) != null
                    ? parameter.group(2)
                    : parameter.group(3);
            // A repeated charset is accepted when the names agree ignoring case; differing names
            // are rejected.
            if (charset != null && !charsetParameter.equalsIgnoreCase(charset)) {
                throw new IllegalArgumentException("Multiple different charsets: " + contentType);
            }
            charset = charsetParameter;
        }
        // An empty value such as charset="" also falls back to UTF-8.
        return TextUtils.isEmpty(charset) ? UTF_8 : Charset.forName(charset);

    }

    /**
     * 获取需要转换的数据类型
     */
    private Class<?> getConvertDataClass(Type type) {

        if (PatchProxy.isSupport(new Object[]{type},
                this, changeQuickRedirect, false, "0977e6dc7f6097af88a7e608dfacdc9b", 4611686018427387904L)) {
            return (Class<?>) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect,
                    false, "0977e6dc7f6097af88a7e608dfacdc9b");
        }
        // Starts from the raw class, e.g. List for List<Foo>. A DoraemonConvertData type argument
        // found below replaces it.
        Class<?> dataClass = $Gson$Types.getRawType(type);
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types.length > 0) {
                // Only the first matching argument is taken: for Map<A, B> where both A and B
                // implement DoraemonConvertData, A is chosen.
                for (int i = 0, size = types.length; i < size; ++i) {
                    Class dClass = $Gson$Types.getRawType(types[i]);
                    if (DoraemonConvertData.class.isAssignableFrom(dClass)) {
                        dataClass = dClass;
                        break;
                    }
                }
            }
        }

        // A null result means the ordinary data/error envelope handling applies.
        if (dataClass != null && DoraemonConvertData.class.isAssignableFrom(dataClass)) {
            return dataClass;
        } else {
            return null;
        }
    }

    /**
     * Unwraps the response envelope. A root that is not an object fails at once. If both members
     * are present, the one named by dataElementName wins over "error". A body with neither, or
     * with an "error" that is not an object, ends in the IOException "Fail to get data".
     */
    public T convert(JsonElement root) throws IOException {

        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect,
                false, "b866af5e8497c345e7cfda23132b1536", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect,
                    false, "b866af5e8497c345e7cfda23132b1536");
        }
        if (!root.isJsonObject()) {
            IOException parseException = new IOException("Parse exception converting JSON to object");
            parseException.initCause(new JsonParseException("Root is not JsonObject"));
            throw parseException;
        }

        JsonObject jsonObject = root.getAsJsonObject();
        String dataKey = dataElementName();
        if (jsonObject.has(dataKey)) {
            return convertDataElement(jsonObject.get(dataKey));
        } else if (jsonObject.has("error")) {
            convertErrorElement(jsonObject.get("error"));
        }

        throw new IOException("Fail to get data");
    }

    /**
     * 转换异常数据
     *
     * @param errorElement 异常数据项
     * @throws DoraemonHttpResponseException 异常
     */
    public void convertErrorElement(JsonElement errorElement) throws DoraemonHttpResponseException {
        if (PatchProxy.isSupport(new Object[]{errorElement},
                this, changeQuickRedirect, false, "132b8cdb8d032bb5a0b8b249b38d2f25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorElement}, this, changeQuickRedirect,
                    false, "132b8cdb8d032bb5a0b8b249b38d2f25");
            return;
        }
        // An error that is not an object, such as a plain string, returns without throwing, so the
        // caller's fallback IOException is what surfaces.
        if (errorElement.isJsonObject()) {
            JsonObject errorObject = errorElement.getAsJsonObject();

            int errorCode = ERROR_CODE;
            String errorMessage = "";
            if (errorObject.has("code")) {
                // getAsInt throws if "code" is not numeric, so a malformed code does not fall back
                // to 400.
                errorCode = errorObject.get("code").getAsInt();
            }
            if (errorObject.has("message")) {
                errorMessage = errorObject.get("message").getAsString();
            }
            throw new DoraemonHttpResponseException(errorCode, errorMessage);
        }
    }

    /**
     * 转换数据项
     *
     * @param dataElement 数据项
     * @return 转换数据
     */
    public T convertDataElement(JsonElement dataElement) {

        if (PatchProxy.isSupport(new Object[]{dataElement},
                this, changeQuickRedirect, false, "7290f63a4df4db1868fd77c7f49f9087", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{dataElement}, this,
                    changeQuickRedirect, false, "7290f63a4df4db1868fd77c7f49f9087");
        }
        // Deserializes with the full requested type, so for T = List<Foo> the data member must be
        // a JSON array.
        return gson.fromJson(dataElement, type);
    }

    /**
     * 转换数据项名
     *
     * @return 数据项名
     */
    public String dataElementName() {
        // Key that holds the payload; a subclass can override it to read a different member.
        return "data";
    }
}
