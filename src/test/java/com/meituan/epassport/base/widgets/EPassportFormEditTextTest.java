package com.meituan.epassport.base.widgets;

import static org.junit.Assert.assertNotEquals;

import android.text.InputType;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.passport.login.EPassportUtil;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login screen's form fields: a field whose layout names no input type still takes typed text.
 */
@RunWith(RobolectricTestRunner.class)
public class EPassportFormEditTextTest {

    /** The account field of the login screen (its layout gives no inputType) takes text input. */
    @Test
    public void theLoginScreensAccountFieldTakesTypedText() {
        EPassportUtil.init(RuntimeEnvironment.getApplication());
        WMECustomLoginActivity login = Robolectric.buildActivity(WMECustomLoginActivity.class).setup().get();
        EPassportFormEditText account = login.findViewById(R.id.pfet_input_account);
        assertNotEquals(InputType.TYPE_NULL, account.getEditText().getInputType());
    }
}
