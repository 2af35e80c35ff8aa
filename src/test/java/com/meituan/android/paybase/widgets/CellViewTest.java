package com.meituan.android.paybase.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.paybase.widgets.agreement.AgreementBean;
import com.sankuai.wme.utils.DensityUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A settings row given an agreement before it is added to any parent gets the fixed agreement
 * height instead of failing.
 */
@RunWith(RobolectricTestRunner.class)
public class CellViewTest {

    @Test
    public void anAgreementSetBeforeTheRowHasAParentGivesItTheAgreementHeight() {
        Context context = RuntimeEnvironment.getApplication();
        CellView row = new CellView(context);
        AgreementBean agreement = new AgreementBean();
        agreement.setName("用户协议");
        agreement.setUrl("https://example.com/agreement");

        row.setAgreement(agreement);

        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        assertEquals(DensityUtils2.dp2px(context, 90.0F), row.getLayoutParams().height);
    }
}
