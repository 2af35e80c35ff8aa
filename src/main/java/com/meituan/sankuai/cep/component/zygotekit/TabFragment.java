package com.meituan.sankuai.cep.component.zygotekit;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments shown under BaseTabActivity's tabs. A second tap on the tab of a
 * TabFragment that is already shown is consumed by the activity.
 */
public abstract class TabFragment extends Fragment {
}
