// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

import java.util.Map;

/** Base of Java native modules: no constants, may not replace a module of the same name. */
public abstract class BaseJavaModule implements NativeModule {

    /** Constants JS reads from the module; null when it has none. */
    public Map<String, Object> getConstants() {
        return null;
    }

    @Override
    public void initialize() {
    }

    @Override
    public boolean canOverrideExistingModule() {
        return false;
    }

    @Override
    public void onCatalystInstanceDestroy() {
    }
}
