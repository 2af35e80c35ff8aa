/*
 * Hosts the device login log screen in a title-less activity. Its common layout has one container,
 * and onCreate fills it with a new EPassportDeviceLogFragment each time the activity is created.
 */
package com.meituan.epassport.manage.device.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportDeviceLogAcitvity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EPassportDeviceLogAcitvity() {

    }
    static
    {
        Paladin.record(-6604230799559029911L);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // it once the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        // commitNow runs synchronously, so the fragment is in place when onCreate returns. On
        // recreation, replace swaps the restored fragment for a fresh one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, EPassportDeviceLogFragment.instance())
                .commitNowAllowingStateLoss();
    }
}
