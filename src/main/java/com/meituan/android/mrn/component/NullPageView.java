/*
 * Inert MRNPageComponent: every lifecycle callback does nothing, getMonitor returns null,
 * isEnabled reports false, and newInstance hands back another equally inert instance.
 */
package com.meituan.android.mrn.component;

import android.view.View;

import com.meituan.android.mrn.monitor.MRNMonitor;
import com.meituan.android.paladin.Paladin;

public final class NullPageView implements MRNPageComponent {

    static {
        Paladin.record(23411748066137924L);
    }

    public NullPageView() {

    }

    @Override
    public MRNPageComponent newInstance() {
        return new NullPageView();
    }

    @Override
    public void attachView(View view) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public MRNMonitor getMonitor() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
