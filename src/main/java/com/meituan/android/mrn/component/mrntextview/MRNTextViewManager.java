/*
 * Registers the MRNTextView component with React Native, supplying MRNTextView instances as views
 * and MRNTextShadowNode for measurement, so the view flag and the shadow-node prop reach the right
 * objects. It intercepts the ellipsizeMode prop to add a wordWrapping value, and it exposes the
 * platform's fallback line spacing as a prop. Every method except those inherited first checks
 * PatchProxy for a redirect and, when one supports the call, returns the dispatched result instead
 * of running the body.
 */
package com.meituan.android.mrn.component.mrntextview;

import android.os.Build;
import android.support.annotation.Nullable;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextView;
import com.facebook.react.views.text.ReactTextViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@ReactModule(name = MRNTextViewManager.REACT_CLASS)
public class MRNTextViewManager extends ReactTextViewManager<MRNTextView, MRNTextShadowNode> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9181088166085422848L);
    }

    public static final String REACT_CLASS = "MRNTextView";

    /**
     * A new MRNTextView is created for each mounted component, so the wordWrapping flag starts
     * false on each one.
     */
    @Override
    public MRNTextView createViewInstance(ThemedReactContext context) {
        Object[] aobj = {context};
        ChangeQuickRedirect changeQuickRedirect = MRNTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "b8c06cc7d632825dac4eba53a830e07b", 4611686018427387904L)) {
            return (MRNTextView) PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "b8c06cc7d632825dac4eba53a830e07b");
        }
        return new MRNTextView(context);
    }

    /**
     * createShadowNodeInstance and getShadowNodeClass must name the same class, which is also the
     * second type parameter of this manager.
     */
    @Override
    public MRNTextShadowNode createShadowNodeInstance() {
        Object[] aobj = {};
        ChangeQuickRedirect changeQuickRedirect = MRNTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "24fc28d328d2fdc79ea0749877c36a8c", 4611686018427387904L)) {
            return (MRNTextShadowNode) PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "24fc28d328d2fdc79ea0749877c36a8c");
        }
        return new MRNTextShadowNode();
    }

    @Override
    public Class<MRNTextShadowNode> getShadowNodeClass() {
        Object[] aobj = {};
        ChangeQuickRedirect changeQuickRedirect = MRNTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "9b56949bfa5bbe0e67c1f6011b715228", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "9b56949bfa5bbe0e67c1f6011b715228");
        }
        return MRNTextShadowNode.class;
    }

    @Override
    @ReactProp(name = "ellipsizeMode")
    public void setEllipsizeMode(ReactTextView view, @Nullable String ellipsizeMode) {
        Object[] aobj = {view, ellipsizeMode};
        ChangeQuickRedirect changeQuickRedirect = MRNTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "8cf31373372ffef78657e01a9dd94f57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "8cf31373372ffef78657e01a9dd94f57");
            return;
        }
        // For wordWrapping on an MRNTextView, the ellipsize location is cleared and the flag is
        // set. Any other value, null, or a plain ReactTextView goes to the superclass. Nothing
        // here sets the flag back to false, so a later change to another mode leaves it set.
        if ("wordWrapping".equals(ellipsizeMode) && view instanceof MRNTextView) {
            ((MRNTextView) view).setEllipsizeLocation(null);
            ((MRNTextView) view).setEllipsizeSupportWordWrapping(true);
        } else {
            super.setEllipsizeMode(view, ellipsizeMode);
        }
    }

    @ReactProp(name = "useFallbackLineSpacing")
    public void setFallbackLineSpacing(ReactTextView view, boolean useFallbackLineSpacing) {
        Object[] aobj = {view, Byte.valueOf(useFallbackLineSpacing ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MRNTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "c2ba14e18b929228fe5eff1b43f4cfb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "c2ba14e18b929228fe5eff1b43f4cfb0");
            return;
        }
        // 28: Build.VERSION_CODES.P
        if (view instanceof MRNTextView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // TextView has setFallbackLineSpacing only from that release. On older devices, or for
            // a view that is not an MRNTextView, the prop is ignored.
            view.setFallbackLineSpacing(useFallbackLineSpacing);
        }
    }

    @Override
    public String getName() {
        Object[] aobj = {};
        ChangeQuickRedirect changeQuickRedirect = MRNTextViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "e8ef3345f911b7404a6fabeee0e95c28", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "e8ef3345f911b7404a6fabeee0e95c28");
        }
        return REACT_CLASS;
    }
}
