package com.sankuai.meituan.retail.workbench2.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.cycle.CycleBuyPerformanceCard;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cycle performance dialog listing a cycle whose status is none of the known ones. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceAdapterTest {

    @Test
    public void aCycleWithAnUnknownStatusIsListedWithoutStatusText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CyclePerformanceResponse response = new Gson().fromJson(
                "{\"totalCycleCount\":2,\"cyclePerformanceOrderList\":["
                        + "{\"index\":1,\"status\":40,\"estimateDate\":1700000000,\"estimateTimeDesc\":\"9:00\"},"
                        + "{\"index\":2,\"status\":30,\"estimateDate\":1700600000,\"estimateTimeDesc\":\"9:00\"}]}",
                CyclePerformanceResponse.class);

        new CycleBuyPerformanceCard().showCycleDesc(response, activity, 1);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        TextView status = (TextView) list.getChildAt(1).findViewById(R.id.tv_status);
        assertEquals("", status.getText().toString());
    }
}
