/*
 * Empty, deprecated Fragment subclass whose only code is a static Paladin.record call.
 */
package com.meituan.android.mrn.container;

import android.support.v4.app.Fragment;

/**
 * 定义Fragment
 *
 *
 * @deprecated 该类已废弃
 */
@Deprecated
public class BaseFragment extends Fragment {

    static {
        com.meituan.android.paladin.Paladin.record(-8419896296418605953L);
    }
}
