/*
 * Builds a registry of commands by reflectively scanning a class and its superclasses for methods
 * marked with @Command and recording each parameter's name and type in declaration order. Each
 * command is keyed by its method name in commandsByName. invokeCommand later looks a name up,
 * builds the argument array, calls the method reflectively and delivers the outcome as a
 * CompletableFuture. Context parameters receive the caller's context, and every other parameter is
 * fetched from an ArgumentResolver, converted to its declared type and optionally reported to an
 * ArgumentCallback. Registration happens in fromTarget, which must run before any invocation.
 */
package com.meituan.msc.dev.command;

import android.content.Context;

import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.jse.bridge.ConversionUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通用命令申明和注册管理类
 */
@SuppressWarnings("unused")
public final class CommandInfoManager {
    public final String tag = "CommandInfoManager";
    /**
     * Maps a method name to every registered method with that name; an entry is created only when
     * a method is added, so no key maps to an empty list.
     */
    public final Map<String, List<CommandInfo>> commandsByName = new HashMap<>();

    public CommandInfoManager() {
    }

    /**
     * 为对象生成注册的command信息. 通过注解 {@link Command} 扫描注册命令名称
     *
     * @param provider command注册所属对象
     * @return 命令信息管理器
     */
    public static CommandInfoManager fromTarget(Object provider) {
        CommandInfoManager manager = new CommandInfoManager();
        // Accepts either a Class or an instance; passing a Class scans that class, but
        // invokeCommand still needs a target instance to call non-static commands.
        Class<?> providerClass = provider instanceof Class ? (Class<?>) provider : provider.getClass();
        manager.registerCommandsInHierarchy(providerClass);

        return manager;
    }

    public static final class CommandInfo {
        public String name;
        public Method method;
        // 使用 LinkedHashMap 来保持参数的定义顺序
        public final Map<String, Class<?>> params = new LinkedHashMap<>();

        public CommandInfo() {
        }

        private Method getMethod() {
            return method;
        }

        private int getParamCount() {
            return params.size();
        }

        /**
         * Counts the parameters the resolver must supply; Context-typed entries are excluded
         * because invokeMethod fills them from the caller's context.
         */
        public int countNonContextParams() {
            int count = 0;
            for (Map.Entry<String, Class<?>> entry : params.entrySet()) {
                if (!Context.class.isAssignableFrom(entry.getValue())) {
                    count++;
                }
            }
            return count;
        }

        private Map<String, Class<?>> getParamTypes() {
            return Collections.unmodifiableMap(params);
        }

        private String getName() {
            return name;
        }
    }

    /**
     * 判断是否已注册命令
     *
     * @return true - 未注册任何命令; false - 已注册至少一个命令
     */
    public boolean isEmpty() {
        return commandsByName.isEmpty();
    }

    /**
     * 检查是否已注册指定名称的命令
     *
     * @param name 命令名称
     * @return true - 已注册; false - 未注册
     */
    public final boolean hasCommand(String name) {
        return commandsByName.containsKey(name);
    }

    /**
     * 获取所有已注册的命令名称
     *
     * @return 命令名称集合
     */
    public Set<String> getCommandNames() {
        // Returns the HashMap key set view, so it reflects later registrations and removals on it
        // affect the registry.
        return commandsByName.keySet();
    }

    /**
     * 获取命令中声明的指定注解实例
     *
     * @param name            命令名称
     * @param annotationClass 注解类型
     * @param <T>             注解类型
     * @return 注解实例
     */
    private <T extends Annotation> T findAnnotation(String name, Class<T> annotationClass) {
        // Checks methods in registration order and returns the first one carrying the annotation,
        // or null if none does.
        for (CommandInfo info : commandsByName.get(name)) {
            T annotation = info.method.getAnnotation(annotationClass);
            if (annotation != null) {
                return annotation;
            }
        }

        return null;
    }

    /**
     * 获取方法参数中声明的指定注解实例
     *
     * @param annotations     注解数组
     * @param annotationClass 注解类型
     * @param <T>             注解类型
     * @return 注解实例
     */
    private <T> T findAnnotationIn(Annotation[] annotations, Class<T> annotationClass) {
        for (Annotation annotation : annotations) {
            // Compares with isAssignableFrom rather than equality because annotation instances at
            // runtime are proxy classes implementing the annotation interface.
            if (annotationClass.isAssignableFrom(annotation.getClass())) {
                return annotationClass.cast(annotation);
            }
        }

        return null;
    }

    /**
     * 解析 commandProvider 中声明的所有 {@link Command} 命令
     *
     * @param commandProvider 命令注册对象
     */
    private void registerCommands(Class<?> commandProvider) {
        // Scans only methods declared directly on this class, unlike registerCommandsInHierarchy,
        // which also walks superclasses.
        for (Method method : commandProvider.getDeclaredMethods()) {
            try {
                registerMethod(commandProvider, method);
            } catch (Throwable e) {
                // Wraps any failure with the class and method name so a bad @ArgumentName
                // declaration can be traced to its source.
                throw new RuntimeException(
                        String.format("处理方法时出错 [%s#%s]", commandProvider, method.getName()), e);
            }
        }
    }

    private void registerMethod(Class<?> commandProvider, Method method) {
        Annotation annotation = method.getAnnotation(Command.class);
        ArgumentName argumentName;
        if (annotation != null) {
            CommandInfo info = new CommandInfo();
            // Allows private and package-private command methods to be invoked later through
            // Method.invoke.
            method.setAccessible(true);
            // 方法名作为命令名称
            String name = method.getName();
            info.name = name;
            info.method = method;

            // 使用注解记录参数名称，开发者需要使用注解声明参数名称
            Class<?>[] paramTypes = method.getParameterTypes();
            // 参数注解数组，数组下标与参数下标一一对应
            Annotation[][] paramAnnotations = method.getParameterAnnotations();
            // A method with exactly one Context parameter is stored under the fixed name "context"
            // and needs no @ArgumentName; with any other shape, every parameter, including Context
            // ones, must carry @ArgumentName.
            int paramCount = paramTypes.length;

            // 只有一个 Context 参数时直接记录，否则每个参数都需要 @ArgumentName 声明名称
            if (paramCount == 1 && Context.class.isAssignableFrom(paramTypes[0])) {
                // 处理上下文参数
                info.params.put("context", paramTypes[0]);
            } else {
                // 处理其他参数
                for (int i = 0; i < paramCount; i++) {
                    argumentName = findAnnotationIn(paramAnnotations[i], ArgumentName.class);
                    if (argumentName == null) {
                        String tips = "被@Command标记的方法参数必须使用 @ArgumentName 标记参数名，否则会有异常 [%s#%s]\n" +
                                "异常参见：https://tracker.example/ticket/detail?id=81445094";
                        // Registration fails on the first unnamed parameter, so one bad method
                        // aborts the whole scan through the wrapping RuntimeException.
                        throw new IllegalArgumentException(String.format(tips, commandProvider, method.getName()));
                    } else {
                        info.params.put(argumentName.value(), paramTypes[i]);
                    }
                }
            }

            // Methods sharing a name, such as overloads or a subclass and superclass both
            // declaring an annotated method with that name, are appended to the same list.
            List<CommandInfo> commandInfos = commandsByName.get(name);
            if (commandInfos == null) {
                commandInfos = new ArrayList<>();
                commandsByName.put(name, commandInfos);
            }
            commandInfos.add(info);
        }
    }

    /**
     * 解析继承层次结构中所有包含 {@link Command} 注解的方法，并注册到 commandsByName 中
     *
     * @param commandProvider 命令注册对象
     */
    private void registerCommandsInHierarchy(Class<?> commandProvider) {
        // Walks from the given class up to Object, so annotated methods declared on superclasses
        // become commands too.
        for (Class<?> provider = commandProvider; provider != null; provider = provider.getSuperclass()) {
            for (Method method : provider.getDeclaredMethods()) {
                try {
                    registerMethod(provider, method);
                } catch (Throwable e) {
                    throw new RuntimeException(
                            String.format("处理方法时出错 [%s#%s]", provider, method.getName()), e);
                }
            }
        }
    }

    /**
     * 根据命令名称执行命令
     *
     * @param context  上下文
     * @param name     命令名称
     * @param target   命令所属对象
     * @param resolver 参数解析器
     * @param callback 参数解析回调，可为空
     */
    public final CompletableFuture<Object> invokeCommand(Context context, String name, Object target,
            ArgumentResolver resolver, ArgumentCallback callback) {
        final CompletableFuture<Object> ret = new CompletableFuture<>();
        try {
            Object result = resolveAndInvoke(context, name, target, resolver, callback);
            // A method returning its own CompletableFuture has that future passed through
            // directly, letting asynchronous commands complete later.
            if (result instanceof CompletableFuture) {
                //noinspection unchecked
                return (CompletableFuture<Object>) result;
            } else {
                ret.complete(result);
            }
        } catch (Throwable t) {
            // Unwraps InvocationTargetException so the future fails with the exception the command
            // itself threw; lookup and conversion errors also land in the future instead of
            // propagating.
            ret.completeExceptionally(t instanceof InvocationTargetException ? ((InvocationTargetException) t).getTargetException() : t);
        }
        return ret;
    }

    /**
     * 根据命令名称执行命令
     *
     * @param context  上下文
     * @param name     命令名称
     * @param target   命令所属对象
     * @param resolver 参数解析器
     * @param callback 参数解析回调，可为空
     */
    private Object resolveAndInvoke(Context context, String name, Object target, ArgumentResolver resolver,
            ArgumentCallback callback)
            throws InvocationTargetException, IllegalAccessException {
        List<CommandInfo> infos = commandsByName.get(name);
        Object result = null;
        if (infos != null && !infos.isEmpty()) {
            // A name with two or more registered methods is rejected with
            // UnsupportedOperationException rather than picking one.
            if (infos.size() > 1) {
                // TODO: 方法重载能力
                throw new UnsupportedOperationException("当前尚未支持方法重载能力");
            }
            CommandInfo info = infos.get(0);

            result = invokeMethod(context, info, target, resolver, callback);
        } else {
            // An unknown name fails here; invokeCommand turns this into an exceptionally completed
            // future.
            throw new IllegalStateException("The action is not registered");
        }
        return result;
    }

    private Object invokeMethod(Context context, CommandInfo info, Object target, ArgumentResolver resolver,
            ArgumentCallback callback)
            throws InvocationTargetException, IllegalAccessException {
        // 准备命令参数
        Object[] params = new Object[info.params.size()];
        int index = 0;
        // Iterates the LinkedHashMap so argument positions match the method's parameter order
        // recorded at registration.
        for (Map.Entry<String, Class<?>> paramInfo : info.params.entrySet()) {
            String name = paramInfo.getKey();
            Class<?> type = paramInfo.getValue();
            Object param;
            if (Context.class.isAssignableFrom(type)) {
                param = context;
            } else {
                // The resolver receives both the parameter name and the CommandInfo, so it can
                // look up values per command.
                Object value = resolver.resolveArgument(name, info);
                param = convertValue(value, type);
                // The callback sees the converted value, not the raw resolver output, and is never
                // called for Context parameters.
                if (callback != null) {
                    callback.onArgumentResolved(name, param);
                }
            }
            params[index++] = param;
        }

        return info.method.invoke(target, params);
    }

    @SuppressWarnings("unchecked")
    private Object convertValue(Object value, Class<?> type) {
        // 处理基本类型和其他类型的转换
        if (value == null) {
            // A missing value for a primitive type gets a default, because reflection cannot pass
            // null to a primitive parameter; boolean becomes false, and the other listed types get
            // -1.
            if (type == Integer.TYPE) {
                return -1; // 或其他默认值
            } else if (type == Long.TYPE) {
                return -1;
            } else if (type == Float.TYPE) {
                return -1;
            } else if (type == Double.TYPE) {
                return -1;
            } else if (type == Boolean.TYPE) {
                return false;
            }
            // Reference types, and primitive types not listed above such as short or char, receive
            // null.
            return null;
        }

        // 处理其他类型的转换
        if (value instanceof String && String.class.isAssignableFrom(type)) {
            // A String value for a String parameter is passed through as is, without JSON parsing.
            return type.cast(value);
        }
        // Every other value is converted by rendering it with toString and parsing the result as
        // JSON, so a resolver value of "42" for an int parameter yields 42, and "{\"a\":1}" can
        // populate an object type.
        return ConversionUtil.getGson().fromJson(value.toString(), type);
    }

    /**
     * Supplies the raw values for non-Context parameters, one call per parameter, in declaration
     * order.
     */
    public interface ArgumentResolver {
        /**
         * 解析命令参数
         *
         * @param name    参数名称
         * @param command 命令信息
         * @return 返回命令参数
         */
        Object resolveArgument(String name, CommandInfo command);
    }

    /**
     * Optional observer notified after each non-Context argument is converted, before the method
     * is invoked.
     */
    public interface ArgumentCallback {
        /**
         * 参数解析回调
         *
         * @param name  参数名称
         * @param value 解析后的参数值
         */
        void onArgumentResolved(String name, Object value);
    }
}
