/*
 * Startup task that wires the logger. The @Init method records the application context and picks
 * the injected InfoProvider2, or a DefaultInfoProvider when none is given. It then passes the
 * kllogger enable property and the build debug flag to LoggerFacade.init.
 */
package com.rentenia.android.logger;

import android.content.Context;

import com.meituan.android.mmpaas.annotation.AutoWired;
import com.meituan.android.mmpaas.annotation.Init;

public final class LoggerInitializer {

    public static Context appContext;

    public static final String MODULE_NAME = "kllogger";
    public static final String INIT_ID = "kllogger.init";
    public static final String ENABLE_KEY = "enable";
    public static final String RAPTOR_TAGS_PROVIDER_KEY = "raptorTagsProvider";

    /**
     * Declared to depend on the logan.init and codelog.init tasks. The debug argument is injected
     * from the build area's debug property, and the provider is optional.
     */
    @Init(
            mustFinishOnStage = false,
            dependsInitIds = {"logan.init", "codelog.init"},
            id = INIT_ID,
            supportMultipleProcess = true)
    private static void initKLLogger(
            Context context,
            @AutoWired(id = "debug", propArea = "build", propKey = "debug") boolean debugEnabled,
            @AutoWired(id = RAPTOR_TAGS_PROVIDER_KEY, optional = true) InfoProvider2 raptorTagsProvider) {
        appContext = context;
        InfoProvider2 raptorProvider = raptorTagsProvider;
        if (raptorTagsProvider == null) {
            raptorProvider = new DefaultInfoProvider(appContext);
        }
        // The enable property defaults to true and becomes LoggerFacade's debugEnabled; the
        // debugEnabled parameter here becomes raptorTagsRequired.
        LoggerFacade.init(com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("kllogger").getProperty(ENABLE_KEY, Boolean.valueOf(true)).booleanValue(), debugEnabled, raptorProvider);
    }
}
