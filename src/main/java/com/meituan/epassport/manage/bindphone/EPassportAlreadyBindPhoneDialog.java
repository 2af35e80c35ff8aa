/*
 * Confirmation dialog that tells the user the phone number is already bound to another account and
 * offers to bind it to the current one instead. onCreate builds the title, body and button labels
 * from localized text, falling back to string resources, and takes the body from the "content"
 * argument. Button clicks are subscribed in onShow, after onViewCreated registers the dialog as
 * its own show listener. Confirm only notifies the listener, while cancel notifies it and then
 * dismisses. Every click subscription goes into one CompositeSubscription, which is released in
 * onDestroy.
 */
package com.meituan.epassport.manage.bindphone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.dialog.SimpleDialogFragment;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class EPassportAlreadyBindPhoneDialog extends SimpleDialogFragment implements DialogInterface.OnShowListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Collects both button click subscriptions so one unsubscribe in onDestroy stops them
     * together.
     */
    public CompositeSubscription mSubscription = new CompositeSubscription();

    /**
     * May stay null; both click handlers check it, so a dialog without a listener still shows, and
     * cancel still dismisses it.
     */
    public OnDialogButtonClickListener listener;
    static {
        Paladin.record(-3212405087260203652L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Builder builder = new Builder();
        // getArguments() must be non-null here, so a caller has to call setArguments with a
        // "content" string before showing, as the bind fragment does.
        builder.setTitle(EpassportTextUtils.getI18nText("ep_sdk_current_phone_bound_to_another_account",
                StringUtils.getString(R.string.epassport_bind_phone_alert_dialog_title)))
                .setContent(getArguments().getString("content"))
                .setLeftBtnText(EpassportTextUtils.getI18nText("ep_sdk_cancel", StringUtils.getString(R.string.epassport_dialog_cancel)))
                .setRightBtnText(EpassportTextUtils.getI18nText("ep_sdk_bind_current_account",
                        StringUtils.getString(R.string.epassport_bind_phone_alert_dialog_bind)));
        setBuilder(builder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Click wiring is deferred to onShow, so it runs against the buttons of the dialog that is
        // actually displayed.
        getDialog().setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Confirm does not dismiss the dialog; the listener decides what happens next.
        mSubscription.add(RxView.clicks(getRightBtn()).share().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }));

        mSubscription.add(RxView.clicks(getLeftBtn()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onCancel();
                }
                // Dismissal allows state loss, so a cancel tap that arrives after the host has
                // saved its state does not throw.
                dismissAllowingStateLoss();
            }
        }));
    }

    public interface OnDialogButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(EPassportAlreadyBindPhoneDialog.OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends every click subscription added in onShow, so no listener callback runs after the
        // fragment is destroyed.
        mSubscription.unsubscribe();
    }
}
