// Stand-in: ButterKnife with both the 8.x bind() and the 6.x inject()/reset()/Finder API that this app's older screens use; the rest of butterknife 8.8.1 comes from Maven
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
        throw new AssertionError("No instances.");
    }

    /** 6.x: how inject() looks views up in its source. */
    public enum Finder {
        VIEW {
            @Override protected View findView(Object source, int id) { return ((View) source).findViewById(id); }
        },
        ACTIVITY {
            @Override protected View findView(Object source, int id) { return ((Activity) source).findViewById(id); }
        },
        DIALOG {
            @Override protected View findView(Object source, int id) { return ((Dialog) source).findViewById(id); }
        };

        protected abstract View findView(Object source, int id);

        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
            }
            return view;
        }
    }

    static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();
    static final Map<Class<?>, Method> INJECTORS = new LinkedHashMap<>();

    // 8.x

    public static Unbinder bind(Activity target) { return bind(target, target.getWindow().getDecorView()); }
    public static Unbinder bind(View target) { return bind(target, target); }
    public static Unbinder bind(Dialog target) { return bind(target, target.getWindow().getDecorView()); }
    public static Unbinder bind(Object target, Activity source) { return bind(target, source.getWindow().getDecorView()); }
    public static Unbinder bind(Object target, Dialog source) { return bind(target, source.getWindow().getDecorView()); }

    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBindingConstructorForClass(target.getClass());
        if (constructor == null) return Unbinder.EMPTY;
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause(), "Unable to create binding instance.");
        }
    }

    @SuppressWarnings("unchecked")
    private static Constructor<? extends Unbinder> findBindingConstructorForClass(Class<?> cls) {
        Constructor<? extends Unbinder> bindingCtor = BINDINGS.get(cls);
        if (bindingCtor != null) return bindingCtor;
        String clsName = cls.getName();
        if (clsName.startsWith("android.") || clsName.startsWith("java.")) return null;
        try {
            Class<?> bindingClass = cls.getClassLoader().loadClass(clsName + "_ViewBinding");
            bindingCtor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
        } catch (ClassNotFoundException e) {
            bindingCtor = findBindingConstructorForClass(cls.getSuperclass());
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to find binding constructor for " + clsName, e);
        }
        BINDINGS.put(cls, bindingCtor);
        return bindingCtor;
    }

    // 6.x

    public static void inject(Activity target) { inject(target, target, Finder.ACTIVITY); }
    public static void inject(View target) { inject(target, target, Finder.VIEW); }
    public static void inject(Dialog target) { inject(target, target, Finder.DIALOG); }
    public static void inject(Object target, Activity source) { inject(target, source, Finder.ACTIVITY); }
    public static void inject(Object target, View source) { inject(target, source, Finder.VIEW); }
    public static void inject(Object target, Dialog source) { inject(target, source, Finder.DIALOG); }

    public static void reset(Object target) {
        Method inject = findInjectorForClass(target.getClass());
        if (inject == null) return;
        try {
            inject.getDeclaringClass().getMethod("reset", inject.getParameterTypes()[1]).invoke(null, target);
        } catch (Exception e) {
            throw rethrow(e instanceof InvocationTargetException ? e.getCause() : e, "Unable to reset views for " + target);
        }
    }

    static void inject(Object target, Object source, Finder finder) {
        Method inject = findInjectorForClass(target.getClass());
        if (inject == null) return;
        try {
            inject.invoke(null, finder, target, source);
        } catch (Exception e) {
            throw rethrow(e instanceof InvocationTargetException ? e.getCause() : e, "Unable to inject views for " + target);
        }
    }

    private static Method findInjectorForClass(Class<?> cls) {
        if (INJECTORS.containsKey(cls)) return INJECTORS.get(cls);
        String clsName = cls.getName();
        if (clsName.startsWith("android.") || clsName.startsWith("java.")) return null;
        Method inject;
        try {
            inject = Class.forName(clsName + "$$ViewInjector").getMethod("inject", Finder.class, cls, Object.class);
        } catch (ClassNotFoundException e) {
            inject = findInjectorForClass(cls.getSuperclass());
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to find inject method for " + clsName, e);
        }
        INJECTORS.put(cls, inject);
        return inject;
    }

    private static RuntimeException rethrow(Throwable cause, String message) {
        if (cause instanceof RuntimeException) return (RuntimeException) cause;
        if (cause instanceof Error) throw (Error) cause;
        return new RuntimeException(message, cause);
    }
}
