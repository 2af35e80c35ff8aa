/*
 * Wires the common library together from one Config2: applyProvider copies app metadata into
 * AppInfo2 and stores the debug flag and Application in static fields, then init hands each
 * Config2 collaborator to its static receiver (Logger2, BusModel, AnalyticsReporter,
 * JsonExceptionHandler, and both timer managers). isDebug is shared state: ThreadManager2 reads it
 * on every post to decide whether to wrap tasks for timing, so tasks posted before init run
 * unwrapped. Collaborators are passed on as they are, but configProvider must be set, since
 * applyProvider and Config2.toString both call it.
 */
package com.meituan.banma.base.common;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.analytics.AnalyticsDelegate;
import com.meituan.banma.base.common.analytics.AnalyticsReporter;
import com.meituan.banma.base.common.debug.DebugComponent;
import com.meituan.banma.base.common.log.LogPrinter;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.base.common.model.BusInterceptor;
import com.meituan.banma.base.common.model.BusModel;
import com.meituan.banma.base.common.timer.TagTimerManager;
import com.meituan.banma.base.common.timer.TimerCondition;
import com.meituan.banma.base.common.timer.TimerManager;
import com.meituan.banma.base.common.utils.exception.ExceptionListener;
import com.meituan.banma.base.common.utils.exception.JsonExceptionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Entry point for the common library. init runs applyProvider first, because the rest of init
 * reads isDebug and only applyProvider sets it.
 */
public final class CommonInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False until applyProvider runs.
     */
    public static boolean isDebug;
    /**
     * The Application from ConfigProvider; null until applyProvider runs.
     */
    public static Application application;

    static {
        Paladin.record(-3515806932935826160L);
    }

    /**
     * Call at startup, before code that reads isDebug or getApplication.
     */
    public static void init(Config2 config) {
        Object[] objArr = {config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d0675327926eef60ed44dfed740a6f11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d0675327926eef60ed44dfed740a6f11");
            return;
        }
        // The provider is applied first, because the rest of init reads isDebug and only
        // applyProvider sets it.
        applyProvider(config.configProvider, config.debugModel);
        Logger2.setPrinter(Config2.getLogHandler(config));
        // Logging is switched on exactly when debug mode is on.
        Logger2.setEnabled(isDebug);
        BusModel.setBusInterceptor(Config2.getBaseModelInterceptor(config));
        AnalyticsReporter.setDelegate(Config2.getEventLogger(config));
        JsonExceptionHandler.setExceptionListener(Config2.getExceptionHandler(config));
        // One TimerCondition instance is shared by both timer managers, assigned straight into
        // their public condition fields.
        TimerManager.getInstance().condition = Config2.getRiderStatus(config);
        TagTimerManager.getInstance().condition = Config2.getRiderStatus(config);
        // Only in debug mode is the whole config, including each collaborator's toString, written
        // to the log.
        if (isDebug) {
            Logger2.logDebug(DebugComponent.tag, config.toString());
        }
    }

    /**
     * The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false. AppInfo2.init
     * runs before appName, channelId and appType are copied and does not write those three, so
     * they keep the provider's values.
     */
    private static void applyProvider(ConfigProvider configProvider, boolean z) {
        Object[] objArr = {configProvider, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fd4683e63f617dbca09dfe80210c6900", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fd4683e63f617dbca09dfe80210c6900");
            return;
        }
        AppInfo2.init(configProvider.getApplication());
        AppInfo2.appName = configProvider.getAppName();
        AppInfo2.channelId = configProvider.getChannelId();
        AppInfo2.appType = configProvider.getAppType();
        isDebug = z;
        application = configProvider.getApplication();
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * Holder for what init distributes. Its setters are private, so code outside CommonInit fills
     * it through the public fields; the static getters only read those fields back for init.
     */
    public static final class Config2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BusInterceptor baseModelInterceptor;
        public AnalyticsDelegate eventLogger;
        public ExceptionListener exceptionHandler;
        public LogPrinter logHandler;
        public TimerCondition riderStatus;
        /**
         * Copied into CommonInit.isDebug by applyProvider.
         */
        public boolean debugModel;
        public ConfigProvider configProvider;

        private Config2 setDebugModel(boolean z) {
            this.debugModel = z;
            return this;
        }

        private Config2 setEventLogger(AnalyticsDelegate analyticsDelegate) {
            this.eventLogger = analyticsDelegate;
            return this;
        }

        private Config2 setLogHandler(LogPrinter logPrinter) {
            this.logHandler = logPrinter;
            return this;
        }

        private Config2 setBaseModelInterceptor(BusInterceptor busInterceptor) {
            this.baseModelInterceptor = busInterceptor;
            return this;
        }

        private Config2 setRiderStatus(TimerCondition timerCondition) {
            this.riderStatus = timerCondition;
            return this;
        }

        private Config2 setExceptionHandler(ExceptionListener exceptionListener) {
            this.exceptionHandler = exceptionListener;
            return this;
        }

        private Config2 setConfigProvider(ConfigProvider configProvider2) {
            this.configProvider = configProvider2;
            return this;
        }

        private static LogPrinter getLogHandler(Config2 config) {
            return config.logHandler;
        }

        private static BusInterceptor getBaseModelInterceptor(Config2 config) {
            return config.baseModelInterceptor;
        }

        private static ExceptionListener getExceptionHandler(Config2 config) {
            return config.exceptionHandler;
        }

        private static AnalyticsDelegate getEventLogger(Config2 config) {
            return config.eventLogger;
        }

        private static TimerCondition getRiderStatus(Config2 config) {
            return config.riderStatus;
        }

        /**
         * Reads app details through configProvider rather than AppInfo2, so configProvider must be
         * non-null when this is called.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Config{appName=");
            sb.append(this.configProvider.getAppName());
            sb.append(", application=");
            sb.append(this.configProvider.getApplication());
            sb.append(", appType=");
            sb.append(this.configProvider.getAppType());
            sb.append(", channelId=");
            sb.append(this.configProvider.getChannelId());
            sb.append(", debugModel=");
            sb.append(this.debugModel);
            sb.append(", baseModelInterceptor=");
            sb.append(this.baseModelInterceptor);
            sb.append(", logHandler=");
            sb.append(this.logHandler);
            sb.append(", eventLogger=");
            sb.append(this.eventLogger);
            sb.append(", riderStatus=");
            sb.append(this.riderStatus);
            sb.append('}');
            return sb.toString();
        }
    }
}
