/*
 * Shows an alert for a login or account error described by the int code and the message in its
 * arguments, and turns the user's choice into an Rx stream. The buttons feed a PublishSubject: the
 * positive button emits the code and completes, while the negative button and cancelling emit
 * UserUnlockAbortedException. getResultObservable flatMaps each emitted code through
 * handleLockResult, which opens the login screen for 401, hands off to UserUnlockFragment for 403
 * when a username is present, and otherwise opens the service phone and fails. A caller must
 * subscribe before the user presses a button, because a PublishSubject passes on only later
 * events.
 */
package com.meituan.passport.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.UserCenter;
import com.meituan.passport.UserUnlockFragment;
import com.meituan.passport.ErrorReporter;
import com.meituan.passport.exception.skyeyemonitor.module.LoginErrorReporter;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class UserLockDialogFragment extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("8d36324e54eb6448449aedf3573a2cf4");
    }

    /**
     * Codes matched in onCreateDialog and handleLockResult; 402 and 405 have no case of their own
     * and take the default branches in both.
     */
    public static final int TOKEN_INVALID_CODE = 401;
    public static final int VERIFY_FAILED_CODE = 402;
    public static final int ACCOUNT_LOCKED_CODE = 403;
    public static final int KNOWN_ERROR_CODE = 404;
    public static final int OTHER_ERROR_CODE = 405;
    /**
     * resultSubject receives the button outcome and resultObservable is the mapped stream handed
     * to callers; both are built in the constructor, so they exist before the dialog does.
     */
    private PublishSubject<Integer> resultSubject;
    private Observable<String> resultObservable;

    public UserLockDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaf1775254688af80dd5642ff97a174d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaf1775254688af80dd5642ff97a174d");
        } else {
            resultSubject = PublishSubject.create();
            // Each emitted code is replaced by the observable handleLockResult returns, so a
            // subscriber sees that observable's items or its error, never the raw code.
            resultObservable = resultSubject.flatMap(code -> handleLockResult(this, code));
        }
    }

    /**
     * Needs the fragment to be attached to an activity and to hold arguments, since every branch
     * calls getActivity or getArguments.
     */
    public static Observable handleLockResult(UserLockDialogFragment userLockDialogFragment, Integer num) {
        if (PatchProxy.isSupport(new Object[]{userLockDialogFragment, num}, null, changeQuickRedirect, true, "9e2c8513544332b30d232c4074eb32fd", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{userLockDialogFragment, num}, null, changeQuickRedirect, true, "9e2c8513544332b30d232c4074eb32fd");
        }
        switch (num) {
            case 401:
                // The login intent is limited to this app's package and started only when
                // something resolves it; either way the stream completes empty.
                Intent intent = new Intent("com.meituan.android.intent.action.login");
                intent.setPackage(userLockDialogFragment.getActivity().getPackageName());
                if (intent.resolveActivity(userLockDialogFragment.getActivity().getPackageManager()) != null) {
                    userLockDialogFragment.getActivity().startActivity(intent);
                }
                return Observable.empty();
            case 403:
                // With no username an unlock cannot start, so the stream fails with the dialog's
                // message.
                if (TextUtils.isEmpty(userLockDialogFragment.getArguments().getString("username"))) {
                    return Observable.error(new UserUnlockAbortedException(userLockDialogFragment.getArguments().getString("message")));
                } else {
                    final UserUnlockFragment unlockFragment = new UserUnlockFragment();
                    // The unlock fragment gets a copy of this dialog's arguments, including the
                    // username, and its unlock stream becomes the result here.
                    unlockFragment.setArguments(new Bundle(userLockDialogFragment.getArguments()));
                    userLockDialogFragment.getActivity().getSupportFragmentManager().beginTransaction().add(unlockFragment, "unlock").commitAllowingStateLoss();
                    return unlockFragment.getUnlockObservable();
                }
            // Reached for every code other than 401 and 403. From this dialog that means the
            // positive button of the default case, because the 404 dialog has no positive button.
            // It repeats the steps of callServicePhone and then fails the stream with the message
            // even when the phone screen opened.
            default: {
                if (PatchProxy.isSupport(new Object[0], userLockDialogFragment, changeQuickRedirect, false, "5293dff264aa1c70b81d6486c9bbe48f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], userLockDialogFragment, changeQuickRedirect, false, "5293dff264aa1c70b81d6486c9bbe48f");
                } else {
                    try {
                        Intent callIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse(userLockDialogFragment.getString(R.string.passport_service_phone_uri)));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        userLockDialogFragment.getActivity().startActivity(callIntent);

                        Toast.makeText(userLockDialogFragment.getActivity(), R.string.passport_service_phone_time, Toast.LENGTH_LONG).show();
                    } catch (ActivityNotFoundException e) {
                        ToastUtils2.make(
                                userLockDialogFragment.getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                                R.string.passport_device_donot_support_phone_call).show();
                    }
                }
                return Observable.error(new UserUnlockAbortedException(userLockDialogFragment.getArguments().getString("message")));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7ddee88023ab518ee5f5f735bad35049", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7ddee88023ab518ee5f5f735bad35049");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // getInt returns 0 when the code key is missing; 0 lands in the default case, which shows
        // the phone-call button.
        final int code = getArguments().getInt("code");
        final String msg = getArguments().getString("message");
        // Both handlers capture code and msg, so the stream carries the same values the dialog
        // displayed.
        final DialogInterface.OnClickListener positiveClick = (dialogInterface, which) -> emitCode(this, code, dialogInterface, which);
        final DialogInterface.OnClickListener negativeClick = (dialogInterface, which) -> emitError(this, code, msg, dialogInterface, which);
        //上报skyeye
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("message", msg);
        // Reporting happens before the switch, so every code is reported, including 404, which
        // shows no action button.
        LoginErrorReporter.reportLoginError(code, map);
        switch (code) {
            case TOKEN_INVALID_CODE:
                Map<String, Object> params = new HashMap<>();
                params.put("code", 401);
                params.put("msg", msg);
                Analytics.trackView(this,
                        "b_ishbbb3n", "c_4zobz6dy",
                        params);
                // For 401 the positive button logs out first and then emits the code, which makes
                // handleLockResult open the login screen.
                builder.setMessage(getString(R.string.passport_token_invalid_please_relogin))
                        .setPositiveButton(R.string.passport_login, (dialogInterface, which) -> logoutThen(this, positiveClick, dialogInterface, which))
                        .setNegativeButton(R.string.passport_cancel, negativeClick);
                break;
            case ACCOUNT_LOCKED_CODE:
                builder.setMessage(R.string.passport_detect_account_anomaly_locked)
                        .setPositiveButton(R.string.passport_goto_unlock, positiveClick)
                        .setNegativeButton(R.string.passport_cancel, negativeClick);
                break;
            case KNOWN_ERROR_CODE:
                // The 404 dialog has only a negative button, so it never emits a code; pressing it
                // fails the stream with the message.
                builder.setMessage(msg).setNegativeButton(R.string.passport_known, negativeClick);
                break;
            default:
                builder.setMessage(msg)
                        .setPositiveButton(R.string.passport_phone_call, positiveClick)
                        .setNegativeButton(R.string.passport_cancel, negativeClick);
        }
        Dialog dialog = builder.create();
        // Outside taps do not cancel the dialog, but a back press still can, and that reaches
        // onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void emitCode(UserLockDialogFragment userLockDialogFragment, int i, DialogInterface dialogInterface, int i2) {
        if (PatchProxy.isSupport(new Object[]{userLockDialogFragment, new Integer(i), dialogInterface, new Integer(i2)}, null, changeQuickRedirect, true, "8e72446dec07df578b090886c76edf21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{userLockDialogFragment, new Integer(i), dialogInterface, new Integer(i2)}, null, changeQuickRedirect, true, "8e72446dec07df578b090886c76edf21");
            return;
        }
        // onNext followed by onCompleted: flatMap subscribes to the handleLockResult stream for
        // this code, and the result completes once that inner stream ends.
        userLockDialogFragment.resultSubject.onNext(i);
        userLockDialogFragment.resultSubject.onCompleted();
    }

    public static void emitError(UserLockDialogFragment userLockDialogFragment, int i, String str, DialogInterface dialogInterface, int i2) {
        if (PatchProxy.isSupport(new Object[]{userLockDialogFragment, new Integer(i), str, dialogInterface, new Integer(i2)}, null, changeQuickRedirect, true, "8b0b56a345fabeadcd8353682711334e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{userLockDialogFragment, new Integer(i), str, dialogInterface, new Integer(i2)}, null, changeQuickRedirect, true, "8b0b56a345fabeadcd8353682711334e");
            return;
        }
        // A click event is recorded only for 401; the error is emitted for every code.
        if (i == TOKEN_INVALID_CODE)
            Analytics.trackClick(userLockDialogFragment, "b_4v0y6glu", "c_4zobz6dy");
        userLockDialogFragment.resultSubject.onError(new UserUnlockAbortedException(str));
    }

    public static void logoutThen(final UserLockDialogFragment userLockDialogFragment, DialogInterface.OnClickListener onClickListener, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{userLockDialogFragment, onClickListener, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "faa5c256878af5ef0677d25670d76b5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{userLockDialogFragment, onClickListener, dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "faa5c256878af5ef0677d25670d76b5e");
        } else {
            // The logout runs before the forwarded click, so it happens before the code is
            // emitted.
            UserCenter.getInstance(userLockDialogFragment.getActivity()).logout(20000);
            Analytics.trackClick(userLockDialogFragment, "b_2s9pkzsu", "c_4zobz6dy");
            onClickListener.onClick(dialogInterface, i);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "1ce77e86c313ab0489d0afde1ae22885", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "1ce77e86c313ab0489d0afde1ae22885");
        } else {
            super.onCancel(dialog);
            // Cancelling fails the stream with an exception that has no message, unlike the
            // negative button, whose exception carries the dialog message.
            resultSubject.onError(new UserUnlockAbortedException());
        }
    }

    public final Observable<String> getResultObservable() {
        return resultObservable;
    }

    /**
     * Opens the service phone URI in a new task and shows the passport_service_phone_time toast;
     * when no app can handle the URI, it shows a message on the content view instead.
     */
    private void callServicePhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5293dff264aa1c70b81d6486c9bbe48f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5293dff264aa1c70b81d6486c9bbe48f");
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.passport_service_phone_uri)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);

            Toast.makeText(getActivity(), R.string.passport_service_phone_time, Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException e) {
            ToastUtils2.make(
                    getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                    R.string.passport_device_donot_support_phone_call).show();
        }
    }

    @Deprecated
    private static void reportLoginError(Activity activity, final int code, final String message) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(code), message}, null, changeQuickRedirect, true, "5b9de5e86d38d4eb19f49a57dc9dd3ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(code), message}, null, changeQuickRedirect, true, "5b9de5e86d38d4eb19f49a57dc9dd3ce");
        } else {
            ErrorReporter.getInstance().report(activity, code, message);
        }
    }


    /**
     * Error for every failed outcome of the result stream; its message is the dialog's message, or
     * null when the dialog was cancelled.
     */
    public static class UserUnlockAbortedException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;

        public UserUnlockAbortedException(String detailMessage) {
            super(detailMessage);
        }

        public UserUnlockAbortedException() {
        }

    }
}
