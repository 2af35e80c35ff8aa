// Stand-in for the pay base library's base fragment (outside code no registry serves; not the original): a plain support fragment, like paybase.activity.BaseActivity.
package com.meituan.android.paybase.fragment;

import android.support.v4.app.Fragment;

/**
 * Plain base of the pay library's own fragments; PayBaseFragment adds the page tracking.
 */
public class BaseFragment extends Fragment {
}
