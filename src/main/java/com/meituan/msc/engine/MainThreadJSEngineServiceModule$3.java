/*
 * Engine-ready callback that injects two script files into the module once the service engine
 * exists, and routes each injection's completion back to the module. Everything injectScript needs
 * is captured at construction, so the package wrapper, both files, the start time and the tag are
 * fixed before the engine is ready.
 */
package com.meituan.msc.engine;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.modules.service.IServiceEngine;
import com.meituan.msc.modules.service.ServiceEngineCallback;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;

public final class MainThreadJSEngineServiceModule$3 implements ServiceEngineCallback {

    public final MainThreadJSEngineServiceModule module;
    public final PackageInfoWrapper wrapper;
    public final DioFile file;
    public final long time;
    public final String tag;
    public final DioFile secondFile;

     public static ChangeQuickRedirect changeQuickRedirect;

    public MainThreadJSEngineServiceModule$3(MainThreadJSEngineServiceModule module, PackageInfoWrapper wrapper, DioFile file, long time, String tag, DioFile secondFile) {
        this.module = module;
        this.wrapper = wrapper;
        this.file = file;
        this.time = time;
        this.tag = tag;
        this.secondFile = secondFile;
    }

    @Override
    public final void onEngineReady(IServiceEngine serviceEngine) {

        // Both injections use the same label and time. The first file's completion runs
        // onScriptLoaded with tag, and the second's runs onLoadFinished. The serviceEngine
        // argument is not used.
        this.module.injectScript(this.wrapper, this.file, "r_engine_inject_buz", this.time, new MainThreadJSEngineServiceModule$3$1(this));
        this.module.injectScript(this.wrapper, this.secondFile, "r_engine_inject_buz", this.time, new MainThreadJSEngineServiceModule$3$2(this));
    }
}
