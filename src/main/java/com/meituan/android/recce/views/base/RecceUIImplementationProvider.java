package com.meituan.android.recce.views.base;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventDispatcher;
import com.meituan.android.recce.views.base.registry.RecceViewManagerRegistry;

/** Builds the RecceUIImplementation of a UI manager module. */
public class RecceUIImplementationProvider {

    public RecceUIImplementation createUIImplementation(
            RecceContext2 recceContext,
            RecceViewManagerRegistry viewManagerRegistry,
            RecceEventDispatcher eventDispatcher,
            int uiManagerType) {
        return new RecceUIImplementation(recceContext, viewManagerRegistry, eventDispatcher, -1);
    }
}
