package com.meituan.passport.login.fragment;

import android.app.Activity;

import com.meituan.passport.LoginActivity;
import com.meituan.passport.utils.LogUtils3;

/**
 * The dynamic (SMS code) account login page: here only the handling of a login result that a
 * resume step finishes for it.
 */
public class DynamicAccountLoginFragment {

    public static final class LoginResultHelper {
        private LoginResultHelper() {
        }

        /**
         * A login of resultType (2: the phone was bound in the web page) ended: on success the
         * login page closes and tells its caller; on failure it stays.
         */
        public static void handleResult(int resultType, Activity activity, boolean success) {
            LogUtils3.log("DynamicAccountLoginFragment.LoginResultHelper.handleResult",
                    "resultType = " + resultType, "success = " + success);
            if (activity == null || activity.isFinishing() || !success) {
                return;
            }
            if (activity instanceof LoginActivity) {
                ((LoginActivity) activity).finishAndNotify();
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
