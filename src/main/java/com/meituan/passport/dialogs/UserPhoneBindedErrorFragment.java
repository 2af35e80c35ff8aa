/*
 * Shows a dialog saying the phone number is already bound by someone else and reports the user's
 * choice to the caller through an RxJava subject. showErrorDialog puts the message into the
 * arguments under messageKey, adds the fragment and returns its resultSubject at once, so the
 * caller subscribes before the dialog is built. onCreateDialog reads the message back and wires
 * three click handlers: two emit 2 or 1 and the third completes the subject, and each one then
 * dismisses the fragment.
 */
package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.view.VerticalButtonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.subjects.PublishSubject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class UserPhoneBindedErrorFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-812563184543975065L);
    }

    public static String messageKey = "message";
    /**
     * Shared by the click handlers and the caller of showErrorDialog; being a PublishSubject, it
     * gives a subscriber only the events sent after it subscribes, and once onCompleted is called
     * any later onNext is ignored.
     */
    public final PublishSubject<Integer> resultSubject = PublishSubject.create();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.passport_bind_already_binded_by_others);
        VerticalButtonDialog verticalButtonDialog = new VerticalButtonDialog(getContext());
        // When the fragment has no arguments, an empty string is used; a bundle without the key
        // still gives null.
        verticalButtonDialog.a(getArguments() == null ? "" : getArguments().getString(messageKey));
        verticalButtonDialog
                .a(R.string.passport_bind_already_registered, view -> {
                    // Emits 2 and leaves the subject open, so the subscriber sees a value rather
                    // than completion.
                    resultSubject.onNext(2);
                    dismissAllowingStateLoss();
                })
                .a(R.string.passport_bind_never_register, view -> {
                    resultSubject.onNext(1);
                    dismissAllowingStateLoss();
                })
                .a(R.string.passport_bind_another_phone, view -> {
                    //outter, like activity, do something to end the flow started there
                    resultSubject.onCompleted();
                    dismissAllowingStateLoss();
                });
        builder.setView(verticalButtonDialog);
        return builder.create();
    }

    /**
     * 弹出一个 Binded Dialog
     */
    public static Observable<Integer> showErrorDialog(String message, FragmentActivity activity) {
        // When PatchProxy.isSupport reports a redirect for this static call, the result of
        // accessDispatch is returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{message, activity}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Observable<Integer>) PatchProxy.accessDispatch(new Object[]{message, activity}, null, changeQuickRedirect, true, "");
        }
        UserPhoneBindedErrorFragment userPhoneBindedErrorFragment = new UserPhoneBindedErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(messageKey, message);
        userPhoneBindedErrorFragment.setArguments(bundle);

        // The add is committed asynchronously, so onCreateDialog runs later; allowing state loss
        // lets it go through even after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(userPhoneBindedErrorFragment, "binded").commitAllowingStateLoss();
        return userPhoneBindedErrorFragment.resultSubject;
    }
}
