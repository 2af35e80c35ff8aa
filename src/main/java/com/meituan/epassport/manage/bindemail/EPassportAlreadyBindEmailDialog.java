/*
 * A confirm/cancel dialog for an account that already has an email bound. onCreate sets localized
 * title and button texts and takes the content from the fragment arguments. Button clicks are
 * bound only once the dialog shows and are passed to an optional listener; the subscriptions are
 * dropped in onDestroy.
 */
package com.meituan.epassport.manage.bindemail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.dialog.SimpleDialogFragment;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.subscriptions.CompositeSubscription;

/**
 * 当前账号已经绑定邮箱了
 */

public class EPassportAlreadyBindEmailDialog extends SimpleDialogFragment implements DialogInterface.OnShowListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2311836949827752919L);
    }

    /**
     * Holds both click subscriptions so onDestroy can release them together.
     */
    public CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * Optional; while null, the right button does nothing and the left button only dismisses.
     */
    public OnDialogButtonClickListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each text comes from getI18nText with a string resource as fallback; the content
        // requires an arguments bundle to be set, since getArguments() is dereferenced directly.
        setBuilder(new SimpleDialogFragment.Builder()
                .setTitle(EpassportTextUtils.getI18nText("ep_sdk_current_phone_bound_to_another_account", StringUtils.getString(R.string.epassport_bind_phone_alert_dialog_title)))
                .setContent(getArguments().getString("content"))
                .setLeftBtnText(EpassportTextUtils.getI18nText("ep_sdk_cancel", StringUtils.getString(R.string.epassport_dialog_cancel)))
                .setRightBtnText(EpassportTextUtils.getI18nText("ep_sdk_bind_current_account", StringUtils.getString(R.string.epassport_bind_phone_alert_dialog_bind))));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The show listener is attached once the dialog exists, and button binding is deferred to
        // onShow.
        getDialog().setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The right button only calls onConfirm and does not dismiss, so closing the dialog is
        // left to the listener.
        mSubscription.add(RxView.clicks(getRightBtn()).share().subscribe(v -> {
            Object[] args = {v};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5c5e18d02c28a36986474325758dbd8f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5c5e18d02c28a36986474325758dbd8f");
                return;
            }
            if (listener != null) {
                listener.onConfirm();
            }
        }));
        // The left button calls onCancel and then dismisses; dismissAllowingStateLoss also works
        // after the host's state has been saved.
        mSubscription.add(RxView.clicks(getLeftBtn()).subscribe(v -> {
            Object[] args = {v};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fb3d6014b43aa4667267f55d9d3d5744", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fb3d6014b43aa4667267f55d9d3d5744");
                return;
            }
            if (listener != null) {
                listener.onCancel();
            }
            dismissAllowingStateLoss();
        }));
    }

    public void setListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing removes the button click bindings so they no longer reach the listener
        // after destruction.
        mSubscription.unsubscribe();
    }
}
