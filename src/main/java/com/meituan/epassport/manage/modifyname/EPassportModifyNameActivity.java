/*
 * Hosts the name-change screen as a title-less activity whose container holds a new
 * EPassportModifyNameFragment.
 */
package com.meituan.epassport.manage.modifyname;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportModifyNameActivity extends AppCompatActivity {

    static {
        Paladin.record(8235520158839576001L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));

        // commitNowAllowingStateLoss runs the transaction at once without throwing if state was
        // saved; replace keeps a single fragment even after recreation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, EPassportModifyNameFragment.instance())
                .commitNowAllowingStateLoss();
    }
}
