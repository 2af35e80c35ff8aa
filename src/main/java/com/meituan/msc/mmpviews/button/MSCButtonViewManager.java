/*
 * Registers the button component under the name "MSCButton" and connects it to its two halves:
 * MSCButton views for display and MSCButtonShadowNode nodes for layout. Each of the four props
 * (size, type, plain and disabled) arrives as a Dynamic, is converted with MSCViewUtil to a string
 * or boolean, and is passed to the matching MSCButton setter; each of those setters then rebuilds
 * the view's hover class. The shadow node declares the same four props with its own helper, so the
 * view and layout sides each keep their own copy of these values. Hover handling shared with other
 * hover views comes from MPBaseHoverViewManager.
 */
package com.meituan.msc.mmpviews.button;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.mmpviews.view.MPBaseHoverViewManager;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSCButtonViewManager extends MPBaseHoverViewManager {
    /**
     * Component name returned by getName; it must match the name used for this component in page
     * markup.
     */
    public static final String VIEW_NAME = "MSCButton";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public final String getName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b054df3141c30bc402175108a0930ca2", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b054df3141c30bc402175108a0930ca2") : VIEW_NAME;
    }

    static {
        Paladin.record(5244029987385398830L);
    }

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext mSCContext) {
        Object[] objArr = {mSCContext};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        // Each call returns a new MSCButton bound to the given context, which already has the
        // default hover class and timings set by its constructor.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec5a867d64d209fe6dfd7963e1e2f0c9", 4611686018427387904L) ? (MSCButton) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec5a867d64d209fe6dfd7963e1e2f0c9") : new MSCButton(mSCContext);
    }

    @Override
    public final void updateExtraData(@NonNull View view, Object obj) {
        MSCButton mSCButton = (MSCButton) view;
    }

    @Override
    public final ShadowNode createShadowNodeInstance() {
        // Delegates so that the node created matches the class reported by getShadowNodeClass.
        return createLayoutShadowNode();
    }

    @Override
    public final Class<? extends MSCButtonShadowNode> getShadowNodeClass() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9fc55f9e9789b65ef60ddba1b9dedd0c", 4611686018427387904L) ? (Class) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9fc55f9e9789b65ef60ddba1b9dedd0c") : MSCButtonShadowNode.class;
    }

    @Override
    public final MPLayoutShadowNode createLayoutShadowNode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        // The node returned here is where the layout-side size, type, plain and disabled props are
        // applied.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e303924752e34d471bd4a4d0cc7d695", 4611686018427387904L) ? (MPLayoutShadowNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e303924752e34d471bd4a4d0cc7d695") : new MSCButtonShadowNode();
    }

    @NonNull
    private MSCButton createButton(@NonNull MSCContext mSCContext) {
        Object[] objArr = {mSCContext};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec5a867d64d209fe6dfd7963e1e2f0c9", 4611686018427387904L) ? (MSCButton) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec5a867d64d209fe6dfd7963e1e2f0c9") : new MSCButton(mSCContext);
    }

    @ReactProp(name = "size")
    public void setSize(MSCButton mSCButton, Dynamic dynamic) {
        Object[] objArr = {mSCButton, dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de410fc2af835844071d06b386eefa86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "de410fc2af835844071d06b386eefa86");
        } else {
            // The size goes through sendHoverClassToNative, which stores it as the view's size and
            // rebuilds the default hover class.
            mSCButton.sendHoverClassToNative(MSCViewUtil.toStringValue(dynamic));
        }
    }

    @ReactProp(name = "type")
    public void setType(MSCButton mSCButton, Dynamic dynamic) {
        Object[] objArr = {mSCButton, dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "832e94501ef124cc2586534057e80e03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "832e94501ef124cc2586534057e80e03");
        } else {
            // The type is converted to a string and passed to the view, which stores it and
            // rebuilds the default hover class unless a custom one is set.
            mSCButton.setType(MSCViewUtil.toStringValue(dynamic));
        }
    }

    @ReactProp(name = "plain")
    public void setPlain(MSCButton mSCButton, Dynamic dynamic) {
        Object[] objArr = {mSCButton, dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "95d485ed9eaeaf25ec86c196577e9e2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "95d485ed9eaeaf25ec86c196577e9e2d");
        } else {
            // The plain flag is converted to a boolean by MSCViewUtil and then passed to the view,
            // which rebuilds its hover class.
            mSCButton.setPlain(MSCViewUtil.toBoolean(dynamic));
        }
    }

    @ReactProp(name = "disabled")
    public void setDisabled(MSCButton mSCButton, Dynamic dynamic) {
        Object[] objArr = {mSCButton, dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ca19a97b55355f4afe3bb1375f4533c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ca19a97b55355f4afe3bb1375f4533c");
        } else {
            // Besides rebuilding the hover class, the view also calls setEnabled with the opposite
            // value, which controls whether its taps are dispatched.
            mSCButton.setDisabled(MSCViewUtil.toBoolean(dynamic));
        }
    }

    private void updateButton(@NonNull MSCButton mSCButton, Object obj) {
    }
}
