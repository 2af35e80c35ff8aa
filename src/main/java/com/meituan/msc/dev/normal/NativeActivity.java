/*
 * An activity that, once created, shows the native_activity layout, passing the layout id through
 * Paladin.trace before setContentView.
 */
package com.meituan.msc.dev.normal;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.LifecycleActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NativeActivity extends LifecycleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(838489697790750414L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base LifecycleActivity.onCreate runs before the layout is set.
        setContentView(Paladin.trace(R.layout.native_activity));
    }
}
