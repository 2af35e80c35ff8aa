/*
 * Shows the native_dialog_activity layout in a plain lifecycle activity, with no extra setup or
 * input handling.
 */
package com.meituan.msc.dev.widget;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.LifecycleActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NativeDialogActivity extends LifecycleActivity {
    static {
        Paladin.record(-6560053090408034338L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.native_dialog_activity));
    }
}
