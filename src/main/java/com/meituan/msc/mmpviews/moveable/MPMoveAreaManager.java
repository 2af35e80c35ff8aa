/*
 * Registers the movable-area container with the UI layer under the module name "MSCMovableArea"
 * and creates an MPMoveAreaView for each instance. Children are added through the shell delegate's
 * own addView. The "scaleArea" prop is turned into a boolean and passed to the view, which decides
 * whether pinch gestures are handled.
 */
package com.meituan.msc.mmpviews.moveable;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.annotations.ReactProp;

@ReactModule(name = MPMoveAreaManager.MODULE_NAME)
public class MPMoveAreaManager extends MPShellDelegateViewGroupManager {
    public static final String MODULE_NAME = "MSCMovableArea";

    static {
        Paladin.record(1017657908976805587L);
    }

    @NonNull
    @Override
    public final View createViewInstance(@NonNull MSCContext reactContext) {
        return createMoveAreaView(reactContext);
    }

    @Override
    public final String getName() {
        return MODULE_NAME;
    }

    @Override
    public final void addView(ViewGroup parent, View child, int index) {
        // The parent must be an MPViewGroup, since any other ViewGroup fails this cast with a
        // ClassCastException.
        addViewInternal((MPViewGroup) parent, child, index);
    }

    private void addViewInternal(MPViewGroup parent, View child, int index) {
        super.addView(parent, child, index);
        if (child instanceof MPMoveView) {
            MPMoveView moveView = (MPMoveView) child;
            moveView.isTapEnabled();
        }
    }

    @NonNull
    private MPViewGroup createMoveAreaView(@NonNull MSCContext context) {
        return new MPMoveAreaView(context);
    }

    @ReactProp(name = "scaleArea")
    public void setScaleArea(MPMoveAreaView view, Dynamic boolValue) {
        // The view creates its scale detector on the first call, whatever the boolean value.
        view.setScaleArea(MSCViewUtil.toBoolean(boolValue));
    }
}
