// Stand-in for the "mirror" reflection helpers (VirtualApp style): an instance field read by reflection (not the original).
package mirror;

import java.lang.reflect.Field;

public class RefObject<T> {
    private final Field field;

    public RefObject(String className, String fieldName) {
        Field f = null;
        try {
            f = Class.forName(className).getDeclaredField(fieldName);
            f.setAccessible(true);
        } catch (Throwable ignored) {
        }
        this.field = f;
    }

    @SuppressWarnings("unchecked")
    public T get(Object object) {
        try {
            return (T) field.get(object);
        } catch (Exception e) {
            return null;
        }
    }

    public void set(Object object, T value) {
        try {
            field.set(object, value);
        } catch (Exception ignored) {
        }
    }
}
