/*
 * Supplies the core set of Recce view managers in two ways: all at once through
 * registerViewManagers, or one at a time by name through getViewManagerNames and
 * createViewManager. The same name-to-manager table is written out separately in each of these
 * three methods, so the list order, the name list and the switch cases must be kept in step
 * whenever a component is added or removed. Each of these three methods first asks the Robust
 * PatchProxy whether a patch applies and, if so, returns the patch's result instead of running its
 * own body. The package contributes no custom APIs.
 */
package com.meituan.android.recce.views.base.pkg;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.android.recce.views.base.viewmanager.ViewManagerOnDemandReccePackage;
import com.meituan.android.recce.views.image.RecceImageManager;
import com.meituan.android.recce.views.input.RecceTextInputManager;
import com.meituan.android.recce.views.linear_gradient.RecceLinearGradientViewManager;
import com.meituan.android.recce.views.modal.RecceModalManager;
import com.meituan.android.recce.views.progressdialog.RecceProgressDialogManager;
import com.meituan.android.recce.views.scroll.RecceHorizonScrollViewManager;
import com.meituan.android.recce.views.scroll.RecceHorizontalScrollContainerViewManager;
import com.meituan.android.recce.views.scroll.RecceScrollContentViewManager;
import com.meituan.android.recce.views.scroll.RecceScrollViewManager;
import com.meituan.android.recce.views.switchview.RecceSwitchManager;
import com.meituan.android.recce.views.text.RecceRawTextManager;
import com.meituan.android.recce.views.text.RecceTextViewManager;
import com.meituan.android.recce.views.tti.RecceTTIViewManager;
import com.meituan.android.recce.views.view.RecceViewGroupManager;
import com.meituan.android.recce.views.web.RecceWebViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecceCorePackage implements ReccePackage, ViewManagerOnDemandReccePackage {
    /**
     * Static hook read by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8131818600435220827L);
    }

    /**
     * Returns a new empty HashMap on every call, so this package adds no custom APIs and a caller
     * that changes the map does not affect later calls.
     */
    @Override
    public Map<String, CustomApi> getCustomApis() {
        return new HashMap<>();
    }

    @Override
    public List<RecceViewManager> registerViewManagers(RecceContext2 context) {
        // Arguments are packed in parameter order for the patch dispatch; apart from that, the
        // context is not used in this method.
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = RecceCorePackage.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ea1ab3a03a680301a563da85230edadf",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ea1ab3a03a680301a563da85230edadf");
        }
        // Builds fresh manager instances on every call, in the same order as the names from
        // getViewManagerNames; for example, index 12 is RecceWebViewManager, paired with
        // "WebView".
        List<RecceViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new RecceViewGroupManager());
        viewManagers.add(new RecceTextViewManager());
        viewManagers.add(new RecceRawTextManager());
        viewManagers.add(new RecceImageManager());
        viewManagers.add(new RecceScrollViewManager());
        viewManagers.add(new RecceHorizonScrollViewManager());
        viewManagers.add(new RecceScrollContentViewManager());
        viewManagers.add(new RecceProgressDialogManager());
        viewManagers.add(new RecceTextInputManager());
        viewManagers.add(new RecceModalManager());
        viewManagers.add(new RecceSwitchManager());
        viewManagers.add(new RecceTTIViewManager());
        viewManagers.add(new RecceWebViewManager());
        viewManagers.add(new RecceHorizontalScrollContainerViewManager());
        viewManagers.add(new RecceLinearGradientViewManager());
        return viewManagers;
    }

    @Nullable
    @Override
    public List<String> getViewManagerNames(RecceContext2 context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = RecceCorePackage.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "04a3f3c1e6e475822c8c103bb65dea54",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "04a3f3c1e6e475822c8c103bb65dea54");
        }
        // Arrays.asList gives a fixed-size list, so callers may read or set entries, but add or
        // remove throws UnsupportedOperationException. Each of the 15 names has a matching case in
        // createViewManager, and "WebView" is the only name without the REC prefix.
        return Arrays.asList(
                "RECView",
                "RECText",
                "RECRawText",
                "RECImageView",
                "RECScrollView",
                "RECAndroidHorizontalScrollView",
                "RECScrollContentView",
                "RECProgressDialog",
                "RECTextInput",
                "RECModal",
                "RECSwitch",
                "RECTTIView",
                "WebView",
                "RECAndroidHorizontalScrollContentView",
                "RECLinearGradient"
        );
    }

    @Nullable
    @Override
    public RecceViewManager createViewManager(RecceContext2 context, String className) {
        Object[] os = {context, className};
        ChangeQuickRedirect changeQuickRedirect = RecceCorePackage.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d9cff421e60ee1e5bd1c5045519ae93e",
                4611686018427387904L)) {
            return (RecceViewManager) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d9cff421e60ee1e5bd1c5045519ae93e");
        }
        // A String switch matches with equals, so matching is case-sensitive, and a null className
        // throws NullPointerException before any case is tested.
        // "RECAndroidHorizontalScrollContentView" maps to
        // RecceHorizontalScrollContainerViewManager, not to RecceScrollContentViewManager.
        switch (className) {
            case "RECView":
                return new RecceViewGroupManager();
            case "RECText":
                return new RecceTextViewManager();
            case "RECRawText":
                return new RecceRawTextManager();
            case "RECImageView":
                return new RecceImageManager();
            case "RECScrollView":
                return new RecceScrollViewManager();
            case "RECAndroidHorizontalScrollView":
                return new RecceHorizonScrollViewManager();
            case "RECScrollContentView":
                return new RecceScrollContentViewManager();
            case "RECProgressDialog":
                return new RecceProgressDialogManager();
            case "RECTextInput":
                return new RecceTextInputManager();
            case "RECModal":
                return new RecceModalManager();
            case "RECSwitch":
                return new RecceSwitchManager();
            case "RECTTIView":
                return new RecceTTIViewManager();
            case "WebView":
                return new RecceWebViewManager();
            case "RECAndroidHorizontalScrollContentView":
                return new RecceHorizontalScrollContainerViewManager();
            case "RECLinearGradient":
                return new RecceLinearGradientViewManager();
        }
        // Any name not listed above, such as "RECview" with a lowercase v, yields null, which the
        // @Nullable return allows, so callers must check for it.
        return null;
    }


}
