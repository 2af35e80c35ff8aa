// Stand-in for the pay base library's base dialog fragment (outside code no registry serves; not the original): a plain support dialog fragment, like paybase.activity.BaseActivity.
package com.meituan.android.paybase.fragment;

import android.support.v4.app.DialogFragment;

/**
 * Plain base of the pay library's own dialogs; MTPayBaseDialogFragment adds the page tracking.
 */
public class BaseDialogFragment extends DialogFragment {
}
