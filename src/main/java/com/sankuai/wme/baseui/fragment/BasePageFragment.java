/*
 * A statistic fragment that also times its own create, start and resume stages by attaching a
 * FragmentMonitorObserver to its lifecycle.
 */
package com.sankuai.wme.baseui.fragment;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Union ocean points and oceanus monitor
 */
public class BasePageFragment extends BaseStatisticFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4159466474054618318L);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Added in onAttach, before onCreate; each call adds a new observer.
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }
}
