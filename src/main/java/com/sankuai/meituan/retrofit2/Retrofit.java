package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.retrofit2.cache.ResponseCache;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.EventSource;
import com.sankuai.meituan.retrofit2.raw.EventSourceListener;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.c;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Turns an interface of annotated methods into calls: {@link #create(Class)} returns an
 * implementation whose methods build a request from their arguments, send it through the
 * interceptors and the call factory, and convert the response to their return type.
 */
public final class Retrofit {
    /**
     * Interceptors that every Retrofit runs, before its own.
     */
    private static final List<Interceptor2> GLOBAL_INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static volatile OkHttpClient defaultClient;

    final String baseUrl;
    final RawCall.Factory callFactory;
    final List<Converter.Factory> converterFactories;
    final List<e.a> callAdapterFactories;
    final List<Interceptor2> interceptors;
    final ResponseCache cache;
    final BaseRequestOptions eventSourceOptions;
    final Executor callbackExecutor;
    final String from;
    private final Map<Method, ServiceMethod<?>> serviceMethods = new ConcurrentHashMap<>();

    Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.callFactory = builder.callFactory;
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.callAdapterFactories = Collections.unmodifiableList(new ArrayList<>(builder.callAdapterFactories));
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.cache = builder.cache;
        this.eventSourceOptions = builder.eventSourceOptions;
        this.callbackExecutor = builder.callbackExecutor;
        this.from = builder.from;
    }

    /**
     * Adds interceptors that all Retrofits, also those built before, run ahead of their own.
     */
    public static void addInterceptors(List<? extends Interceptor2> interceptors) {
        if (interceptors != null) {
            for (Interceptor2 interceptor : interceptors) {
                if (interceptor != null) {
                    GLOBAL_INTERCEPTORS.add(interceptor);
                }
            }
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public RawCall.Factory callFactory() {
        return callFactory;
    }

    /**
     * Whether the call factory can switch its channel ({@link c.b}).
     */
    public boolean callFacotrySwitchable() {
        return callFactory instanceof c.b;
    }

    /**
     * The interceptors a call runs: the global ones, this Retrofit's own, then decompression of
     * gzip and br responses and, with a cache, the cache.
     */
    List<Interceptor2> chainInterceptors() {
        List<Interceptor2> chain = new ArrayList<>(GLOBAL_INTERCEPTORS);
        chain.addAll(interceptors);
        chain.add(new BrCompressInterceptor());
        if (cache != null) {
            chain.add(new CacheInterceptor(cache));
        }
        return chain;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        ServiceMethod<Object> serviceMethod = (ServiceMethod<Object>) loadServiceMethod(method);
                        return ((e<Object>) serviceMethod.callAdapter).a(new ServiceCall<>(serviceMethod, args));
                    }
                });
    }

    ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethods.get(method);
        if (result == null) {
            result = new ServiceMethod<>(this, method);
            serviceMethods.put(method, result);
        }
        return result;
    }

    /**
     * A call for a ready-made request, sent through this Retrofit's interceptors and call factory.
     * The response body is handed over unread.
     */
    public Call<ResponseBody> newCall(Request request) {
        ClientCall call = new ClientCall(callFactory, chainInterceptors());
        call.request = request;
        call.callbackExecutor = callbackExecutor;
        return call;
    }

    /**
     * A server-sent events connection for the request; needs enabled event source options.
     */
    public EventSource newEventSource(Request request, EventSourceListener listener) {
        if (eventSourceOptions == null || !eventSourceOptions.isEnabled()) {
            throw new IllegalStateException("Event sources are not enabled for this Retrofit.");
        }
        OkHttpClient.Builder clientBuilder = defaultClient().newBuilder().readTimeout(0, TimeUnit.MILLISECONDS);
        eventSourceOptions.customizeClient(clientBuilder);
        List<Interceptor2> chain = new ArrayList<>(GLOBAL_INTERCEPTORS);
        chain.addAll(interceptors);
        return new RealEventSource(request, OkHttp3CallFactory.create(clientBuilder.build()), chain, listener);
    }

    e<?> callAdapter(Type returnType, Annotation[] annotations) {
        for (e.a factory : callAdapterFactories) {
            e<?> adapter = factory.a(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        if (ax.a(returnType) == Call.class) {
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
            }
            final Type responseType = ax.a(0, (ParameterizedType) returnType);
            return new e<Call<?>>() {
                @Override
                public Type a() {
                    return responseType;
                }

                @Override
                public Call<?> a(Call call) {
                    return call;
                }
            };
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType + ".");
    }

    Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, boolean streaming) {
        Converter<ResponseBody, ?> builtIn = BuiltInConverters.responseBodyConverter(type, streaming);
        if (builtIn != null) {
            return builtIn;
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type + ".");
    }

    @SuppressWarnings("unchecked")
    <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations) {
        Converter<?, RequestBody> builtIn = BuiltInConverters.requestBodyConverter(type);
        if (builtIn != null) {
            return (Converter<T, RequestBody>) builtIn;
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations,
                    methodAnnotations, this);
            if (converter != null) {
                return (Converter<T, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type + ".");
    }

    @SuppressWarnings("unchecked")
    <T> Converter<T, String> stringConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, String> converter = factory.stringConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<T, String>) converter;
            }
        }
        return (Converter<T, String>) BuiltInConverters.TO_STRING;
    }

    /**
     * The client of calls for which no call factory was set, made once and shared.
     */
    static OkHttpClient defaultClient() {
        if (defaultClient == null) {
            synchronized (Retrofit.class) {
                if (defaultClient == null) {
                    defaultClient = new OkHttpClient();
                }
            }
        }
        return defaultClient;
    }

    public static final class Builder {
        String baseUrl;
        RawCall.Factory callFactory;
        final List<Converter.Factory> converterFactories = new ArrayList<>();
        final List<e.a> callAdapterFactories = new ArrayList<>();
        final List<Interceptor2> interceptors = new ArrayList<>();
        ResponseCache cache;
        BaseRequestOptions eventSourceOptions;
        Executor callbackExecutor;
        String from;

        public Builder() {
        }

        public Builder baseUrl(String baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("baseUrl == null");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder callFactory(RawCall.Factory callFactory) {
            if (callFactory == null) {
                throw new NullPointerException("callFactory == null");
            }
            this.callFactory = callFactory;
            return this;
        }

        /**
         * Uses the call factory that the network service registers under that name, such as
         * "oknv" or "defaultokhttp".
         */
        public Builder callFactory(String name) {
            this.callFactory = new NetCallFactory(name);
            return this;
        }

        /**
         * Uses the call factory that the network service makes for these options; without a
         * network service, an OkHttp client that the options customize.
         */
        public Builder callFactoryWithInjector(BaseRequestOptions options) {
            if (options == null) {
                throw new NullPointerException("options == null");
            }
            this.callFactory = new NetCallFactory(options);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            if (factory == null) {
                throw new NullPointerException("factory == null");
            }
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(e.a factory) {
            if (factory == null) {
                throw new NullPointerException("factory == null");
            }
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor2 interceptor) {
            if (interceptor == null) {
                throw new NullPointerException("interceptor == null");
            }
            interceptors.add(interceptor);
            return this;
        }

        public Builder addInterceptors(List<? extends Interceptor2> interceptors) {
            if (interceptors != null) {
                for (Interceptor2 interceptor : interceptors) {
                    addInterceptor(interceptor);
                }
            }
            return this;
        }

        /**
         * Where the callbacks of enqueued calls run; the main thread when none is set.
         */
        public Builder callbackExecutor(Executor executor) {
            if (executor == null) {
                throw new NullPointerException("executor == null");
            }
            this.callbackExecutor = executor;
            return this;
        }

        public Builder cache(ResponseCache cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Options for {@link Retrofit#newEventSource}; event sources work only when they are
         * enabled, and they may customize the client used for the streams.
         */
        public Builder eventSourceFactory(BaseRequestOptions options) {
            this.eventSourceOptions = options;
            return this;
        }

        /**
         * Names the user of this Retrofit.
         */
        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Retrofit build() {
            if (callFactory == null) {
                callFactory = OkHttp3CallFactory.create(defaultClient());
            }
            return new Retrofit(this);
        }
    }
}
