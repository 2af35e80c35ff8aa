/*
 * Tests whether a named entry in a module method's argument map exists with the expected type,
 * either as a required yes/no check or as a three-way result for optional entries.
 */
package com.meituan.doraemon.api.basic;

public class ApiParamUtils {

    public ApiParamUtils() {
    }

    public static boolean checkApiParam(IModuleMethodArgumentMap methodParams, String key,
                                        ModuleArgumentType type) {
        // Short-circuits on a null map or an absent key, so getType is only asked about keys that
        // exist.
        return methodParams != null && methodParams.hasKey(key) && methodParams.getType(key) == type;
    }

    /**
     * 返回 0：参数为空或不存在；1：类型正确；-1：类型错误
     */
    public static int checkOptionalParam(IModuleMethodArgumentMap methodParams, String key,
                                         ModuleArgumentType type) {
        if (methodParams == null) {
            return 0;
        }

        if (!methodParams.hasKey(key)) {
            return 0;
        }

        if (methodParams.getType(key) == type) {
            return 1;
        }

        // The key is present but its type differs from the expected one.
        return -1;
    }
}
