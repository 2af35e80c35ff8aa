package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.GZIP;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.MTStreaming;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * What one annotated interface method asks for: how its arguments make a request, how the
 * response body is converted, and how the call is adapted to the declared return type.
 */
final class ServiceMethod<R> {
    private static final Pattern PARAM_URL_REGEX = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");

    final Retrofit retrofit;
    final Method method;
    final e<?> callAdapter;
    final Type responseType;
    final Converter<ResponseBody, R> responseConverter;
    final boolean streaming;
    private String httpMethod;
    private String relativeUrl;
    private boolean hasBody;
    private boolean isFormEncoded;
    private boolean isMultipart;
    private boolean gzip;
    private final List<Header2> headers = new ArrayList<>();
    private final List<ParameterHandler> handlers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        Annotation[] methodAnnotations = method.getAnnotations();
        this.callAdapter = retrofit.callAdapter(method.getGenericReturnType(), methodAnnotations);
        this.responseType = callAdapter.a();
        boolean stream = false;
        for (Annotation annotation : methodAnnotations) {
            parseMethodAnnotation(annotation);
            if (annotation instanceof Streaming || annotation instanceof MTStreaming) {
                stream = true;
            }
        }
        this.streaming = stream;
        if (httpMethod == null) {
            throw methodError("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
        }
        if (!hasBody && (isFormEncoded || isMultipart)) {
            throw methodError("FormUrlEncoded and Multipart need a method with a body (e.g., @POST).");
        }
        this.responseConverter = (Converter<ResponseBody, R>) retrofit.responseBodyConverter(
                responseType, methodAnnotations, streaming);

        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterTypes.length; i++) {
            handlers.add(parseParameter(i, parameterTypes[i], parameterAnnotations[i], methodAnnotations));
        }
    }

    private void parseMethodAnnotation(Annotation annotation) {
        if (annotation instanceof GET) {
            setHttpMethod("GET", ((GET) annotation).value(), false);
        } else if (annotation instanceof POST) {
            setHttpMethod("POST", ((POST) annotation).value(), true);
        } else if (annotation instanceof PUT) {
            setHttpMethod("PUT", ((PUT) annotation).value(), true);
        } else if (annotation instanceof DELETE) {
            setHttpMethod("DELETE", ((DELETE) annotation).value(), false);
        } else if (annotation instanceof com.sankuai.meituan.retrofit2.http.Headers) {
            for (String header : ((com.sankuai.meituan.retrofit2.http.Headers) annotation).value()) {
                int colon = header.indexOf(':');
                if (colon <= 0 || colon == header.length() - 1) {
                    throw methodError("@Headers value must be in the form \"Name: Value\". Found: \"" + header + "\"");
                }
                headers.add(new Header2(header.substring(0, colon).trim(), header.substring(colon + 1).trim()));
            }
        } else if (annotation instanceof FormUrlEncoded) {
            isFormEncoded = true;
        } else if (annotation instanceof Multipart) {
            isMultipart = true;
        } else if (annotation instanceof GZIP) {
            gzip = true;
        }
    }

    private void setHttpMethod(String httpMethod, String value, boolean hasBody) {
        if (this.httpMethod != null) {
            throw methodError("Only one HTTP method is allowed. Found: " + this.httpMethod + " and " + httpMethod + ".");
        }
        this.httpMethod = httpMethod;
        this.hasBody = hasBody;
        this.relativeUrl = value == null || value.isEmpty() ? null : value;
    }

    private ParameterHandler parseParameter(final int index, Type type, Annotation[] annotations,
            Annotation[] methodAnnotations) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof Url) {
                    return new ParameterHandler() {
                        @Override
                        void apply(RequestBuilder builder, Object value) {
                            if (value == null) {
                                throw new NullPointerException("@Url parameter is null.");
                            }
                            builder.url = value.toString();
                        }
                    };
                } else if (annotation instanceof Path) {
                    Path path = (Path) annotation;
                    final String name = path.value();
                    final boolean encoded = path.encoded();
                    final Converter<Object, String> converter = retrofit.stringConverter(type, annotations);
                    return new ParameterHandler() {
                        @Override
                        void apply(RequestBuilder builder, Object value) throws IOException {
                            if (value == null) {
                                throw new IllegalArgumentException("Path parameter \"" + name + "\" value must not be null.");
                            }
                            builder.pathValues.put(name, encoded ? converter.convert(value)
                                    : encodePathSegment(converter.convert(value)));
                        }
                    };
                } else if (annotation instanceof Query) {
                    final Query query = (Query) annotation;
                    final Converter<Object, String> converter = retrofit.stringConverter(type, annotations);
                    return new ParameterHandler() {
                        @Override
                        void apply(final RequestBuilder builder, Object value) throws IOException {
                            forEach(value, new ValueSink() {
                                @Override
                                public void accept(Object item) throws IOException {
                                    builder.queries.add(new String[]{query.value(), converter.convert(item),
                                            query.encoded() ? "1" : null});
                                }
                            });
                        }
                    };
                } else if (annotation instanceof QueryMap) {
                    final boolean encoded = ((QueryMap) annotation).encoded();
                    final Converter<Object, String> converter = retrofit.stringConverter(Object.class, annotations);
                    return new MapHandler("Query map") {
                        @Override
                        void add(RequestBuilder builder, String name, Object value) throws IOException {
                            builder.queries.add(new String[]{name, converter.convert(value), encoded ? "1" : null});
                        }
                    };
                } else if (annotation instanceof com.sankuai.meituan.retrofit2.http.Header) {
                    final String name = ((com.sankuai.meituan.retrofit2.http.Header) annotation).value();
                    final Converter<Object, String> converter = retrofit.stringConverter(type, annotations);
                    return new ParameterHandler() {
                        @Override
                        void apply(final RequestBuilder builder, Object value) throws IOException {
                            forEach(value, new ValueSink() {
                                @Override
                                public void accept(Object item) throws IOException {
                                    builder.headers.add(new Header2(name, converter.convert(item)));
                                }
                            });
                        }
                    };
                } else if (annotation instanceof HeaderMap) {
                    final Converter<Object, String> converter = retrofit.stringConverter(Object.class, annotations);
                    return new MapHandler("Header map") {
                        @Override
                        void add(RequestBuilder builder, String name, Object value) throws IOException {
                            builder.headers.add(new Header2(name, converter.convert(value)));
                        }
                    };
                } else if (annotation instanceof Field) {
                    if (!isFormEncoded) {
                        throw parameterError(index, "@Field parameters can only be used with form encoding.");
                    }
                    final Field field = (Field) annotation;
                    final Converter<Object, String> converter = retrofit.stringConverter(type, annotations);
                    return new ParameterHandler() {
                        @Override
                        void apply(final RequestBuilder builder, Object value) throws IOException {
                            forEach(value, new ValueSink() {
                                @Override
                                public void accept(Object item) throws IOException {
                                    builder.addField(field.value(), converter.convert(item), field.encoded());
                                }
                            });
                        }
                    };
                } else if (annotation instanceof FieldMap) {
                    if (!isFormEncoded) {
                        throw parameterError(index, "@FieldMap parameters can only be used with form encoding.");
                    }
                    final boolean encoded = ((FieldMap) annotation).encoded();
                    final Converter<Object, String> converter = retrofit.stringConverter(Object.class, annotations);
                    return new MapHandler("Field map") {
                        @Override
                        void add(RequestBuilder builder, String name, Object value) throws IOException {
                            builder.addField(name, converter.convert(value), encoded);
                        }
                    };
                } else if (annotation instanceof Part) {
                    if (!isMultipart) {
                        throw parameterError(index, "@Part parameters can only be used with multipart encoding.");
                    }
                    final String name = ((Part) annotation).value();
                    final Converter<Object, RequestBody> converter = name.isEmpty() ? null
                            : retrofit.requestBodyConverter(type, annotations, methodAnnotations);
                    return new ParameterHandler() {
                        @Override
                        void apply(final RequestBuilder builder, Object value) throws IOException {
                            forEach(value, new ValueSink() {
                                @Override
                                public void accept(Object item) throws IOException {
                                    if (item instanceof MultipartBody.Part) {
                                        builder.multipart.a((MultipartBody.Part) item);
                                    } else if (converter == null) {
                                        throw new IllegalArgumentException(
                                                "@Part without a name needs a MultipartBody.Part value.");
                                    } else {
                                        RequestBody body = item instanceof RequestBody ? (RequestBody) item
                                                : converter.convert(item);
                                        builder.multipart.a(ag.b.a(name, null, body));
                                    }
                                }
                            });
                        }
                    };
                } else if (annotation instanceof Body) {
                    if (isFormEncoded || isMultipart) {
                        throw parameterError(index, "@Body parameters cannot be used with form or multi-part encoding.");
                    }
                    final Converter<Object, RequestBody> converter =
                            retrofit.requestBodyConverter(type, annotations, methodAnnotations);
                    return new ParameterHandler() {
                        @Override
                        void apply(RequestBuilder builder, Object value) throws IOException {
                            if (value == null) {
                                throw new IllegalArgumentException("Body parameter value must not be null.");
                            }
                            builder.body = value instanceof RequestBody ? (RequestBody) value : converter.convert(value);
                        }
                    };
                }
            }
        }
        throw parameterError(index, "No Retrofit annotation found.");
    }

    /**
     * The request for one invocation.
     */
    Request toRequest(Object[] args) throws IOException {
        RequestBuilder builder = new RequestBuilder();
        int count = args == null ? 0 : args.length;
        if (count != handlers.size()) {
            throw new IllegalArgumentException("Argument count (" + count
                    + ") doesn't match expected count (" + handlers.size() + ")");
        }
        for (int i = 0; i < count; i++) {
            handlers.get(i).apply(builder, args[i]);
        }
        return builder.build();
    }

    /**
     * The response body converted to the method's response type.
     */
    R toResponse(ResponseBody body) throws IOException {
        return responseConverter.convert(body);
    }

    private RuntimeException methodError(String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }

    private RuntimeException parameterError(int index, String message) {
        return methodError(message + " (parameter #" + (index + 1) + ")");
    }

    static String encodePathSegment(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private interface ValueSink {
        void accept(Object item) throws IOException;
    }

    /**
     * Calls the sink once per item of an Iterable or array, once for any other non-null value,
     * and not at all for null.
     */
    private static void forEach(Object value, ValueSink sink) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                if (item != null) {
                    sink.accept(item);
                }
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0, size = Array.getLength(value); i < size; i++) {
                Object item = Array.get(value, i);
                if (item != null) {
                    sink.accept(item);
                }
            }
        } else {
            sink.accept(value);
        }
    }

    private abstract class ParameterHandler {
        abstract void apply(RequestBuilder builder, Object value) throws IOException;
    }

    /**
     * Adds one entry per map entry; null maps add nothing, null keys are refused and null values
     * are skipped.
     */
    private abstract class MapHandler extends ParameterHandler {
        private final String what;

        MapHandler(String what) {
            this.what = what;
        }

        abstract void add(RequestBuilder builder, String name, Object value) throws IOException;

        @Override
        void apply(RequestBuilder builder, Object value) throws IOException {
            if (value == null) {
                return;
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() == null) {
                    throw new IllegalArgumentException(what + " contained null key.");
                }
                if (entry.getValue() != null) {
                    add(builder, entry.getKey().toString(), entry.getValue());
                }
            }
        }
    }

    /**
     * Collects the parts of one request while the arguments are applied.
     */
    private final class RequestBuilder {
        String url;
        final Map<String, String> pathValues = new java.util.LinkedHashMap<>();
        final List<String[]> queries = new ArrayList<>();
        final List<Header2> headers = new ArrayList<>(ServiceMethod.this.headers);
        final o.a form = isFormEncoded ? new o.a() : null;
        final ag.a multipart = isMultipart ? new ag.a().a(ag.e) : null;
        RequestBody body;

        void addField(String name, String value, boolean encoded) {
            if (encoded) {
                form.b(name, value);
            } else {
                form.a(name, value);
            }
        }

        Request build() throws IOException {
            String target = url != null ? url : relativeUrl;
            if (target == null) {
                throw methodError("Missing either @" + httpMethod + " URL or @Url parameter.");
            }
            if (url == null) {
                Matcher matcher = PARAM_URL_REGEX.matcher(target);
                StringBuffer replaced = new StringBuffer();
                while (matcher.find()) {
                    String value = pathValues.get(matcher.group(1));
                    if (value == null) {
                        throw methodError("URL \"" + target + "\" has no @Path value for {" + matcher.group(1) + "}.");
                    }
                    matcher.appendReplacement(replaced, Matcher.quoteReplacement(value));
                }
                matcher.appendTail(replaced);
                target = replaced.toString();
            }
            okhttp3.HttpUrl resolved = okhttp3.HttpUrl.parse(target);
            if (resolved == null) {
                okhttp3.HttpUrl base = retrofit.baseUrl == null ? null : okhttp3.HttpUrl.parse(retrofit.baseUrl);
                resolved = base == null ? null : base.resolve(target);
            }
            if (resolved == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.baseUrl + ", Relative: " + target);
            }
            if (!queries.isEmpty()) {
                okhttp3.HttpUrl.Builder urlBuilder = resolved.newBuilder();
                for (String[] query : queries) {
                    if (query[2] != null) {
                        urlBuilder.addEncodedQueryParameter(query[0], query[1]);
                    } else {
                        urlBuilder.addQueryParameter(query[0], query[1]);
                    }
                }
                resolved = urlBuilder.build();
            }

            RequestBody requestBody = body;
            if (form != null) {
                requestBody = form.a();
            } else if (multipart != null) {
                requestBody = multipart.a();
            } else if (requestBody == null && hasBody) {
                requestBody = RequestBodyBuilder.build(new byte[0], null);
            }
            Request.Builder builder = new Request.Builder().url(resolved.toString()).method(httpMethod)
                    .headers(headers);
            if (requestBody != null && gzip) {
                requestBody = gzip(requestBody);
                builder.header("Content-Encoding", "gzip");
            }
            return builder.body(requestBody).build();
        }
    }

    /**
     * The body gzipped; it is compressed at once so that its length is known.
     */
    private static RequestBody gzip(RequestBody body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream out = new GZIPOutputStream(bytes);
        try {
            body.writeTo(out);
        } finally {
            out.close();
        }
        return RequestBodyBuilder.build(bytes.toByteArray(), body.contentType());
    }
}
