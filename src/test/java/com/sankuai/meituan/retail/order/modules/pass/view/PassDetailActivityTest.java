package com.sankuai.meituan.retail.order.modules.pass.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pass order detail screen, which the router can open with no order. */
@RunWith(RobolectricTestRunner.class)
public class PassDetailActivityTest {

    @Test
    public void openedWithoutAnOrderFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassDetailActivity.class);
        // Without the mend create throws an NPE on the missing order (initUI, then PassOrderPresenter.setPassOrder).
        PassDetailActivity activity = Robolectric.buildActivity(PassDetailActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
