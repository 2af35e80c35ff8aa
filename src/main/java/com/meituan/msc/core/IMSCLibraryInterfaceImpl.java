/*
 * Connects the MSC rendering library to the host engine through the IMSCLibraryInterface hooks.
 * attachContextWithConfig passes the business config map to four render config singletons.
 * attachContext starts native CSS and renderer setup, followed by a small CSS warm-up parse.
 * attachRenderer registers the rendering modules on a ModuleManager, including the
 * MainThreadJSEngineServiceModule instance that bindEngine later looks up on an EngineContext and
 * binds to an app id and render id. handleMessage flags list creation on the runtime, and release
 * zeroes two static UI counters.
 */
package com.meituan.msc.core;

import android.content.Context;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.msc.csslib.CssLibInitializer;
import com.meituan.android.msc.renderer.RendererNative;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.blink.GeneratedComponentLoader;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.config.MSCRenderReportsConfig;
import com.meituan.msc.dev.aop.NativeRendererAop;
import com.meituan.msc.engine.MainThreadJSEngineServiceModule;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.mainthread.MainThreadExtensionModule;
import com.meituan.msc.modules.mainthread.MainThreadModule;
import com.meituan.msc.modules.mainthread.WxsModule;
import com.meituan.msc.modules.manager.IMSCLibraryInterface;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleManager;
import com.meituan.msc.modules.page.render.ICssPreParseManager;
import com.meituan.msc.modules.page.render.webview.ErrorCallback;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.viewmanager.MSCUIManagerModule;
import com.meituan.msc.modules.viewmanager.ViewManagerModule;
import com.meituan.msc.modules.viewmanager.ViewManagerStateModule;
import com.meituan.msc.report.RenderImportReporter;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UICounters;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;

/**
 * Holds no instance fields, so everything it changes lives in config singletons, static counters,
 * or the managers and contexts passed in.
 */
public class IMSCLibraryInterfaceImpl implements IMSCLibraryInterface {
    /**
     * This redirect slot is passed to PatchProxy.isSupport at the start of every method except
     * bindEngineWithPath.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for every ReporterLogger.d call in this class, including the calls inside the
     * anonymous Runnables.
     */
    public static final String TAG = "IMSCLibraryInterface";

    static {
        Paladin.record(-177140335188287585L);
    }

    /**
     * Runs UIManagerModule.init once no redirect claims the call; it takes no arguments, so the
     * redirect gets an empty array.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void initialize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered for this method, accessDispatch handles the call and the
        // body in the else branch is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11e88101788f22b718d4fec5656a14aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "11e88101788f22b718d4fec5656a14aa");
        } else {
            UIManagerModule.init();
        }
    }

    /**
     * Resets shared counters rather than per-engine state.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void release() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The same redirect gate as in initialize, but it leaves through an early return instead
        // of an else branch.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b42630521b8f0f9b4a58810434aa9d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0b42630521b8f0f9b4a58810434aa9d0");
            return;
        }
        // Both counters are reached through their classes, so they are static, and zeroing them
        // affects every hierarchy in the process, not only the one being released.
        NativeViewHierarchyManager.counter.set(0L);
        UICounters.counter.set(0L);
    }

    /**
     * Binds the engine's JS engine service module to one app id and render id. A missing module is
     * reported rather than thrown.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void bindEngine(EngineContext engineContext, String appId, int renderId) {
        Object[] objArr = {engineContext, appId, Integer.valueOf(renderId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "167806adc13d18c2c72b51edcbe35c62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "167806adc13d18c2c72b51edcbe35c62");
            return;
        }
        // attachRenderer is where an instance of this module is registered with a ModuleManager,
        // so the lookup can come back null if that step has not run for this engine.
        MainThreadJSEngineServiceModule mainThreadJSEngineServiceModule = engineContext.getModule(MainThreadJSEngineServiceModule.class);
        if (mainThreadJSEngineServiceModule != null) {
            mainThreadJSEngineServiceModule.bind(appId, renderId);
        } else {
            // The null path logs the render id and app id for tracing, reports a fixed message to
            // the runtime, and binds nothing.
            ReporterLogger.d(TAG, "engineServiceModule is null, viewId: " + renderId + ", " + appId);
            engineContext.runtime.reportError("engineServiceModule is null");
        }
    }

    /**
     * The method has an empty body, so path-based calls bind nothing; only bindEngine binds.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void bindEngineWithPath(EngineContext engineContext, String appId, String path, int renderId) {
    }

    /**
     * Registers the rendering modules on the given manager.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void attachRenderer(ModuleManager moduleManager, ErrorCallback errorCallback) {
        Object[] objArr = {moduleManager, errorCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f61c179a0f6beb7312e938aad5349fe8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f61c179a0f6beb7312e938aad5349fe8");
            return;
        }
        // Modules passed as classes are not constructed here. The three passed to
        // registerModuleInstance are built now, which is how MainThreadJSEngineServiceModule
        // receives errorCallback.
        moduleManager.registerModule(ViewManagerModule.class, new Class[0]);
        // This one instance is registered under two keys, its own class and IJSEngineService.
        moduleManager.registerModuleInstance(new MainThreadJSEngineServiceModule(errorCallback), MainThreadJSEngineServiceModule.class,
                com.meituan.msc.common.framework.interfaces.IJSEngineService.class);
        moduleManager.registerModuleInstance(new MainThreadModule(), MainThreadModule.class);
        moduleManager.registerModule(com.meituan.msc.image.ImageModule.class, new Class[0]);
        moduleManager.registerModule(InteractionMonitorModule.class, new Class[0]);
        moduleManager.registerModuleInstance(new ViewManagerStateModule(), ViewManagerStateModule.class);
        moduleManager.registerModule(MainThreadExtensionModule.class, new Class[0]);
        moduleManager.registerModule(WxsModule.class, new Class[0]);
        // The key is the ICssPreParseManager interface, not the implementation class.
        moduleManager.registerModule(com.meituan.msc.render.rn.CssPreParseManager.class, ICssPreParseManager.class);
        // When the manager has no engine or runtime, no reporter is set and nothing else happens.
        if (moduleManager.engine != null && moduleManager.engine.runtime != null) {
            moduleManager.engine.runtime.renderReporter = new RenderImportReporter();
        }
    }

    /**
     * Acts only when the target module is an MSCUIManagerModule. Messages for any other module,
     * and every method name other than the createView case below, have no effect.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void handleMessage(ModuleBase module, String methodName, JSONArray args) {
        Object[] objArr = {module, methodName, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a12f2d6851564fea3c402ea345631e9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a12f2d6851564fea3c402ea345631e9c");
        } else if (module instanceof MSCUIManagerModule) {
            MSCUIManagerModule uiManagerModule = (MSCUIManagerModule) module;
            Object[] objArr2 = {methodName, args};
            // A second redirect gate, this one keyed on MSCUIManagerModule's own redirect field,
            // with the UI module as target and methodName and args as arguments.
            ChangeQuickRedirect changeQuickRedirect3 = MSCUIManagerModule.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, uiManagerModule, changeQuickRedirect3, false, "8d942c3b36b751bcf731bc5e66cbba36", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, uiManagerModule, changeQuickRedirect3, false, "8d942c3b36b751bcf731bc5e66cbba36");
            } else {
                // Any Throwable is logged and swallowed, including a NullPointerException when
                // args is null, so this path never propagates an error to the caller.
                try {
                    // creating an MSCRList view marks the render action for the runtime
                    if ("createView".equals(methodName) && "MSCRList".equals(args.optString(1))) {
                        // Example: methodName "createView" with args [5, "MSCRList", …] matches,
                        // because optString(1) reads index 1. A missing index 1 yields an empty
                        // string, which does not match.
                        IRuntimeDelegate.RenderAction action = IRuntimeDelegate.RenderAction.CREATE_R_LIST_JS;
                        Object[] objArr3 = {action};
                        ChangeQuickRedirect changeQuickRedirect4 = MSCUIManagerModule.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr3, uiManagerModule, changeQuickRedirect4, false, "b0d7f176067b8324ea65aa19e83d2b22", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr3, uiManagerModule, changeQuickRedirect4, false, "b0d7f176067b8324ea65aa19e83d2b22");
                        } else {
                            // Unless a redirect takes the call, the flag is recorded on the UI
                            // module's runtimeDelegate.
                            uiManagerModule.runtimeDelegate.updateRenderActions(action);
                        }
                    }
                } catch (Throwable th) {
                    ReporterLogger.logThrowable(th);
                }
            }
        }
    }

    /**
     * Initialises the CSS library, parser and renderer through TaskExecutor.execute, then runs a
     * warm-up parse afterwards.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void attachContext(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fd9a8126a5f412e99ad093a815ddab2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5fd9a8126a5f412e99ad093a815ddab2");
            return;
        }
        // The warm-up is built first but only started at the end of the task below, after the
        // parser init calls have returned.
        final Runnable runnable = new Runnable() { // from class: com.meituan.msc.core.IMSCLibraryInterfaceImpl.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                // System.nanoTime is used for timing, so the logged figure is in nanoseconds; a
                // 1.5 ms parse logs 1500000.
                long nanoTime = System.nanoTime();
                NativeRendererAop.parseCssHook("preload", new CSSParserNative.CssProvider() { // from class: com.meituan.msc.core.IMSCLibraryInterfaceImpl.1.1
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.meituan.android.msc.csslib.CSSParserNative.CssProvider
                    public String getCss() {
                        // A single empty rule is enough to drive one parse through the "preload"
                        // hook; the two trailing nulls are passed through to parseCssHook
                        // unchanged.
                        return ".root{}";
                    }
                }, null, null);
                ReporterLogger.d(IMSCLibraryInterfaceImpl.TAG, "preload csslib in main thread(IdleHandler) , time: " + (System.nanoTime() - nanoTime));
            }
        };
        // Everything in this task runs in sequence, so component generation, CSS library setup,
        // parser setup and renderer setup finish in that order before the warm-up starts.
        TaskExecutor.execute(new Runnable() { // from class: com.meituan.msc.core.IMSCLibraryInterfaceImpl.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                GeneratedComponentLoader.initGeneratedComponents(MSCRenderConfig.getEnableBlinkNew());
                CssLibInitializer.init(context);
                // The parser's options are read from MSCRenderConfig at this moment. If
                // attachContextWithConfig runs after this point, its map does not reach these
                // arguments.
                CSSParserNative.initIfNeed(context, MSCRenderConfig.getCascadeStyleResolverOpt(), MSCRenderConfig.getCascadeDefaultValueByPassOpt(), MSCRenderConfig.getCssParseReadOpt(), MSCRenderConfig.getCssParseLruSize());
                RendererNative.initIfNeed(MSCRenderConfig.getEnableBlinkNew());
                // When the flag is on, the warm-up runs inline on the same executor thread and the
                // method returns. Otherwise it is posted with TaskExecutor.runOnMainIdle.
                if (MSCHornPreloadConfig.enableCssPreParseInSubThread()) {
                    runnable.run();
                    ReporterLogger.d(IMSCLibraryInterfaceImpl.TAG, "css preParse in sub thread");
                    return;
                }
                TaskExecutor.runOnMainIdle(runnable);
            }
        });
    }

    /**
     * Pushes the same business config map into the render, reports, page and realtime config
     * singletons, in that order.
     */
    @Override // com.meituan.msc.modules.manager.IMSCLibraryInterface
    public void attachContextWithConfig(Context context, Map<String, Object> appBusinessCfg) {
        Object[] objArr = {context, appBusinessCfg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe98d4a21a6b5d87a25c600253438593", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fe98d4a21a6b5d87a25c600253438593");
            return;
        }
        MSCRenderConfig.getInstance().update(appBusinessCfg);
        // This is the reports config whose sampling flags the ReportsConfigGetter classes read.
        MSCRenderReportsConfig.getInstance().update(appBusinessCfg);
        MSCRenderPageConfig.getInstance().update(appBusinessCfg);
        MSCRenderRealtimeConfig.getInstance().update(appBusinessCfg);
    }
}
