/*
 * Two-button confirmation dialog asking whether to bind the phone number. Its title and button
 * labels come from string resources and its body comes from the "content" argument. The dialog is
 * configured in onCreate, and clicks on the two buttons are wired to the listener once the dialog
 * is shown. Those subscriptions are held in one CompositeSubscription that onDestroy releases.
 * Confirming only notifies the listener; cancelling notifies it and then dismisses the dialog.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.subscriptions.CompositeSubscription;

/**
 * 输入美团新账户已经绑定手机号，是否确认绑定
 */
public class EPassportAlreadyBindPhoneDialog extends SimpleDialogFragment implements DialogInterface.OnShowListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in the constructor so that onShow can always add to it. Once onDestroy unsubscribes
     * it, RxJava unsubscribes any subscription added later right away.
     */
    private CompositeSubscription mSubscription;

    /**
     * May be null; clicks then notify nobody, though the cancel button still closes the dialog.
     */
    private OnDialogButtonClickListener listener;

    static {
        b.a("d8af1ebeadab416c313a7d53e2b669f3");
    }

    public EPassportAlreadyBindPhoneDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "90efb8e852229b67d4bbe349897a083a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "90efb8e852229b67d4bbe349897a083a");
            return;
        }
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "12502083ebe7fff18a246d6bb66699bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "12502083ebe7fff18a246d6bb66699bb");
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here or this throws; if the "content" key is missing,
        // getString returns null and the body is set to null.
        setBuilder(new Builder().setTitle(getString(R.string.epassport_bind_phone_alert_dialog_title))
                .setContent(getArguments().getString("content"))
                .setLeftBtnText(getString(R.string.epassport_dialog_cancel))
                .setRightBtnText(getString(R.string.epassport_bind_phone_alert_dialog_bind)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "0c4459dc71b99d9882c56fc64659f1ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "0c4459dc71b99d9882c56fc64659f1ff");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Click binding is deferred to onShow, so no button subscriptions exist before the dialog
        // is first shown.
        getDialog().setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "23e5a4ad42a8531fd26d2186254d16b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "23e5a4ad42a8531fd26d2186254d16b9");
            return;
        }
        // The confirm button does not dismiss the dialog; closing it after a confirm is left to
        // the listener.
        mSubscription.add(RxView.clicks(getRightBtn())
                .share()
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "bde1b9fbd46d1c98372bec83be8f221a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "bde1b9fbd46d1c98372bec83be8f221a");
                        return;
                    }
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }));
        mSubscription.add(RxView.clicks(getLeftBtn())
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "08ec144dbeaa3380ffbef55bb5b3460d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "08ec144dbeaa3380ffbef55bb5b3460d");
                        return;
                    }
                    if (listener != null) {
                        listener.onCancel();
                    }
                    // Dismissal comes after the listener call and allows state loss, so it does
                    // not throw if the host's state has already been saved.
                    dismissAllowingStateLoss();
                }));
    }

    public void setListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f89f060b9fed9615f3bc377408259b33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f89f060b9fed9615f3bc377408259b33");
            return;
        }
        super.onDestroy();
        // Releases both click subscriptions so the buttons stop reaching the listener after the
        // fragment is destroyed.
        mSubscription.unsubscribe();
    }

    /**
     * Owner's callbacks for the confirm (right) and cancel (left) buttons.
     */
    public interface OnDialogButtonClickListener {

        void onConfirm();

        void onCancel();
    }
}
