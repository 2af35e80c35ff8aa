/*
 * Hosts the phone-binding fragment in a title-less activity and returns RESULT_OK to the caller
 * when the user binds, skips or presses back. Its callback replaces the fragment's default success
 * handling with its own toast and finish.
 */
package com.meituan.epassport.manage.loginbind;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportLoginBindPhoneActivity extends AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EPassportLoginBindPhoneFragment fragment = EPassportLoginBindPhoneFragment.instance();
        // The callback is set before the fragment is committed, so it is in place before any bind
        // or skip event can reach it.
        fragment.setBindPhoneCallback(new EPassportLoginBindPhoneCallback() {
            @Override
            public boolean onBindPhoneSuccess() {
                // Returning true consumes the event, so the fragment skips its own toast-and-finish
                // default.
                ToastUtil.show(EPassportLoginBindPhoneActivity.this, EpassportTextUtils.getI18nText("ep_sdk_bind_success", StringUtils.getString(R.string.epassport_phone_bind_success)));
                setResult(RESULT_OK);
                finish();
                return true;
            }

            @Override
            public boolean onSkipBind() {
                setResult(RESULT_OK);
                finish();
                return false;
            }
        });
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        // commitNow runs the transaction at once, so the fragment sits in R.id.container before
        // onCreate returns. The state-loss variant does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }
}
