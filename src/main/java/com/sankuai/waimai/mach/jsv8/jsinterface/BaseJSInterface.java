package com.sankuai.waimai.mach.jsv8.jsinterface;

import com.meituan.v8jse.JavaCallback;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.jsv8.MachJSEngine;

import java.lang.ref.WeakReference;

/**
 * Base of the Java functions a Mach card's V8 engine exposes to JS; holds its Mach weakly.
 */
public abstract class BaseJSInterface implements JavaCallback {

    private final WeakReference<Mach> machRef;

    public BaseJSInterface(Mach mach) {
        this.machRef = new WeakReference<>(mach);
    }

    /** The Mach, or null once it has been collected. */
    public Mach getMach() {
        return machRef.get();
    }

    /** The card's V8 engine; null, as the Mach stand-in runs no JS engine. */
    public MachJSEngine getJsEngine() {
        return null;
    }
}
