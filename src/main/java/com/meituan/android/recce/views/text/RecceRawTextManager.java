package com.meituan.android.recce.views.text;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;

/**
 * Manager of RECRawText: a string nested in a text node. It only has a shadow node, whose text is
 * merged into the parent's spannable; no native view is ever created for it.
 */
public class RecceRawTextManager extends RecceViewManager<View, RecceRawTextShadowNode> {

    public static final String RECCE_CLASS = "RECRawText";

    @Override
    public String getName() {
        return RECCE_CLASS;
    }

    @Override
    public RecceRawTextShadowNode createShadowNodeInstance() {
        return new RecceRawTextShadowNode();
    }

    @Override
    public Class<? extends RecceRawTextShadowNode> getShadowNodeClass() {
        return RecceRawTextShadowNode.class;
    }

    @NonNull
    @Override
    public View createViewInstance(@NonNull RecceContext2 recceContext) {
        throw new IllegalStateException("Attempt to create a native view for RECRawText");
    }

    @Override
    public void updateExtraData(View view, Object extraData) {
    }
}
