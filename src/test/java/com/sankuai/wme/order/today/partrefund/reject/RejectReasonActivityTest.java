package com.sankuai.wme.order.today.partrefund.reject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The refund reject reasons, opened by their route as an order card's "reject refund" button opens
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class RejectReasonActivityTest {

    /** The footer's reason box, whose layout sets no hint, shows the box's own hint. */
    @Test
    public void theTypedReasonBoxShowsItsHint() {
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/refund/reject")
                .withString("orderId", "9001").withString("refundBy", "1").start(orders);
        Intent routed = shadowOf(orders).getNextStartedActivity();
        assertEquals(RejectReasonActivity.class.getName(), routed.getComponent().getClassName());
        RejectReasonActivity reasons = Robolectric.buildActivity(RejectReasonActivity.class, routed).setup().get();

        CharSequence hint = reasons.mEtInputReason.editText.getHint();
        assertEquals("最大只能输入字符140字", hint == null ? null : hint.toString());
    }
}
