package com.meituan.elsa.effect.render;

/**
 * Lua config string of the current effect, reported by the native algorithm (registered through
 * JNIRetouchAlgorithm.registerLuaConfigCallback). Written for the build from its callers: no
 * version of it exists in the tree.
 */
public interface ILuaConfigCallback {
    void onGetLuaConfig(String config);
}
