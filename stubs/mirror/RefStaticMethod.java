// Stand-in for the "mirror" reflection helpers (VirtualApp style): a static method called by reflection (not the original).
package mirror;

import java.lang.reflect.Method;

public class RefStaticMethod<T> {
    private final Method method;

    public RefStaticMethod(String className, String methodName, Class<?>... parameterTypes) {
        Method m = null;
        try {
            m = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
            m.setAccessible(true);
        } catch (Throwable ignored) {
        }
        this.method = m;
    }

    @SuppressWarnings("unchecked")
    public T call(Object... args) {
        try {
            return (T) method.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }
}
