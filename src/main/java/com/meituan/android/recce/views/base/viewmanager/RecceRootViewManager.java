package com.meituan.android.recce.views.base.viewmanager;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;

/**
 * Manager registered for root view groups. Roots are added by the host, never created from a
 * shadow node, so createViewInstance refuses; child operations are those of the ViewGroup.
 */
@SuppressWarnings("rawtypes")
public class RecceRootViewManager extends AbstractRecceViewGroupManager {

    public static final String RECCE_CLASS = "RootView";

    @Override
    public String getName() {
        return RECCE_CLASS;
    }

    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        return new RecceShadowNodeImpl();
    }

    @Override
    public Class<? extends RecceShadowNodeImpl> getShadowNodeClass() {
        return RecceShadowNodeImpl.class;
    }

    @NonNull
    @Override
    public ViewGroup createViewInstance(@NonNull RecceContext2 recceContext) {
        throw new IllegalStateException("Root views are added by the host and never created by the manager");
    }

    @Override
    public void updateExtraData(View view, Object extraData) {
    }
}
