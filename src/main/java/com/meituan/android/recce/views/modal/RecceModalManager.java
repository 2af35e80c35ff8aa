package com.meituan.android.recce.views.modal;

import android.support.annotation.NonNull;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceViewGroupManager;

/** Manager of RECModal; the dialog is shown, updated or dismissed after each transaction. */
public class RecceModalManager extends AbstractRecceViewGroupManager<RecceModalHostView> {

    public static final String RECCE_CLASS = "RECModal";

    @Override
    public String getName() {
        return RECCE_CLASS;
    }

    @NonNull
    @Override
    public RecceModalHostView createViewInstance(@NonNull RecceContext2 recceContext) {
        return new RecceModalHostView(recceContext);
    }

    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        return new RecceModalShadowNode();
    }

    @Override
    public Class<? extends RecceShadowNodeImpl> getShadowNodeClass() {
        return RecceModalShadowNode.class;
    }

    @Override
    public void updateExtraData(RecceModalHostView view, Object extraData) {
    }

    @Override
    public void onDropViewInstance(@NonNull RecceModalHostView view) {
        super.onDropViewInstance(view);
        view.onDropInstance();
    }

    @Override
    public void visitIsShow(RecceModalHostView view, boolean isShow) {
        view.setShow(isShow);
    }

    @Override
    public void visitTransparent(RecceModalHostView view, boolean transparent) {
        view.setTransparent(transparent);
    }

    @Override
    public void visitStatusBarTranslucent(RecceModalHostView view, boolean statusBarTranslucent) {
        view.setStatusBarTranslucent(statusBarTranslucent);
    }

    @Override
    public void visitHardwareAccelerated(RecceModalHostView view, boolean hardwareAccelerated) {
        view.setHardwareAccelerated(hardwareAccelerated);
    }

    @Override
    public void visitAnimationType(RecceModalHostView view, int animationType) {
        view.setAnimationType(animationType);
    }

    @Override
    public void visitOnShow(RecceModalHostView view) {
        view.setSupportOnShow(true);
    }

    @Override
    public void visitOnDismiss(RecceModalHostView view) {
        view.setSupportOnDismiss(true);
    }

    @Override
    public void visitOnRequestClose(RecceModalHostView view) {
        view.setSupportOnRequestClose(true);
    }

    @Override
    public void recceOnAfterUpdateTransaction(RecceModalHostView view) {
        super.recceOnAfterUpdateTransaction(view);
        onAfterUpdateTransaction(view);
    }

    @Override
    public void onAfterUpdateTransaction(@NonNull RecceModalHostView view) {
        super.onAfterUpdateTransaction(view);
        view.showOrUpdate();
    }
}
