package com.meituan.passport.login.fragment;

import android.support.v4.app.Fragment;

/**
 * Phone number input page of the SMS code login.
 */
public class MobileIndexFragment extends Fragment {
}
