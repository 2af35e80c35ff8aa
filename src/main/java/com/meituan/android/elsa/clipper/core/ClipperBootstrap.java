/*
 * Runs setup for the clipper module once per step: the static block builds a fixed list of
 * initializers (Horn configuration, native library loading, log mode), and init walks it in that
 * order, skipping any that already report success. Each initializer keeps its own flag, so calling
 * init again retries only those that have not completed. Library loading is the clear case,
 * because its flag is set only when the so resource listener reports success. initResources
 * exposes the same SoResourceLoader.loadSo path with a listener supplied by the caller.
 */
package com.meituan.android.elsa.clipper.core;

import android.content.Context;

import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.horn.HornManager;
import com.meituan.android.elsa.clipper.resourceloader.SoResourceLoader;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.intf.resource.ResourcePathListener;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.utils.NativeLogManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ClipperBootstrap {

    public static final String LOG_TAG = "ElsaClipper";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 所有初始化器，按添加顺序执行。
     */
    public static final List<Initializer> INITIALIZERS;

    static {
        Paladin.record(825806718773806298L);
        // Insertion order is execution order in init: Horn first, then native libraries, then
        // logging.
        INITIALIZERS = new ArrayList<>();
        INITIALIZERS.add(new HornInitializer());
        INITIALIZERS.add(new LibraryInitializer());
        INITIALIZERS.add(new LogInitializer());
    }

    /**
     * 初始化所有尚未初始化的 {@link Initializer}。
     *
     * @param context context
     */
    public static void init(Context context) {

        // 保证context是application
        Context app = context.getApplicationContext();

        // 执行各个initializer的初始化逻辑
        for (Initializer initializer : INITIALIZERS) {

            // Only initializers whose flag is still false run, so a repeated init call retries
            // just the unfinished ones. Each one receives the application context obtained above
            // rather than the caller's context.
            if (!initializer.isInitialized()) {
                initializer.initialize(app);
            }

        }

    }

    /**
     * set offline param
     *
     * @param context    context
     * @param isOffline  isOffline
     */
    private static void setOffline(Context context, boolean isOffline) {
        // When changeQuickRedirect holds a replacement for this method, PatchProxy forwards the
        // arguments to it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isOffline ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2ef5a5c2b8611d0a511da73e1640fd76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isOffline ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2ef5a5c2b8611d0a511da73e1640fd76");
            return;
        }
        // Only delegates to ClipperEnvironment; ClipperBootstrap itself keeps no offline state.
        ClipperEnvironment.setOffline(context, isOffline);
    }


    /**
     * 用于初始化native so资源
     *
     * @param context  context
     * @param listener 加载结果回调
     */
    public static void initResources(Context context, ResourcePathListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, null, changeQuickRedirect, true, "3a35873bafb6bde6c7eaa1dcd7beda6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, null, changeQuickRedirect, true, "3a35873bafb6bde6c7eaa1dcd7beda6d");
            return;
        }
        // Uses the caller's listener, so unlike LibraryInitializer it does not configure
        // NativeLogManager or change any initializer flag.
        SoResourceLoader.loadSo(context, listener);
    }


    /**
     * 初始化器
     */
    private interface Initializer {

        /**
         * 初始化函数。
         *
         * @param context context
         */
        void initialize(Context context);

        /**
         * 判断是否已经执行过初始化逻辑
         *
         * @return true已初始化，否则未初始化
         */
        boolean isInitialized();

    }

    /**
     * Horn 初始化器
     */
    private static final class HornInitializer implements Initializer {

        /**
         * Becomes true only after HornManager.init returns, so an exception thrown there leaves it
         * false and the next init call runs Horn setup again.
         */
        public boolean initialized = false;

        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public void initialize(Context context) {
            ClipperLogger.logInfo(LOG_TAG, "horn init");
            HornManager.getInstance().init(context);
            initialized = true;
            ClipperLogger.logInfo(LOG_TAG, "horn init end");
        }
    }

    /**
     * Native 库初始化器
     */
    private static final class LibraryInitializer implements Initializer {

        public boolean initialized = false;

        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public void initialize(Context context) {
            ClipperLogger.logInfo(LOG_TAG, "library init");
            // The flag changes only inside this listener. onResourceLoaded passes the current
            // offline flag to NativeLogManager, starts native logging and then marks the step
            // done. onResourceFailed leaves the flag false, so the next ClipperBootstrap.init call
            // tries loading again.
            SoResourceLoader.loadSo(context, new ResourcePathListener() {
                @Override
                public void onResourceLoaded(String so_path) {
                    NativeLogManager.setIsOffline(ClipperEnvironment.isOffline());
                    NativeLogManager.initLog();
                    initialized = true;
                }

                @Override
                public void onResourceFailed(String exception) {
                    initialized = false;
                }
            });
            // This end log follows the loadSo call itself and says nothing about whether loading
            // succeeded.
            ClipperLogger.logInfo(LOG_TAG, "library init end");
        }
    }

    /**
     * 日志初始化器
     */
    private static final class LogInitializer implements Initializer {

        public boolean initialized = false;

        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public void initialize(Context context) {
            ClipperLogger.logInfo(LOG_TAG, "log init");
            // Debug mode mirrors ClipperEnvironment.isOffline() as read at this moment. Once the
            // flag below is set this initializer never runs again, so later changes to the offline
            // state are not picked up here.
            ElsaLogger.setDebugMode(ClipperEnvironment.isOffline());
            initialized = true;
            ClipperLogger.logInfo(LOG_TAG, "log init end");
        }
    }

}
