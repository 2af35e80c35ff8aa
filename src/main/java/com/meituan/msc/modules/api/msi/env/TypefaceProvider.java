/*
 * Resolves a typeface for the MSI font interface. From a weakly held engine it walks to the
 * container's activity assets and to the font-face module, then delegates to
 * FontUtils.createTypeface with the launch info, the requested name and a fixed 0. Any missing
 * link returns null instead of throwing: a collected engine, no container manager, no activity or
 * assets, or no font-face module. Callers must therefore accept a null typeface.
 */
package com.meituan.msc.modules.api.msi.env;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.FontUtils;
import com.meituan.msc.lib.interfaces.IFontfaceModule;
import com.meituan.msc.modules.apploader.LaunchInfo;
import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.provider.FontProvider;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

public final class TypefaceProvider implements FontProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MSCTypefaceProvider";
    /**
     * Weak so this provider does not keep the engine alive. Once the engine is collected,
     * loadTypeface returns null.
     */
    public final WeakReference<EngineContext> engineRef;

    static {
        Paladin.record(-8388964502486600270L);
    }

    public TypefaceProvider(EngineContext engineContext) {
        this.engineRef = new WeakReference<>(engineContext);
    }

    @Override
    public final Typeface loadTypeface(String str) {
        EngineContext engineContext = this.engineRef.get();
        if (engineContext == null) {
            return null;
        }
        ContainerManager2 containerManager = engineContext.getContainerManager();
        if (containerManager == null) {
            // A null container manager is logged as the app having exited before the font lookup
            // gives up.
            ReporterLogger.d(TAG, "getActivity,msc app exit");
            return null;
        }
        Activity activity = containerManager.getActivity();
        // Assets come from the current activity, so fonts cannot be loaded while no activity is
        // attached.
        if (activity == null || activity.getAssets() == null) {
            return null;
        }
        AssetManager assets = activity.getAssets();
        IFontfaceModule iFontfaceModule = engineContext.getModule(IFontfaceModule.class);
        if (iFontfaceModule == null) {
            return null;
        }
        // LaunchInfo is fetched here and passed along with the font-face module, the font name and
        // the activity's assets.
        return FontUtils.createTypeface(engineContext.getModule(LaunchInfo.class), iFontfaceModule, str, 0, assets);
    }
}
