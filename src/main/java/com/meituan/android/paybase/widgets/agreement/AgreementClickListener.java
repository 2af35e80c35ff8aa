/*
 * Opens the URL of an agreement when its view is clicked, using the agreement view's context. The
 * listener captures the view and bean at creation and reads them on each click; if a Robust patch
 * for the view's class is active, the click is handed to that patch and the URL is not opened
 * here.
 */
package com.meituan.android.paybase.widgets.agreement;

import android.view.View;

import com.meituan.android.paybase.utils.UrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 协议点击监听
 */
public final class AgreementClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AgreementView view;
    public final AgreementBean bean;

    /**
     * Private, so instances come only from create.
     */
    private AgreementClickListener(AgreementView view, AgreementBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        AgreementView agreementView = view;
        AgreementBean agreementBean = bean;
        Object[] objArr = {agreementBean, v};
        // The patch lookup uses the redirect field of AgreementView, not this class's own field,
        // and passes the view as the target.
        ChangeQuickRedirect changeQuickRedirect2 = AgreementView.changeQuickRedirect;
        // Robust hotfix patch takes over if one is installed
        if (PatchProxy.isSupport(objArr, agreementView, changeQuickRedirect2, false, "5873f8d3780f002e611f78b4750c8808", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, agreementView, changeQuickRedirect2, false, "5873f8d3780f002e611f78b4750c8808");
        } else {
            // The view's context is what launches the URL.
            UrlUtils2.openUrl(agreementView.getContext(), agreementBean.getUrl());
        }
    }

    public static View.OnClickListener create(AgreementView view, AgreementBean bean) {
        return new AgreementClickListener(view, bean);
    }
}
