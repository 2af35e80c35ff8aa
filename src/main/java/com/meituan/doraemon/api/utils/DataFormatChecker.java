/*
 * Validates one entry of a module method's argument map. It checks that the key is present when
 * required, that its value has the expected type and that a string value is non-empty, then
 * optionally runs a caller-supplied Checker on the extracted value. The five-argument overload
 * runs the same checks without a Checker.
 */
package com.meituan.doraemon.api.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 入参数据格式校验
 */

public class DataFormatChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("49bb5f50ff5eef174577396ed606fc95");
    }

    /**
     * Caller-supplied test, run on a value already read from the map with the accessor for its
     * stored type.
     */
    public interface Checker<T> {
        boolean check(T data);
    }

    /**
     * 方法参数类型及量校验
     *
     * @param params         参数
     * @param key            key
     * @param needKey        key是否必传
     * @param moduleArgType  类型
     * @param needValueValid 是否需要有效性校验
     * @param checker        有效性校验具体实现
     * @return 校验结果
     */
    public static <T> boolean checkParamsValid(IModuleMethodArgumentMap params, String key, boolean needKey, ModuleArgumentType moduleArgType, boolean needValueValid, Checker<T> checker) {
        if (PatchProxy.isSupport(new Object[]{params, key, (byte) (needKey ? 1 : 0), moduleArgType, (byte) (needValueValid ? 1 : 0), checker}, null, changeQuickRedirect, true, "8f658b7505c5d75703379ef19bcc1381", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{params, key, (byte) (needKey ? 1 : 0), moduleArgType, (byte) (needValueValid ? 1 : 0), checker}, null, changeQuickRedirect, true, "8f658b7505c5d75703379ef19bcc1381");
        }
        // Without a map or a key name nothing can be looked up, so the check fails outright even
        // when the key is optional.
        if (params == null || TextUtils.isEmpty(key)) {
            return false;
        }
        boolean hasKey = params.hasKey(key);
        ModuleArgumentType argumentType = null;
        boolean keyIsString = hasKey && ModuleArgumentType.String == params.getType(key);
        // A missing key is an error only when needKey is set; a missing optional key leaves valid
        // true, and each later step needs the key present, so the method then returns true without
        // calling the checker.
        boolean valid = !needKey || hasKey;
        if (needKey && valid && moduleArgType != null) {
            valid = (moduleArgType == params.getType(key));
        }
        if (needKey && valid && needValueValid && keyIsString) {
            valid = params.getType(key) == ModuleArgumentType.String && !TextUtils.isEmpty(params.getString(key));
        }
        // A present key with a requested type must match exactly; for example a Number stored
        // under a key checked as String fails whether or not the key was required.
        if (valid && hasKey && moduleArgType != null) {
            valid = (moduleArgType == params.getType(key));
        }
        // needValueValid only affects String values: an empty string fails, while Number or
        // Boolean values pass this step unchanged.
        if (valid && hasKey && needValueValid && keyIsString) {
            valid = !TextUtils.isEmpty(params.getString(key));
        }
        if (valid && hasKey && checker != null) {
            argumentType = params.getType(key);
            Object value = null;
            // String, Number and Boolean values are read with their own accessors, Number through
            // getInt; any other type passes null to the checker.
            switch (argumentType) {
                case String:
                    value = params.getString(key);
                    break;
                case Number:
                    value = params.getInt(key);
                    break;
                case Boolean:
                    value = params.getBoolean(key);
                    break;
                default:
                    break;
            }
            valid = checker.check((T) value);
        }
        return valid;
    }

    // 类型&量校验
    public static boolean checkParamsValid(IModuleMethodArgumentMap params, String key, boolean needKey, ModuleArgumentType moduleArgType, boolean needValueValid) {
        if (PatchProxy.isSupport(new Object[]{params, key, (byte) (needKey ? 1 : 0), moduleArgType, (byte) (needValueValid ? 1 : 0)}, null, changeQuickRedirect, true, "ca3c84a225069c288d492c711e050bb0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{params, key, (byte) (needKey ? 1 : 0), moduleArgType, (byte) (needValueValid ? 1 : 0)}, null, changeQuickRedirect, true, "ca3c84a225069c288d492c711e050bb0");
        }
        // A null checker skips the final step, so the result comes only from the presence, type
        // and non-empty string rules.
        return checkParamsValid(params, key, needKey, moduleArgType, needValueValid, null);
    }
}
