/*
 * Builds the settings object that storage cleaning runs with and hands it to AppContextHolder.
 * Each new instance starts from the reporter, executor and log flag that AppContextHolder holds
 * when it is constructed. Builder wraps one fresh instance, and its setters overwrite those
 * fields. initialize copies this instance's values into a Builder, filling a null reporter or
 * executor with a default implementation, attaches the CIPSStrategyController singleton as config
 * and passes the result to AppContextHolder.init. The store name is static and shared by all
 * instances.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StorageEnvironment {
    public static final String TAG = "CIPSMEnvironment";
    public static final String DEFAULT_STORE_NAME = "cips_strategy_mt";
    /**
     * Static and shared; a null or empty value makes getStoreName fall back to DEFAULT_STORE_NAME.
     */
    public static String storeName;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These initializers run for every instance, including the one a Builder creates, so each
     * starts with AppContextHolder's current values.
     */
    public boolean logEnabled = AppContextHolder.logEnabled;
    public CleanContext config;
    public TaskExecutor strategyCallback = AppContextHolder.taskExecutor;
    public CipsReporter storageHandler = AppContextHolder.reporter;

    private static String getStoreName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StorageEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "919fb227ff93c77eed1801b00f8c94bf",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "919fb227ff93c77eed1801b00f8c94bf");
        }
        // Null and empty both count as unset here, while build replaces only null. An empty name
        // set through setStoreName therefore still resolves to the default.
        if (TextUtils.isEmpty(storeName)) {
            return DEFAULT_STORE_NAME;
        }
        return storeName;
    }

    private void initialize(Context context) {
        TaskExecutor executor;
        Builder builder = new Builder();
        // Copies from this instance rather than reading AppContextHolder again, and replaces a
        // null reporter with a CipsMetricsReporter.
        builder.environment.storageHandler = this.storageHandler == null ? new CipsMetricsReporter() : this.storageHandler;
        builder.environment.logEnabled = this.logEnabled;
        CIPSStrategyController instance = CIPSStrategyController.getInstance();
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = CIPSStrategyController.changeQuickRedirect;
        // If patched, the dispatched result replaces the controller. Otherwise the application
        // context is stored on the singleton only when the context and its application context are
        // both non-null, so a null context leaves the earlier value in place.
        if (PatchProxy.isSupport(objArr, instance, changeQuickRedirect, false, "495416e1070dc272ec4655280e190af2",
                4611686018427387904L)) {
            instance = (CIPSStrategyController) PatchProxy.accessDispatch(objArr, instance, changeQuickRedirect, false,
                    "495416e1070dc272ec4655280e190af2");
        } else if (context != null && context.getApplicationContext() != null) {
            instance.context = context.getApplicationContext();
        }
        // The singleton controller serves as the CleanContext of the built environment.
        builder.environment.config = instance;
        if (this.strategyCallback == null) {
            executor = new DefaultStrategyCallback();
        } else {
            executor = this.strategyCallback;
        }
        builder.environment.strategyCallback = executor;
        // build returns the Builder's own instance, so environment2 is the same object whose
        // fields were set above, not a copy.
        StorageEnvironment environment2 = builder.build();
        AppContextHolder.init(context, environment2);
        XLog.i(TAG, "init");
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each Builder owns one instance; its setters mutate it and return the Builder for
         * chaining.
         */
        public final StorageEnvironment environment = new StorageEnvironment();

        private Builder setStoreName(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ef4b10cbb774600ca8bfb2c1bd4bd9d1",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "ef4b10cbb774600ca8bfb2c1bd4bd9d1");
            }
            // Writes the static name shared by all environments, not a field of this builder's
            // instance.
            StorageEnvironment.storeName = str;
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            environment.logEnabled = enabled;
            return this;
        }

        public Builder setStorageHandler(CipsReporter callback) {
            environment.storageHandler = callback;
            return this;
        }

        public Builder setStrategyCallback(TaskExecutor callback) {
            environment.strategyCallback = callback;
            return this;
        }

        public Builder setConfig(CleanContext config) {
            environment.config = config;
            return this;
        }

        public final StorageEnvironment build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58ac215d9639c8e6675a204534cf0eb5",
                    4611686018427387904L)) {
                return (StorageEnvironment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "58ac215d9639c8e6675a204534cf0eb5");
            }
            // Only a null name is defaulted. Because this runs on every build, the first build
            // pins the static name when none was set.
            if (StorageEnvironment.storeName == null) {
                StorageEnvironment.storeName = StorageEnvironment.DEFAULT_STORE_NAME;
            }
            return this.environment;
        }
    }
}
