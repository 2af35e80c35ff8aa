/*
 * Hosts the version-two phone-binding fragment in a title-less screen and turns its outcome into
 * an activity result. The fragment is created first and given a callback. The layout is then
 * inflated and the fragment is placed into its container. Binding success, skipping, and the back
 * key all set RESULT_OK and close the screen, so the caller gets the same result code whichever
 * way the user leaves.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportBindPhoneActivityV2 extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EPassportBindPhoneFragmentV2 instance = EPassportBindPhoneFragmentV2.instance();
        // The callback closes the activity in both outcomes. Success additionally shows a toast
        // and returns true, while skip returns false.
        instance.setBindPhoneCallback(new EPassportBindPhoneCallback() {
            @Override
            public boolean onBindPhoneSuccess() {
                ToastUtil.show(EPassportBindPhoneActivityV2.this, getString(R.string.epassport_phone_bind_success));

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

        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_bind_mobile));

        // The transaction runs synchronously, so the fragment is attached before onCreate returns.
        // It is also allowed to commit after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, instance).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK just like skipping, so callers cannot tell the two apart by
        // result code.
        super.onBackPressed();

        setResult(RESULT_OK);

        finish();
    }
}
