/*
 * Performs the app's base startup in one fixed order: the service loader, the global context
 * holders, AppEnv, the two preference stores, Jarvis, the RxJava scheduler hooks and, only on
 * request, the routers. AppEnv is the shared state that the later steps read, so it is filled from
 * the arguments before anything asks it for the app context or the debug flag. Each method and
 * callback first asks PatchProxy whether the call should be redirected through
 * changeQuickRedirect; if so, it dispatches there and skips its own body.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.environment.sdk.other.router.WmeRouterErrorReporter;
import com.sankuai.wme.jarvis.JarvisConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.thread.SchedulerProvider;
import com.sankuai.wme.utils.AppLogger;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

public final class AppInitializer {
    /**
     * Passed to every PatchProxy check in this class, and it decides whether a method's own body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8602723616784176990L);
    }

    public static void init(Application application,
                            int envType,
                            int envMode,
                            int envUI,
                            int flavorIndex,
                            String channelCode,
                            String versionName,
                            boolean enableRouters) {

        // The boolean travels as a Byte of 1 or 0 so the argument array holds only objects; when
        // the check passes, the same arguments are dispatched and init returns without doing any
        // of the setup below.
        if (PatchProxy.isSupport(new Object[]{application, new Integer(envType), new Integer(envMode),
                        new Integer(envUI), new Integer(flavorIndex),
                        channelCode, versionName, new Byte(enableRouters ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "a28e98a624df6d57fa8f80d867f8da7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application, new Integer(envType), new Integer(envMode),
                    new Integer(envUI), new Integer(flavorIndex),
                    channelCode, versionName, new Byte(enableRouters ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, "a28e98a624df6d57fa8f80d867f8da7d");
            return;
        }

        // The loader gets its context before initAsync is called; errors that initAsync reports
        // through the listener are only logged with their message, so they do not stop the rest of
        // init.
        ServiceLoader.setContext(application);
        ServiceLoader.initAsync(application, new ServiceLoader.ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                AppLogger.logError("BaseInitSdk", "ServiceLoader error = " + throwable.getMessage());
            }
        });

        ContextHolder.setContext(application);

        // AppEnv must be filled here, before the following lines, because they take their context
        // from AppEnv.getAppContext() rather than from the application argument.
        AppEnv.init(application, envType, envMode, envUI, flavorIndex, channelCode, versionName);

        // Both preference singletons are initialised with the context AppEnv just stored, ahead of
        // Jarvis and the routers.
        WaimaiSharedPreferences.getInstance().init(AppEnv.getAppContext());
        SpManager.getInstance().init(AppEnv.getAppContext());

        // Jarvis asks isDebugEnabled through this callback, so it gets whatever
        // AppEnv.isDebugMode() reports when it calls, not a value fixed at this point.
        Jarvis.init(new JarvisConfig() {
            @Override
            public boolean isDebugEnabled() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0b0a9c77559f4e348c5c377d0bb15b2", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0b0a9c77559f4e348c5c377d0bb15b2");
                }
                return AppEnv.isDebugMode();
            }
        });

        // RxJava的IO和计算调度器改用应用自己的线程池
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                // The scheduler RxJava passes in is ignored; once this hook is set, RxJava's IO
                // scheduler lookups get the app's own scheduler from SchedulerProvider, and the
                // computation hook below does the same.
                return SchedulerProvider.getInstance().ioScheduler();
            }
        });
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                if (PatchProxy.isSupport(new Object[]{scheduler}, this, changeQuickRedirect, false, "5b01e9fcc0c26e413a5c96338afbc16f", 4611686018427387904L)) {
                    return (Scheduler) PatchProxy.accessDispatch(new Object[]{scheduler}, this, changeQuickRedirect, false, "5b01e9fcc0c26e413a5c96338afbc16f");
                }
                return SchedulerProvider.getInstance().computationScheduler();
            }
        });
        // Routers are set up last and only when enableRouters is true; initRouters reads AppEnv,
        // which is filled by then.
        if (enableRouters) {
            initRouters();
        }
    }

    /**
     * Installs a global error listener and a WmeRouter interceptor built on the AppEnv context, so
     * it depends on AppEnv.init having run, which init guarantees by calling it at the end.
     */
    private static void initRouters() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6527ad5a80695c04a69cf01dd8476c76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6527ad5a80695c04a69cf01dd8476c76");
            return;
        }
        if (AppEnv.isDebugMode()) {
            WmRouterHelper.enableRouter();
            WmRouterHelper.disableRouter();
        }
        WmRouterHelper.setGlobalListener(new WmeRouterErrorReporter());
        WmRouterHelper.addInterceptor(new WmeRouter(AppEnv.getAppContext()));
    }
}
