/*
 * Base dialog fragment whose show and dismiss catch exceptions and log them instead of throwing; a
 * failed show is also reported to SmartGuideSDK.
 */
package com.sankuai.wme.asg.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.SLog;

import org.jetbrains.annotations.NotNull;

public class BaseLayerFragment extends DialogFragment {
    static {
        Paladin.record(8046937836243155661L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Empty hook that subclasses may override; nothing shown here calls it.
     */
    public void initData() {

    }

    public void initView(View parentView) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            SLog.i("SmartBaseFragment" + e);
            SmartGuideSDK.getInstance().notifyRunError(tag, -101, e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            SLog.i("dismiss fail" + e);
        }
    }
}
