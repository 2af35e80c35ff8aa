/*
 * Builds, on each call, a new list of twelve ReactPackage instances for an MRN React instance. The
 * list holds the core main package, the MRN shell and shell extension packages, and packages for
 * SVG, BindingX, component providers, WebView, masked views, linear gradients, gesture handling,
 * network info and MSI views.
 */
package com.meituan.android.mrn.engine;

import com.BV.LinearGradient.LinearGradientPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.mrn.bindingx.BindingXPackage;
import com.meituan.android.mrn.component.ComponentProviderPackage;
import com.meituan.android.mrn.module.msi.msiviews.MSIViewPackage;
import com.meituan.android.mrn.shell.MRNShellExtensionPackage;
import com.meituan.android.mrn.shell.MRNShellPackage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import org.reactnative.maskedview.RNCMaskedViewPackage;

import java.util.ArrayList;
import java.util.List;

public final class ReactPackageProvider implements IMRNPackageBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4519916198966974347L);
    }

    /**
     * Returns a fresh mutable ArrayList of new instances, so a caller can add or remove packages
     * without affecting later calls. The packages keep the insertion order below, with
     * MainReactPackage first.
     */
    @Override
    public final List<ReactPackage> buildReactPackage() {
        ArrayList packages = new ArrayList();
        packages.add(new MainReactPackage());
        packages.add(new MRNShellPackage());
        packages.add(new MRNShellExtensionPackage());
        packages.add(new SvgPackage());
        packages.add(new BindingXPackage());
        packages.add(new ComponentProviderPackage());
        packages.add(new RNCWebViewPackage());
        packages.add(new RNCMaskedViewPackage());
        packages.add(new LinearGradientPackage());
        packages.add(new RNGestureHandlerPackage());
        packages.add(new NetInfoPackage());
        packages.add(new MSIViewPackage());
        return packages;
    }
}
