package com.sankuai.meituan.retail.card2.cycle.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The refund screen of a cycle-purchase order. */
@RunWith(RobolectricTestRunner.class)
public class CycleBuyRefundActivityTest {

    @Test
    public void aPreviewWithNoRefundableCyclesClosesTheScreen() {
        // The preview as the order card passes it on: reasons to pick from, but no cycle left to refund.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CycleBuyRefundActivity.class)
                .putExtra(CycleBuyRefundActivity.EXTRA_ORDER_ID, 9001L)
                .putExtra(CycleBuyRefundActivity.EXTRA_PART_REFUND_PREVIEW_VO,
                        "{\"refundFoodCycleDetailList\":[],\"reasons\":[{\"reasonType\":1,\"reasonDesc\":\"Out of stock\"}]}");

        CycleBuyRefundActivity screen = Robolectric.buildActivity(CycleBuyRefundActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }
}
