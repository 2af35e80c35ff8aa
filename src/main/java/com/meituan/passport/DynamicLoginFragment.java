package com.meituan.passport;

import android.support.v4.app.Fragment;

/**
 * SMS (dynamic code) login page. quickLogin is true while it runs as the quick SMS login.
 */
public class DynamicLoginFragment extends Fragment {
    public static boolean quickLogin;

    public static boolean isQuickLogin() {
        return quickLogin;
    }
}
