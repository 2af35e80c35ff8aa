package com.meituan.android.recce.views.base.viewmanager;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;

/**
 * Creates and updates the native views of one component type, registered under
 * {@link #getName()}, and creates the shadow nodes that lay them out.
 *
 * @param <T> the view this manager creates
 * @param <C> the shadow node of that view
 */
public abstract class RecceViewManager<T extends View, C extends RecceShadowNodeImpl> {

    /**
     * The component name the Host layer uses for this view type.
     */
    public abstract String getName();

    public abstract C createShadowNodeInstance();

    public abstract Class<? extends C> getShadowNodeClass();

    @NonNull
    public abstract T createViewInstance(@NonNull RecceContext2 recceContext);

    /**
     * Applies data the shadow node computed for the view, such as laid-out text.
     */
    public abstract void updateExtraData(T view, Object extraData);

    /**
     * Creates a view and installs its event listeners.
     */
    @NonNull
    public T createView(@NonNull RecceContext2 recceContext) {
        T view = createViewInstance(recceContext);
        addEventEmitters(recceContext, view);
        return view;
    }

    /**
     * Installs the listeners that send the view's events to the Host layer; none by default.
     */
    public void addEventEmitters(@NonNull RecceContext2 recceContext, @NonNull T view) {
    }

    /**
     * Called after a batch of props has been applied to the view.
     */
    public void onAfterUpdateTransaction(@NonNull T view) {
    }

    /**
     * Applies a prop that only this view type has (index above the common props) by reading its
     * value from the reader. Returns false when the index is not one of this manager's props.
     */
    public boolean onUpdateSelfProperty(@NonNull View view, int index, BinReader reader) {
        return false;
    }

    /**
     * Called when the view is removed for good.
     */
    public void onDropViewInstance(@NonNull T view) {
    }
}
