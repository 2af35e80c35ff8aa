/*
 * Hosts a single fragment in a frame layout and adds it on first creation with dialog-style
 * animations.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;

public class RetailHealthPosterEffectiveTimePeriodActivity extends RetailBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1882217424123057483L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_health_framelayout));
        // After a restore, the fragment manager brings the fragment back on its own, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        RetailHealthPosterEffectiveTimePeriodFragment fragment = RetailHealthPosterEffectiveTimePeriodFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The animations are, in order: enter, exit, and the enter and exit used when the back
        // stack is popped.
        ft.setCustomAnimations(R.anim.retail_anim_dialog_show, R.anim.retail_anim_dialog_dismiss,
                R.anim.biz_in_from_right, R.anim.retail_anim_dialog_dismiss);
        ft.add(R.id.boss_select_container, fragment)
                .addToBackStack(RetailHealthPosterEffectiveTimePeriodFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {

        // Finishes the whole screen at once instead of first popping the fragment's back-stack
        // entry, which would leave an empty container.
        finish();
    }
}
