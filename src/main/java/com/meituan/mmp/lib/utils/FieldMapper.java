/*
 * Reads every field declared directly on the object's class by reflection into a name-to-value map
 * whose order follows the field array; inherited fields are left out and null values become empty
 * strings.
 */
package com.meituan.mmp.lib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class FieldMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5877555380392706623L);
    }

    private static HashMap<String, Object> toFieldMap(Object object) throws IllegalAccessException {
        // When PatchProxy reports support for this call, its dispatched map is returned and the
        // reflection below is skipped.
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "bf00b189ddad3bc4f3944b4d051e007b", 4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "bf00b189ddad3bc4f3944b4d051e007b");
        }
        // LinkedHashMap keeps insertion order, so entries come out in the order getDeclaredFields
        // returned them.
        HashMap<String, Object> fm = new LinkedHashMap<>();
        final Field[] declaredFields = object.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            // Lets private fields be read; if get still fails, IllegalAccessException goes to the
            // caller.
            field.setAccessible(true);
            String fieldName = field.getName();
            Object value = field.get(object);
            // An empty string stands in for null so each declared field still gets an entry.
            if (value == null) {
                value = "";
            }
            fm.put(fieldName, value);
        }
        return fm;
    }
}
