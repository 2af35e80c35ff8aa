/*
 * Hosts the email-binding flow in a titleless activity, choosing the rebind fragment when the
 * "current_account_already_binded" extra is true and the first-time bind fragment otherwise.
 */
package com.meituan.epassport.manage.bindemail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportBindEmailActivity extends AppCompatActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(61648543176573921L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseFragment fragment;
        // A missing extra defaults to false, which selects the first-time bind fragment.
        if (getIntent().getBooleanExtra("current_account_already_binded", false)) {
            fragment = EPassportReBindEmailFragment.instance();
        } else {
            fragment = EPassportBindEmailFragment.instance();
        }
        // The no-title feature has to be requested before setContentView, so this order matters.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        // commitNow attaches the fragment before onCreate returns; the allowing-state-loss variant
        // does not throw if state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitNowAllowingStateLoss();
    }
}
