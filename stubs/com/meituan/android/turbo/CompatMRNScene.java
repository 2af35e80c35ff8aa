// Stand-in for the Turbo generic-type helper (decompiled as CompatMRNScene.a): builds e.g. List<String> (not the original)
package com.meituan.android.turbo;

import java.lang.reflect.Type;

public final class CompatMRNScene {

    private CompatMRNScene() {
    }

    public static Type a(Type rawType, Type... typeArguments) {
        return ParameterizedTypes.of(rawType, typeArguments);
    }
}
