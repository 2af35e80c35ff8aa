// Stand-in for the "mirror" reflection helpers (VirtualApp style): a static int field read by reflection; 0 when absent (not the original).
package mirror;

import java.lang.reflect.Field;

public class RefStaticInt {
    private final Field field;

    public RefStaticInt(String className, String fieldName) {
        Field f = null;
        try {
            f = Class.forName(className).getDeclaredField(fieldName);
            f.setAccessible(true);
        } catch (Throwable ignored) {
        }
        this.field = f;
    }

    public int get() {
        try {
            return field.getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
