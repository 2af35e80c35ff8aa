/*
 * Copies a class's public static non-final fields to and from a ParamMap. Both directions use the
 * field order returned by getStaticFields, so values pair with fields by position.
 */
package com.sankuai.wm.webview.multipro.utils;

import com.sankuai.wm.webview.multipro.core.ParamMap;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class StaticFieldUtils {

    public static Field[] getStaticFields(Class clsStaticClass) {
        ArrayList<Field> arrayList = new ArrayList<>();
        // getFields returns only public fields, including inherited ones, so private or
        // package-level fields are never copied.
        Field[] fields = clsStaticClass.getFields();
        for (Field field : fields) {
            if (ModifierChecks.isStaticField(field)
                    && !ModifierChecks.isFinalField(field)) {
                arrayList.add(field);
            }
        }
        return arrayList.toArray(new Field[arrayList.size()]);
    }

    public static boolean setStaticFields(Class clsStaticClass, ParamMap paramMap) {
        Field[] fields = getStaticFields(clsStaticClass);
        int length = fields == null ? 0 : fields.length;
        // The counts must match exactly; with two eligible fields and a map of size three, nothing
        // is written and false is returned.
        if (paramMap == null || paramMap.size() != length) {
            return false;
        }
        try {
            for (Field field : fields) {
                // For a static field the target argument is ignored, so passing the Class object
                // works.
                field.set(clsStaticClass, paramMap.next(null));
            }
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ParamMap toParamMap(Class clsStaticClass) {
        ParamMap map = new ParamMap();
        try {
            for (Field field : getStaticFields(clsStaticClass)) {
                map.build(field.get(clsStaticClass));
            }
            return map;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // Any access error discards the partly built map.
            return null;
        }
    }

}
