/*
 * Exposes to React Native a view manager named MRNTitansWebView that builds
 * MRNTitansWebViewWrapper views, keeping all other behavior from MRNTitansWebViewManager.
 */
package com.meituan.android.mrn.component.mrnwebview;

import android.support.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNNewTitansWebViewManager extends MRNTitansWebViewManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3014625418800892388L);
    }

    @NonNull
    @Override
    public MRNTitansWebViewWrapper createViewInstance(@NonNull ThemedReactContext reactContext) {
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patch's dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2fdb8f39f84fb259e7cacd813bb9adc", 4611686018427387904L)) {
            return (MRNTitansWebViewWrapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2fdb8f39f84fb259e7cacd813bb9adc");
        }
        com.facebook.common.logging.b.b("MRNTitansWebViewWrapper", "createViewInstance MRNTitansWebView");
        // Each call returns a new wrapper bound to the given themed context; no instance is cached
        // or reused.
        return new MRNTitansWebViewWrapper(reactContext);
    }

    @Override
    public String getName() {
        // React Native matches this string against the component name used from JavaScript.
        return "MRNTitansWebView";
    }
}
