/*
 * Collects the settings for a RecceContext3 and creates it in build(). build checks that a context
 * and a url starting with "recce" are set, and fills in a DefaultExceptionHandler when none was
 * given. It then calls the public constructor with the core values and copies the logger, preload,
 * RTL flags, offline loader and render callback onto the new context's fields.
 */
package com.meituan.android.recce.context;

import android.content.Context;

import com.meituan.android.recce.RecceEventListener;
import com.meituan.android.recce.RecceRenderCallback;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.exception.DefaultExceptionHandler;
import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.android.recce.logger.ParamsProvider;
import com.meituan.android.recce.offline.RecceRequestHandler;
import com.meituan.android.recce.offline.RecceRequestRouter;
import com.meituan.android.recce.views.base.pkg.ReccePackage;

/**
 * RecceContextBuilder
 * <p>
 * Builds a {@link RecceContext3}.
 */
@SuppressWarnings("WeakerAccess")
public final class RecceContextBuilder {
    public Context context;
    public String url;
    public String containerName;
    public boolean offlineEnabled;
    public int mode;
    public ReccePackage pkg;
    public ParamsProvider logger;
    // is a preload view ?
    public boolean preload = false;
    // has rtl layout settings
    public Boolean rtl = null;
    // is rtl layout settings overridden?
    public Boolean rtlOverride = null;
    /**
     * Defaults to false, so unless it is set, the built context posts listener events to the UI
     * thread.
     */
    public boolean runInline;
    public RecceRequestHandler<? extends RecceRequestRouter.RequestArgs, ? extends RecceRequestRouter.RequestKeyProvider> offlineLoader;

    /**
     * build replaces a null value with a new DefaultExceptionHandler and stores it in this field,
     * so later builds from the same builder reuse that handler.
     */
    public RecceExceptionHandler exceptionHandler;

    /**
     * May remain null; the built context still wraps it, and the wrapper skips forwarding when the
     * delegate is null.
     */
    public RecceEventListener callback;

    /**
     * Has no setter here; it is assigned directly on the field and copied onto the context in
     * build.
     */
    public RecceRenderCallback renderCallback;

    /**
     * Only these three values are taken up front; every other setting keeps its field default
     * until a setter or direct assignment changes it.
     */
    public RecceContextBuilder(Context context, String url, String containerName) {
        this.context = context;
        this.url = url;
        this.containerName = containerName;
    }

    private RecceContextBuilder setExceptionHandler(RecceExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        return this;
    }

    private RecceContextBuilder setCallback(RecceEventListener callback) {
        this.callback = callback;
        return this;
    }

    private RecceContextBuilder setPackage(ReccePackage aPackage) {
        pkg = aPackage;
        return this;
    }

    private RecceContextBuilder setOfflineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
        return this;
    }

    private RecceContextBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    private RecceContextBuilder setLogger(ParamsProvider logger) {
        this.logger = logger;
        return this;
    }

    private RecceContextBuilder setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    private RecceContextBuilder setRtl(Boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    private RecceContextBuilder setRtlOverride(Boolean rtlOverride) {
        this.rtlOverride = rtlOverride;
        return this;
    }

    private RecceContextBuilder setRunInline(boolean runInline) {
        this.runInline = runInline;
        return this;
    }

    private RecceContextBuilder setOfflineLoader(RecceRequestHandler<? extends RecceRequestRouter.RequestArgs, ? extends RecceRequestRouter.RequestKeyProvider> offlineLoader) {
        this.offlineLoader = offlineLoader;
        return this;
    }

    public final RecceContext3 build() {
        // containerName is not checked, so a null container name reaches the context unchanged.
        Assertions.assertNotNull(context, "recceContext property has not been set with this builder");
        Assertions.assertNotNull(url, "url property has not been set with this builder");
        Assertions.assertCondition(url.startsWith("recce"), "url must start with recce");
        if (exceptionHandler == null) {
            exceptionHandler = new DefaultExceptionHandler();
        }
        // The lifecycle and session id are created inside this constructor, before the fields
        // below are copied, so they cannot see the logger or flags at that point.
        RecceContext3 recceContext = new RecceContext3(context, url, containerName, pkg, exceptionHandler, callback, offlineEnabled, mode, runInline);
        recceContext.logger = logger;
        recceContext.preload = preload;
        recceContext.rtl = rtl;
        recceContext.rtlOverride = rtlOverride;
        // Set after construction, so anything the constructor creates sees a null offline loader.
        recceContext.offlineLoader = offlineLoader;
        recceContext.renderCallback = renderCallback;
        return recceContext;
    }
}
