package com.meituan.passport.login.fragment;

import android.support.v4.app.Fragment;

/**
 * Account (phone number and password) login page.
 */
public class AccountLoginFragment extends Fragment {
}
