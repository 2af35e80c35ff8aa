package com.meituan.android.recce.views.progressdialog;

import android.support.annotation.NonNull;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceBaseViewManager;

/** Manager of RECProgressDialog; the dialog follows isShow after each transaction. */
public class RecceProgressDialogManager extends AbstractRecceBaseViewManager<RecceProgressDialogView, RecceShadowNodeImpl> {

    public static final String RECCE_CLASS = "RECProgressDialog";

    @Override
    public String getName() {
        return RECCE_CLASS;
    }

    @NonNull
    @Override
    public RecceProgressDialogView createViewInstance(@NonNull RecceContext2 recceContext) {
        return new RecceProgressDialogView(recceContext);
    }

    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        return new RecceShadowNodeImpl();
    }

    @Override
    public Class<? extends RecceShadowNodeImpl> getShadowNodeClass() {
        return RecceShadowNodeImpl.class;
    }

    @Override
    public void updateExtraData(RecceProgressDialogView view, Object extraData) {
    }

    @Override
    public void onDropViewInstance(@NonNull RecceProgressDialogView view) {
        super.onDropViewInstance(view);
        view.dismiss();
    }

    @Override
    public void visitIsShow(RecceProgressDialogView view, boolean isShow) {
        view.setShow(isShow);
    }

    @Override
    public void visitLoadingText(RecceProgressDialogView view, String loadingText) {
        view.setLoadingText(loadingText);
    }

    @Override
    public void visitLoadingType(RecceProgressDialogView view, int loadingType) {
        view.setLoadingType(loadingType);
    }

    @Override
    public void recceOnAfterUpdateTransaction(RecceProgressDialogView view) {
        super.recceOnAfterUpdateTransaction(view);
        onAfterUpdateTransaction(view);
    }

    @Override
    public void onAfterUpdateTransaction(@NonNull RecceProgressDialogView view) {
        super.onAfterUpdateTransaction(view);
        view.showOrUpdate();
    }
}
