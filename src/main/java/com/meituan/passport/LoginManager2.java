package com.meituan.passport;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.passport.dialogs.UserLockDialogFragment;

import rx.Observer;

/**
 * Shows the account-error dialog (UserLockDialogFragment) over an activity: 401 asks the user to log
 * in again, 403 offers the unlock page, other codes offer the service phone.
 */
public final class LoginManager2 {

    private static final LoginManager2 INSTANCE = new LoginManager2();

    private LoginManager2() {
    }

    public static LoginManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * @param code     the account error code (UserLockDialogFragment's codes)
     * @param message  the server's message shown in the dialog
     * @param username the account to unlock (code 403)
     * @param tag      the dialog's fragment tag; empty for the default one
     * @param observer told the user's choice (see UserLockDialogFragment.getResultObservable); may be null
     * @param from     where the request came from (1: the server's operation interceptor)
     */
    public void showLogin(Activity activity, int code, String message, String username, String tag,
                          Observer<String> observer, int from) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt("code", code);
        args.putString("message", message);
        args.putString("username", username);
        UserLockDialogFragment dialog = new UserLockDialogFragment();
        dialog.setArguments(args);
        if (observer != null) {
            dialog.getResultObservable().subscribe(observer);
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(dialog, TextUtils.isEmpty(tag) ? "user_lock" : tag).commitAllowingStateLoss();
    }
}
