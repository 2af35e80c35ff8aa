/*
 * Wires every kernel service interface to a concrete implementation in one pass. initialize first
 * calls KernelInitializer.initKernel, then registers one object per service through the matching
 * KernelInitializer.init* method, and only the debug logger registration depends on a condition.
 * HornManager, RaptorMetrics and CipStorage receive the Context, and DeviceEnv receives the
 * EnvConfig, each just before the service paired with it is registered.
 */
package com.meituan.android.pay.uniffi.kernel.impl;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.KernelInitializer;
import com.meituan.android.pay.uniffi.kernel.impl.ddd.DDKernelService;
import com.meituan.android.pay.uniffi.kernel.impl.debug.DebugLogger;
import com.meituan.android.pay.uniffi.kernel.impl.env.DeviceEnv;
import com.meituan.android.pay.uniffi.kernel.impl.env.EnvConfig;
import com.meituan.android.pay.uniffi.kernel.impl.env.KernelInfoFactory;
import com.meituan.android.pay.uniffi.kernel.impl.exception.ErrorReporterImpl;
import com.meituan.android.pay.uniffi.kernel.impl.horn.HornManager;
import com.meituan.android.pay.uniffi.kernel.impl.horn.HornServiceImpl;
import com.meituan.android.pay.uniffi.kernel.impl.logan.LoganLogWriter;
import com.meituan.android.pay.uniffi.kernel.impl.statistics.LxModule;
import com.meituan.android.pay.uniffi.kernel.impl.network.RequestExecutor;
import com.meituan.android.pay.uniffi.kernel.impl.raptor.RaptorMetricReporter;
import com.meituan.android.pay.uniffi.kernel.impl.raptor.RaptorMetrics;
import com.meituan.android.pay.uniffi.kernel.impl.router.StubUrlRouter;
import com.meituan.android.pay.uniffi.kernel.impl.sntp.SntpTimeSource;
import com.meituan.android.pay.uniffi.kernel.impl.storage.CipStorage;
import com.meituan.android.pay.uniffi.kernel.impl.storage.StorageApiImpl;
import com.meituan.android.pay.uniffi.kernel.impl.timer.TimerApiImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KernelBootstrap {
    static {
        Paladin.record(-840497558884950804L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void initialize(Context context, EnvConfig envConfig) {
        Object[] objArr = {context, envConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered redirect for this static call, the redirect handles
        // it and the method returns without running any registration below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b79c26c3e7b28849f62c8687cd91fd87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b79c26c3e7b28849f62c8687cd91fd87");
            return;
        }
        // Runs before every other registration here, so each service below is handed to a kernel
        // that this call has already set up.
        KernelInitializer.initKernel();
        KernelInitializer.initDdd(new DDKernelService());
        // envConfig must be non-null, because isDebug is called on it here. When isDebug returns
        // false, no debug logger is registered at all.
        if (envConfig.isDebug()) {
            KernelInitializer.initDebug(new DebugLogger());
        }
        DeviceEnv.setDelegate(envConfig);
        KernelInitializer.initEnvInfo(new KernelInfoFactory());
        KernelInitializer.initExceptionReporter(new ErrorReporterImpl());
        // HornManager gets the Context right before HornServiceImpl is registered, and
        // RaptorMetrics and CipStorage below follow the same pairing; keep each setter ahead of
        // its registration when reordering.
        HornManager.init(context);
        KernelInitializer.initHorn(new HornServiceImpl());
        KernelInitializer.initLogan(new LoganLogWriter());
        KernelInitializer.initStatistics(new LxModule());
        KernelInitializer.initNetwork(new RequestExecutor());
        RaptorMetrics.setContext(context);
        KernelInitializer.initRaptor(new RaptorMetricReporter());
        KernelInitializer.initRouter(new StubUrlRouter());
        KernelInitializer.initSntp(new SntpTimeSource());
        CipStorage.setContext(context);
        KernelInitializer.initStorage(new StorageApiImpl());
        KernelInitializer.initTimer(new TimerApiImpl());
    }
}
