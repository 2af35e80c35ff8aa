package com.meituan.passport.outer;

import android.support.v4.app.Fragment;

/**
 * Phone number input page of the SMS code login opened from outside the login screen.
 */
public class OuterMobileIndexFragment extends Fragment {
}
