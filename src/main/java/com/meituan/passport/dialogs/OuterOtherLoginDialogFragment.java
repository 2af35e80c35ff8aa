package com.meituan.passport.dialogs;

/**
 * The "other ways to log in" list of the outer one-key login page: the page (its
 * BottomListDialogFragment.ItemProvider) gives the SMS code, WeChat and QQ rows.
 */
public class OuterOtherLoginDialogFragment extends BottomListDialogFragment {
}
