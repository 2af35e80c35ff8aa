/*
 * Registers the RECView view group type and turns incoming property visits into calls on
 * RecceViewGroup, creating both the view and a plain RecceShadowNodeImpl for layout. It also keeps
 * one process-wide weak map from views to their z-index, which callers write with setViewZIndex
 * and read with getViewZIndex. An entry drops out once its view is garbage-collected. After each
 * update transaction, the superclass hook runs before onAfterUpdateTransaction.
 */
package com.meituan.android.recce.views.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.android.recce.props.gens.BackfaceVisibility;
import com.meituan.android.recce.props.gens.Overflow;
import com.meituan.android.recce.views.annotation.BaseView;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceClippingViewManager;

import java.util.WeakHashMap;

@BaseView
public class RecceViewGroupManager extends AbstractRecceClippingViewManager<RecceViewGroup> {

    /**
     * Name under which this manager is registered, returned by getName.
     */
    public static final String RECCE_CLASS = "RECView";

    // z-index of each view, read back by its parent when it orders drawing
    private static final WeakHashMap<View, Integer> sZIndexHash = new WeakHashMap<>();

    public static void setViewZIndex(View view, int zIndex) {
        // Setting a view again replaces its old z-index. The weak key does not keep a detached
        // view alive.
        sZIndexHash.put(view, zIndex);
    }

    @Nullable
    public static Integer getViewZIndex(View view) {
        // Returns null when no z-index was ever set for the view, or when its entry has already
        // been collected.
        return sZIndexHash.get(view);
    }

    static {
        Paladin.record(-8068301994971900348L);
    }

    @Override
    public String getName() {
        return RECCE_CLASS;
    }

    @Override
    public RecceViewGroup createViewInstance(RecceContext2 reactContext) {
        return new RecceViewGroup(reactContext);
    }

    /**
     * The end value is accepted but has no effect on this view type.
     */
    @Override
    public void visitEnd(RecceViewGroup view, YGValueData value) {
    }

    @Override
    public void visitAccessible(RecceViewGroup view, boolean value) {
        // Accessibility is expressed only through focusability, so true makes the group focusable.
        view.setFocusable(value);
    }

    @Override
    public Class<? extends RecceShadowNodeImpl> getShadowNodeClass() {
        return RecceShadowNodeImpl.class;
    }

    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        return new RecceShadowNodeImpl();
    }

    @Override
    public void updateExtraData(@NonNull RecceViewGroup root, Object extraData) {
    }

    @Override
    public void visitPressedBackgroundColor(RecceViewGroup view, int color) {
        view.setPressedBackgroundColor(color);
    }

    @Override
    public void visitOverflow(RecceViewGroup view, int value) {
        // The incoming int is turned into its case name before the view sees it, so the view works
        // with names rather than raw codes.
        view.setOverflow(Overflow.caseName(value));
    }

    @Override
    public void visitBackfaceVisibility(RecceViewGroup view, int value) {
        view.setBackfaceVisibility(BackfaceVisibility.caseName(value));
    }

    @Override
    public void recceOnAfterUpdateTransaction(RecceViewGroup view) {
        // The superclass transaction work runs first, and only then does the view-specific
        // after-update hook run.
        super.recceOnAfterUpdateTransaction(view);
        onAfterUpdateTransaction(view);
    }

    @Override
    public void visitData(RecceViewGroup view, String value) {
        super.visitData(view, value);
    }
}
