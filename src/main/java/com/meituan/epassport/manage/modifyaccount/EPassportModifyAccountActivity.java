/*
 * Hosts the modify-account screen. It opens a window with no title bar, uses the common container
 * layout and places a new EPassportModifyAccountFragment into that container.
 */
package com.meituan.epassport.manage.modifyaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportModifyAccountActivity extends AppCompatActivity {
    static {
        Paladin.record(7924447341167396946L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        // The commit runs synchronously and does not throw if state was already saved. On
        // recreation it replaces any restored fragment with a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, EPassportModifyAccountFragment.instance()).commitNowAllowingStateLoss();

    }
}
