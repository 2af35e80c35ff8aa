/*
 * Decides whether Recce offline bundles are prefetched and resolved through the Rust offline SDK
 * or left to the Java RecceOfflineManager3 path. Each entry point checks the static enabled flag,
 * then isRustPrefetchAllowed. That check runs initPlugins, which reads the Horn
 * "recce_offline_abtest" config once and registers a listener that drives updateOfflineState, and
 * it needs both an enabled AB bean and a non-null envProvider. When Rust is wanted but envProvider
 * is still null, prefetch retries on the main thread every 50 ms. A failed Rust prefetch or
 * exhausted retries call disableOffline, which switches the process to the Java path.
 */
package com.meituan.android.mtb.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.KernelBootstrap;
import com.meituan.android.pay.uniffi.kernel.impl.env.EnvConfig;
import com.meituan.android.recce.offline.RecceOfflineBundleInfo;
import com.meituan.android.recce.offline.RecceOfflineManager3;
import com.meituan.android.recce.offline.RecceOfflineRustLoaderPlugin;
import com.meituan.android.recce.offline.ResourceReadyCallback;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.belnonex.lib.SimpleOptional;
import uniffi.rmp_recce.RecceInit;

import java.util.HashMap;
import java.util.List;

import uniffi.offline_rs_ffi.IOfflineCallback;
import uniffi.offline_rs_ffi.OfflineApi;
import uniffi.offline_rs_ffi.OfflineException;
import uniffi.offline_rs_ffi.OfflineInfo;
import uniffi.offline_rs_ffi.OfflineRequestMode;
import uniffi.offline_rs_ffi.OfflineSource;
import uniffi.offline_rs_ffi.OfflineSpec;

/**
 * 使用 Rust FFI 进行 Recce 预加载处理
 */
public class UniFFiRecceOfflinePlugin implements RecceOfflineRustLoaderPlugin {

    public final static String logTag = "UniFFiRecceOfflinePl";

    /**
     * Guards initAbTest so the Horn cache read and Horn.register happen only once per process.
     */
    public static volatile boolean hornInitialized = false;
    /**
     * Starts true and is cleared only by disableOffline; nothing here sets it back, so afterwards
     * hook_checkBundleCache, prefetch and getRecceResourcePath return false for the rest of the
     * process.
     */
    public static volatile boolean enabled = true;

    /**
     * Last config passed to updateOfflineState; null or a bean whose isEnabled is false means the
     * Rust path is not wanted.
     */
    public static RecceOfflineABTestBean abTestBean = null;
    /**
     * Must be non-null before any Rust work runs; this class only reads it and passes it to
     * KernelBootstrap.initialize.
     */
    public static EnvConfig envProvider = null;

    /**
     * Runs the 50 ms prefetch retries on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        Paladin.record(3776614049098034089L);
    }

    /**
     * RMP 是否可以预拉取
     */
    @Override
    public boolean hook_checkBundleCache(final Context context) {
        if (!enabled) {
            return false;
        }
        return isRustPrefetchAllowed(context);
    }

    private boolean isRustPrefetchAllowed(Context context) {
        if (envProvider == null) {
            Log.d(logTag, "hook: envProvider is null");
        } else {
            Log.d(logTag, "hook: envProvider is not null");
        }
        boolean allowRustOffline = shouldRunRustOffline(context);
        Log.d(logTag, "hook: allowRustOffline " + allowRustOffline);
        // An enabled AB config alone is not enough; without envProvider the Rust kernel cannot be
        // initialized.
        return allowRustOffline && envProvider != null;
    }

    private boolean shouldRunRustOffline(Context context) {
        // Runs on every check: setListener immediately replays the current bean, so
        // updateOfflineState refreshes abTestBean before it is read below.
        initPlugins(context);

        // A local copy keeps the null check and isEnabled on the same object even if the listener
        // swaps the static field meanwhile.
        RecceOfflineABTestBean testBean = abTestBean;
        if (testBean == null) {
            return false;
        }
        Log.d(logTag, "hook: " + testBean.isEnabled());
        return testBean.isEnabled();
    }

    private void initRustEnv(Context context) {
        // Each Rust call re-initializes the kernel with the current envProvider before it touches
        // OfflineApi.
        KernelBootstrap.initialize(context, envProvider);
    }

    private boolean runRustPrefetch(Context context) {
        try {
            initRustEnv(context);
            // A new loader instance is made per call; an OfflineException yields false, which
            // callers treat as a Rust failure.
            OfflineApi.getOfflineLoaderCreator().createOfflineInstance(SimpleOptional.empty()).prefetch();
            Log.d(logTag, "execute: prefetch");
            return true;
        } catch (OfflineException ex) {
            Log.e(logTag, "prefetch error", ex);
            return false;
        }
    }

    private void disableOffline(Context context) {
        // enabled is cleared before the Java prefetch starts, so any later entry point skips the
        // Rust path.
        enabled = false;
        RecceOfflineManager3.prefetch(context);
    }

    /**
     * Returns true once a prefetch has been started (Rust, or Java as fallback) and false when a
     * retry was scheduled or retries are spent. Trace: prefetch calls delay 0; while envProvider
     * stays null, each call posts the next one 50 ms later. Calls run for delay 0 to 4, about 200
     * ms in all, and the call with delay 4 returns false unless Rust is ready by then.
     */
    private boolean delayPrefetch(final Context context, final int delay) {
        if (isRustPrefetchAllowed(context)) {
            boolean result = runRustPrefetch(context);
            Log.d(logTag, "delayPrefetch: " + result);
            if (!result) {
                Log.d(logTag, "delayPrefetch: rust 预拉取执行失败，去执行 java 预拉取逻辑");
                disableOffline(context);
            }
            // True even after a Rust failure, because the Java fallback has already been started.
            return true;
        } else if (delay > 3) {
            return false;
        } else if (shouldRunRustOffline(context) && envProvider == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean result = delayPrefetch(context, delay + 1);
                    // Only the runnable posted at delay 3 falls back to Java; earlier runnables
                    // see false simply because they scheduled another retry.
                    if (!result && delay == 3) {
                        // 重试次数超过 3次，执行原逻辑
                        Log.d(logTag, "execute: prefetch: 重试次数过多，执行原逻辑");
                        disableOffline(context);
                    }
                    Log.d(logTag, "real execute: prefetch: " + result);
                }
            }, 50);
            return false;
        } else {
            // The AB config turned off while waiting, so the Java prefetch runs now.
            Log.d(logTag, "execute: prefetch: 说明开关状态变动，执行 java 预拉取逻辑");
            disableOffline(context);
            return true;
        }
    }

    /**
     * RMP 执行预拉取
     */
    @Override
    public boolean prefetch(final Context context) {
        if (!enabled) {
            return false;
        }
        if (isRustPrefetchAllowed(context)) {
            return runRustPrefetch(context);
        } else if (shouldRunRustOffline(context) && envProvider == null) {
            // 延迟执行，等待所有组件就绪
            delayPrefetch(context, 0);
            Log.d(logTag, "execute: prefetch: envProvider 为空，需要延迟执行 rust 预拉取逻辑");
            return true;
        }
        Log.d(logTag, "execute: prefetch: 执行 java 预拉取逻辑");
        // Neither path is started here; false reports that Rust did not take the prefetch.
        return false;
    }

    /**
     * 获取 Recce 包路径
     */
    @Override
    public boolean getRecceResourcePath(Context context, String bundleId, String infoJson, ResourceReadyCallback callback) {
        // True means the request was handed to Rust; the outcome arrives later through callback.
        // Only OfflineException is caught.
        try {
            if (!enabled) {
                return false;
            }
            if (!isRustPrefetchAllowed(context)) {
                return false;
            }
            initRustEnv(context);
            // The JSON supplies the request mode and origin version used by buildRequest.
            RecceOfflineBundleInfo config = HornConfigSecurity
                    .parseConfig(context, infoJson, new TypeToken<RecceOfflineBundleInfo>() {
                    });
            // 通过 Rust 离线 SDK 按拉取策略加载 bundle
            OfflineApi.getOfflineLoaderCreator().createOfflineInstance(SimpleOptional.empty()).getResourcePath(
                    buildRequest(bundleId, config),
                    new HashMap<>(),
                    new IOfflineCallback() {
                        @Override
                        public void onResponse(Boolean result, OfflineSpec value) {
                            Log.d(logTag, "execute: getRecceResourcePath onResponse " + result + " resource " + value);
                            // Success maps the Rust OfflineSource to the Java source enum; any
                            // other source value leaves source null.
                            if (result) {
                                ResourceReadyCallback.RecceOfflineSource source = null;
                                if (OfflineSource.CACHE.equals(value.getSource())) {
                                    source = ResourceReadyCallback.RecceOfflineSource.NET_CACHE;
                                } else if (OfflineSource.DEBUG.equals(value.getSource())) {
                                    source = ResourceReadyCallback.RecceOfflineSource.DEBUG;
                                } else if (OfflineSource.NETWORK.equals(value.getSource())) {
                                    source = ResourceReadyCallback.RecceOfflineSource.NET;
                                } else if (OfflineSource.PRESET.equals(value.getSource())) {
                                    source = ResourceReadyCallback.RecceOfflineSource.PRESET;
                                }
                                callback.onResourceReady(
                                        value.getVersion(),
                                        value.getLabel(),
                                        source
                                );
                            } else {
                                // A failed load is reported with an empty message.
                                callback.onResourceFailed("");
                            }
                        }
                    });
            Log.d(logTag, "execute: getRecceResourcePath");
            return true;
        } catch (OfflineException ex) {
            Log.e(logTag, "getRecceResourcePath error", ex);
            return false;
        }
    }

    /**
     * Maps the config's mode string: "cache_only" and "specified_only" select a mode, and anything
     * else, including null, sends an empty optional. Example: mode "cache_only" with a null origin
     * version builds OfflineInfo(projectName, empty, CACHE_ONLY).
     */
    private static OfflineInfo buildRequest(String projectName, RecceOfflineBundleInfo config) {
        OfflineRequestMode mode = null;
        if ("cache_only".equals(config.getMode())) {
            mode = OfflineRequestMode.CACHE_ONLY;
        } else if ("specified_only".equals(config.getMode())) {
            mode = OfflineRequestMode.SPECIFIED_ONLY;
        }
        return new OfflineInfo(
                projectName,
                SimpleOptional.ofNullable(config.getOriginVersion()),
                SimpleOptional.ofNullable(mode)
        );
    }

    /**
     * 校验缓存的Bundle是否合法
     */
    @Override
    public boolean checkBundleCache(Context context, String projectName, String version) {
        // Unlike the other entry points, this does not check enabled or the AB config; any
        // OfflineException makes the cache count as invalid.
        try {
            // 初始化逻辑
            initRustEnv(context);
            Log.d(logTag, "execute: checkBundleCache");
            return OfflineApi.getOfflineLoaderCreator().createOfflineInstance(SimpleOptional.empty())
                    .checkBundleCache(projectName, version);
        } catch (OfflineException ex) {
            Log.e(logTag, "checkBundleCache error", ex);
            return false;
        }
    }

    private void initPlugins(Context context) {
        Log.d(logTag, "init");
        initAbTest(context);
        // Services are looked up again on each call; a null list is logged as size 0.
        List<UniFFIOfflinePlugin> plugins = ServiceLoader.getServices(UniFFIOfflinePlugin.class, null);
        Log.d(logTag, "plugins size " + (plugins == null ? 0 : plugins.size()));
        // 监听 abtest 变化，更新配置
        RecceOfflineABTestBean.setListener(bean -> updateOfflineState(this, context, plugins, bean));
    }

    /**
     * When the new config is enabled, this registers the Rust config, initializes OfflineManager
     * and hands each plugin the bridged creator. When it is disabled, plugins are cleared only on
     * a change from enabled to disabled. Example: old enabled and new null gives each plugin null;
     * old disabled and new disabled leaves the plugins untouched. abTestBean is replaced before
     * the plugin loop.
     */
    public static void updateOfflineState(UniFFiRecceOfflinePlugin plugin, Context context, List<UniFFIOfflinePlugin> plugins, RecceOfflineABTestBean newConfig) {
        // 更新 plugins 状态
        boolean oldEnabled = (abTestBean != null) && abTestBean.isEnabled();
        boolean newEnabled = (newConfig != null) && newConfig.isEnabled();
        if (newEnabled) {
            plugin.registerRustCallbacks();
            OfflineManager.initialize(context);
        }
        abTestBean = newConfig;
        OfflineCreator c = OfflineCreatorBridge
                .fromRustCreator(OfflineApi.getOfflineLoaderCreator());
        if (plugins != null && plugins.size() > 0) {
            for (UniFFIOfflinePlugin p : plugins) {
                if (newEnabled) {
                    p.setUniFFIOfflineCreator(c);
                } else if (oldEnabled != newEnabled) {
                    p.setUniFFIOfflineCreator(null);
                }
            }
        }
    }

    /**
     * 向 Rust 侧注册 Recce 配置
     */
    private void registerRustCallbacks() {
        // Called each time an enabled config arrives, so the adapter may be re-registered many
        // times.
        RecceInit.initConfig(new RecceConfigAdapter(this));
    }

    private static void initAbTest(final Context context) {
        if (hornInitialized) {
            return;
        }
        // The cached Horn value is applied first so a config exists before Horn's own callback; on
        // the first call no listener from initPlugins is set yet, so setBean only stores it.
        String abTestStr = Horn.accessCache("recce_offline_abtest");
        if (!TextUtils.isEmpty(abTestStr)) {
            RecceOfflineABTestBean.setBean(HornConfigSecurity.parseConfig(context, abTestStr, new TypeToken<RecceOfflineABTestBean>() {
            }));
        }
        Horn.register("recce_offline_abtest", (enable, result) -> loadAbTest(context, enable, result));
        hornInitialized = true;
    }

    public static void loadAbTest(final Context context, final boolean hornEnable, final String abTestStr) {
        // When Horn is off, a default bean with both flags false is set, so isEnabled is false and
        // the listener turns Rust off.
        if (hornEnable) {
            RecceOfflineABTestBean bean = HornConfigSecurity.parseConfig(context, abTestStr, new TypeToken<RecceOfflineABTestBean>() {
            });
            RecceOfflineABTestBean.setBean(bean);
            Log.d(logTag, "recceOfflineABTestBean is " + bean);
        } else {
            RecceOfflineABTestBean.setBean(new RecceOfflineABTestBean());
        }
    }

    public static String nullToEmpty(String value) {
        if (value == null) {
            value = "";
        }
        return value;
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Rust 离线加载流程的 AB 实验配置
     */
    public static final class RecceOfflineABTestBean {
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("use_rust_offline_loading_process")
        public boolean useRustOfflineLoadingProcess;
        public static RecceOfflineABTestBean bean = null;
        public static UniFFiRecceOfflinePlugin.ABTestListener listener = null;

        public static void setBean(final RecceOfflineABTestBean newBean) {
            bean = newBean;
            // The lock on ABTestListener.class covers reading the listener and notifying it, while
            // the bean assignment happens outside the lock.
            synchronized (UniFFiRecceOfflinePlugin.ABTestListener.class) {
                if (listener != null) {
                    listener.onBeanChanged(newBean);
                }
            }
        }

        /**
         * Both flags must be true; for example enabled true with useRustOfflineLoadingProcess
         * false yields false.
         */
        public final boolean isEnabled() {
            return enabled && useRustOfflineLoadingProcess;
        }

        public static void setListener(final UniFFiRecceOfflinePlugin.ABTestListener newListener) {
            synchronized (UniFFiRecceOfflinePlugin.ABTestListener.class) {
                listener = newListener;
            }
            // The replay runs outside the lock and may pass null when no config has been set yet.
            if (newListener != null) {
                newListener.onBeanChanged(bean);
            }
        }

        private static void setBeanLocked(final UniFFiRecceOfflinePlugin.RecceOfflineABTestBean newBean) {
            bean = newBean;
            synchronized (UniFFiRecceOfflinePlugin.ABTestListener.class) {
                if (listener != null) {
                    listener.onBeanChanged(newBean);
                }
            }
        }

        @Override
        public String toString() {
            return "RecceOfflineABTestBean{" +
                    "enabled=" + enabled +
                    ", useRustOfflineLoadingProcess=" + useRustOfflineLoadingProcess +
                    '}';
        }
    }

    interface ABTestListener {
        void onBeanChanged(final UniFFiRecceOfflinePlugin.RecceOfflineABTestBean bean);
    }

}
