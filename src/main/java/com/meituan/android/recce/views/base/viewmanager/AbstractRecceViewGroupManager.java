package com.meituan.android.recce.views.base.viewmanager;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.uimanager.IViewManagerWithChildren;

/**
 * Base manager for Recce views that hold child views; child operations go straight to the
 * ViewGroup.
 */
public abstract class AbstractRecceViewGroupManager<T extends ViewGroup & RecceCommonStyleSetter>
        extends AbstractRecceBaseViewManager<T, RecceShadowNodeImpl>
        implements IViewManagerWithChildren {

    /** Group views are laid out as plain Recce nodes unless a manager says otherwise. */
    @Override
    public Class<? extends RecceShadowNodeImpl> getShadowNodeClass() {
        return RecceShadowNodeImpl.class;
    }

    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }

    public int getChildCount(T parent) {
        return parent.getChildCount();
    }

    public View getChildAt(T parent, int index) {
        return parent.getChildAt(index);
    }

    public void removeViewAt(T parent, int index) {
        parent.removeViewAt(index);
    }

    public void removeAllViews(T parent) {
        for (int i = getChildCount(parent) - 1; i >= 0; i--) {
            removeViewAt(parent, i);
        }
    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        return false;
    }
}
