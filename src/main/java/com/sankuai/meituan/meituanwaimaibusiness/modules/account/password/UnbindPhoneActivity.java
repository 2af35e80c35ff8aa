/*
 * Offers a bind-phone step before changing the password. The button opens BindPhoneActivity for a
 * result, and only RESULT_OK for that request opens ModifyPasswordActivity and closes this screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.password;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone.BindPhoneActivity;

public class UnbindPhoneActivity extends BaseTitleBackActivity {

    /**
     * This request code ties the result in onActivityResult to the bind screen started in
     * bindPhone.
     */
    private static final int REQUEST = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_phone);
        ButterKnife.inject(this);
    }

    // Stays open so that the bind result reaches onActivityResult
    @OnClick(R.id.btn_unbind_phone_bind)
    void bindPhone() {
        startActivityForResult(new Intent(this, BindPhoneActivity.class), REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a cancel, leaves the user on this screen to
        // try again.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
            // Finishing after starting the next screen means back from the password screen skips
            // this one.
            finish();
        }
    }
}
