package com.meituan.android.mrn.component;

import android.view.View;

import com.meituan.android.mrn.monitor.MRNMonitor;

/**
 * A component attached to an MRN page's view that follows the page's resume/pause and may supply a
 * monitor; NullPageView is the do-nothing one.
 */
public interface MRNPageComponent {
    MRNPageComponent newInstance();

    void attachView(View view);

    void onResume();

    void onPause();

    MRNMonitor getMonitor();

    boolean isEnabled();
}
