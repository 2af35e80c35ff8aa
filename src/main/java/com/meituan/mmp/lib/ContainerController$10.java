/*
 * Gives Gson the generic type Map<String, Object> through a TypeToken subclass, so the type
 * argument stays readable at runtime.
 */
package com.meituan.mmp.lib;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class ContainerController$10 extends TypeToken<Map<String, Object>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;

    public ContainerController$10(ContainerController controller) {
        this.controller = controller;
    }
}
