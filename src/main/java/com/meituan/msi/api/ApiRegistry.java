package com.meituan.msi.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.annotations.MsiApiEnv;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.log.MsiLogger;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the Java method behind an API name and calls it.
 * <p>
 * API classes are the implementations ServiceLoader lists under {@link IMsiApi}. Every public
 * method of such a class that carries {@link MsiApiMethod} (on itself, or on the method it
 * implements from an interface or superclass) is an API, known by its scope and name. When two
 * classes offer the same API, the one not marked {@link MsiApiDefaultImpl} wins; an API bound to
 * an environment ({@link MsiApiMethod#env()} or {@link MsiApiEnv}) serves only containers of that
 * name.
 * <p>
 * The method table is shared by the process; each registry (one per portal) keeps its own API
 * instances and passes container lifecycle events on to the instances that implement
 * {@link Lifecycle2}.
 */
public final class ApiRegistry implements Lifecycle2 {

    private static final Gson GSON = new Gson();
    private static final String DEFAULT_SCOPE = "default";

    private static volatile Map<String, List<Entry>> table;

    /**
     * One API: the class and method that implement it and its declaration.
     */
    public static final class Entry {
        public final Class<?> owner;
        public final Method method;
        public final MsiApiMethod declaration;
        public final boolean defaultImpl;
        public final String env;

        Entry(Class<?> owner, Method method, MsiApiMethod declaration, boolean defaultImpl, String env) {
            this.owner = owner;
            this.method = method;
            this.declaration = declaration;
            this.defaultImpl = defaultImpl;
            this.env = env;
        }
    }

    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /**
     * How far the container has come, so that an API instance made later catches up: 0 not
     * created, 1 created, 2 resumed, 3 paused, 4 destroyed.
     */
    private volatile int containerState;

    // ------------------------------------------------------------------ method table

    private static String key(String scope, String name) {
        return (TextUtils.isEmpty(scope) ? DEFAULT_SCOPE : scope) + "." + name;
    }

    private static Map<String, List<Entry>> table() {
        Map<String, List<Entry>> result = table;
        if (result == null) {
            synchronized (ApiRegistry.class) {
                result = table;
                if (result == null) {
                    result = new ConcurrentHashMap<>();
                    for (String className : apiClassNames()) {
                        try {
                            addClass(result, Class.forName(className));
                        } catch (Throwable e) {
                            MsiLogger.log("msi api class not available: " + className + " " + e);
                        }
                    }
                    table = result;
                }
            }
        }
        return result;
    }

    private static Collection<String> apiClassNames() {
        try {
            Map<String, String> impls = ServiceLoader.getAllServices().get(IMsiApi.class.getName());
            if (impls != null) {
                return impls.values();
            }
        } catch (Throwable e) {
            MsiLogger.log("msi api list not available: " + e);
        }
        return new ArrayList<>();
    }

    private static void addClass(Map<String, List<Entry>> into, Class<?> owner) {
        if (owner.isInterface() || Modifier.isAbstract(owner.getModifiers())) {
            return;
        }
        MsiApiEnv classEnv = owner.getAnnotation(MsiApiEnv.class);
        for (Method method : owner.getMethods()) {
            if (method.getDeclaringClass() == Object.class) {
                continue;
            }
            MsiApiMethod declaration = findDeclaration(owner, method);
            if (declaration == null || declaration.isCallback()) {
                continue;
            }
            String name = TextUtils.isEmpty(declaration.name()) ? method.getName() : declaration.name();
            String env = !TextUtils.isEmpty(declaration.env()) ? declaration.env() : classEnv != null ? classEnv.name() : "";
            boolean defaultImpl = method.isAnnotationPresent(MsiApiDefaultImpl.class);
            String key = key(declaration.scope(), name);
            List<Entry> entries = into.get(key);
            if (entries == null) {
                entries = new ArrayList<>();
                into.put(key, entries);
            }
            entries.add(new Entry(owner, method, declaration, defaultImpl, env));
        }
    }

    /**
     * The MsiApiMethod of method, or of the method with the same signature that it implements in
     * a superclass or interface.
     */
    private static MsiApiMethod findDeclaration(Class<?> type, Method method) {
        if (type == null) {
            return null;
        }
        try {
            Method candidate = type.getDeclaredMethod(method.getName(), method.getParameterTypes());
            MsiApiMethod declaration = candidate.getAnnotation(MsiApiMethod.class);
            if (declaration != null) {
                return declaration;
            }
        } catch (NoSuchMethodException ignored) {
            // not declared at this level
        }
        MsiApiMethod declaration = findDeclaration(type.getSuperclass(), method);
        if (declaration != null) {
            return declaration;
        }
        for (Class<?> face : type.getInterfaces()) {
            declaration = findDeclaration(face, method);
            if (declaration != null) {
                return declaration;
            }
        }
        return null;
    }

    /**
     * The API for scope and name as seen from the named container, or null when there is none.
     */
    public static Entry find(String scope, String name, String source) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        List<Entry> entries = table().get(key(scope, name));
        if (entries == null) {
            return null;
        }
        Entry best = null;
        for (Entry entry : entries) {
            if (!TextUtils.isEmpty(entry.env) && !entry.env.equals(source)) {
                continue;
            }
            if (best == null || (best.defaultImpl && !entry.defaultImpl)
                    || (TextUtils.isEmpty(best.env) && !TextUtils.isEmpty(entry.env))) {
                best = entry;
            }
        }
        return best;
    }

    // ------------------------------------------------------------------ instances and calls

    /**
     * This registry's instance of the API class, created on first use.
     */
    public Object getInstance(Class<?> owner) throws ReflectiveOperationException {
        Object instance = instances.get(owner);
        if (instance == null) {
            synchronized (instances) {
                instance = instances.get(owner);
                if (instance == null) {
                    Constructor<?> constructor = owner.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                    instances.put(owner, instance);
                    catchUp(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Checks the arguments, builds the method's parameters (the request parsed into its class,
     * the call handle in the form the method declares) and calls it. A value the method returns
     * answers the call when the method has not answered it itself.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void call(Entry entry, Object instance, MsiCallback callback) {
        ApiRequest<?> request = callback.request;
        Class<?>[] types = entry.method.getParameterTypes();
        Object[] values = new Object[types.length];
        try {
            for (int i = 0; i < types.length; i++) {
                Class<?> type = types[i];
                if (type.isInstance(callback)) {
                    values[i] = callback;
                } else if (MsiCallback.class.isAssignableFrom(type)) {
                    values[i] = type.getConstructor(MsiCallback.class).newInstance(callback);
                } else {
                    Class<?> paramClass = entry.declaration.request() != Void.class && type.isAssignableFrom(entry.declaration.request())
                            ? entry.declaration.request() : type;
                    Object param = parse(request.getArgs(), paramClass);
                    String problem = check(param);
                    if (problem != null) {
                        callback.onError(ApiResponse.PARAMS_ERROR, problem, ApiError.error(ApiError.ERRNO_29999));
                        return;
                    }
                    values[i] = param;
                    ((ApiRequest) request).body = param;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            callback.onError(ApiResponse.PARAMS_ERROR, "invalid params: " + e.getMessage(), ApiError.error(ApiError.ERRNO_29999));
            return;
        }
        try {
            entry.method.setAccessible(true);
            Object result = entry.method.invoke(instance, values);
            if (result != null && !callback.isAnswered()) {
                callback.onSuccess(result);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause() == null ? e : e.getCause();
            MsiLogger.log("api " + request.getName() + " failed: " + MsiLogger.getStackTraceString(cause));
            if (!callback.isAnswered()) {
                callback.onError(ApiResponse.API_EXCEPTION, String.valueOf(cause.getMessage()), ApiError.fromThrowable(cause));
            }
        } catch (IllegalAccessException | RuntimeException e) {
            callback.onError(ApiResponse.API_EXCEPTION, String.valueOf(e.getMessage()), ApiError.fromThrowable(e));
        }
    }

    /**
     * The call's arguments parsed into the request class the API declares, or null when it
     * declares none or they do not parse.
     */
    public static Object parseRequest(Entry entry, JsonElement args) {
        Class<?> type = entry.declaration.request();
        if (type == Void.class) {
            return null;
        }
        try {
            return parse(args, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Object parse(JsonElement args, Class<?> type) {
        if (JsonElement.class.isAssignableFrom(type)) {
            if (args == null) {
                return type == JsonObject.class ? new JsonObject() : JsonNull.INSTANCE;
            }
            return args;
        }
        if (args == null || args.isJsonNull()) {
            args = new JsonObject();
        }
        return GSON.fromJson(args, type);
    }

    /**
     * What is wrong with the parsed parameters by their {@link MsiParamChecker} rules, or null.
     */
    static String check(Object param) {
        if (param == null) {
            return null;
        }
        for (Class<?> type = param.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                MsiParamChecker rule = field.getAnnotation(MsiParamChecker.class);
                if (rule == null) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(param);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value == null) {
                    if (rule.required()) {
                        return field.getName() + " is required";
                    }
                    continue;
                }
                if (rule.in().length > 0 && value instanceof String && !Arrays.asList(rule.in()).contains(value)) {
                    return field.getName() + " must be one of " + Arrays.toString(rule.in());
                }
                if (value instanceof Number && rule.min() <= rule.max()) {
                    double number = ((Number) value).doubleValue();
                    if (number < rule.min() || number > rule.max()) {
                        return field.getName() + " out of range";
                    }
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ lifecycle

    private void catchUp(Object instance) {
        if (!(instance instanceof Lifecycle2)) {
            return;
        }
        Lifecycle2 listener = (Lifecycle2) instance;
        int state = containerState;
        if (state >= 1 && state < 4) {
            listener.onCreate();
        }
        if (state == 2) {
            listener.onResume();
        }
    }

    private List<Lifecycle2> listeners() {
        List<Lifecycle2> result = new ArrayList<>();
        for (Object instance : instances.values()) {
            if (instance instanceof Lifecycle2) {
                result.add((Lifecycle2) instance);
            }
        }
        return result;
    }

    @Override
    public void onCreate() {
        containerState = 1;
        for (Lifecycle2 listener : listeners()) {
            listener.onCreate();
        }
    }

    @Override
    public void onStart() {
        for (Lifecycle2 listener : listeners()) {
            listener.onStart();
        }
    }

    @Override
    public void onResume() {
        containerState = 2;
        for (Lifecycle2 listener : listeners()) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        containerState = 3;
        for (Lifecycle2 listener : listeners()) {
            listener.onPause();
        }
    }

    @Override
    public void onStop() {
        for (Lifecycle2 listener : listeners()) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        containerState = 4;
        for (Lifecycle2 listener : listeners()) {
            listener.onDestroy();
        }
    }

    @Override
    public void onShow() {
        containerState = 2;
        for (Lifecycle2 listener : listeners()) {
            listener.onShow();
        }
    }

    @Override
    public void onHide() {
        containerState = 3;
        for (Lifecycle2 listener : listeners()) {
            listener.onHide();
        }
    }

    /**
     * Every API instance this registry has made, for callers that pass other events on.
     */
    public Collection<Object> getInstances() {
        return instances.values();
    }
}
