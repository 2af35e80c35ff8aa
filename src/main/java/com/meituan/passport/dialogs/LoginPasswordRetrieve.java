package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Shown after a wrong password: offers SMS code login instead, or retrieving the password. The
 * choice goes to callback; the dialog closes either way.
 */
public class LoginPasswordRetrieve extends DialogFragment {

    public RetrieveCallback callback;

    public interface RetrieveCallback {
        void onDynamicLogin();

        void onRetrievePassword();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.passport_login_password_retrieve_message)
                .setPositiveButton(R.string.passport_recommend_login_try_dynamic_login, (dialog, which) -> {
                    if (callback != null) {
                        callback.onDynamicLogin();
                    }
                })
                .setNegativeButton(R.string.passport_login_password_retrieve_password, (dialog, which) -> {
                    if (callback != null) {
                        callback.onRetrievePassword();
                    }
                })
                .create();
    }
}
