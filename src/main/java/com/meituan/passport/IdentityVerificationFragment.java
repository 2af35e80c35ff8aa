package com.meituan.passport;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Identity verification page of the login screen, added under the tag "identify".
 */
public class IdentityVerificationFragment extends Fragment {
    public static final String TAG = "identify";

    /** True while the activity shows an identity verification page. */
    public static boolean isShowing(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(TAG);
        return fragment != null && fragment.isVisible();
    }
}
