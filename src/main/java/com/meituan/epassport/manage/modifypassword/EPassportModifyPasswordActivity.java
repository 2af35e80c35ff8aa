/*
 * Hosts the password-change screen: it shows the common title-less layout and puts a tip-less
 * EPassportModifyPasswordFragment into its container, so tip text reaches that fragment only
 * through the intent extras it reads.
 */
package com.meituan.epassport.manage.modifypassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportModifyPasswordActivity extends AppCompatActivity {

    static {
        Paladin.record(6724380058578884323L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, or the window
        // rejects the request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        // commitNowAllowingStateLoss runs the replacement at once and does not throw if the
        // activity state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, EPassportModifyPasswordFragment.instance())
                .commitNowAllowingStateLoss();
    }

}
