/*
 * Hosts the effective-time-period fragment in a frame layout and closes the whole screen on back.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;

public class RetailPosterEffectiveTimePeriodActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6821966516060434461L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_framelayout));
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment, so adding another would stack a duplicate.
        if (bundle != null) {
            return;
        }
        RetailPosterEffectiveTimePeriodFragment newInstance = RetailPosterEffectiveTimePeriodFragment.newInstance();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit.
        beginTransaction.setCustomAnimations(R.anim.retail_anim_dialog_show, R.anim.retail_anim_dialog_dismiss, R.anim.biz_in_from_right, R.anim.retail_anim_dialog_dismiss);
        beginTransaction.add(R.id.boss_select_container, newInstance).addToBackStack(RetailPosterEffectiveTimePeriodFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Finishing here, instead of letting the back stack pop the only fragment, closes the screen
     * at once and does not leave the container empty.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
