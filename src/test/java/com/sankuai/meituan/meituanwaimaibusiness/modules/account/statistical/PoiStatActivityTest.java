package com.sankuai.meituan.meituanwaimaibusiness.modules.account.statistical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * The sales statistics page, opened by its route /sales/statistics: its calendar lays the month out in
 * six weeks of seven day cells, and today's cell shows today's date.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiStatActivityTest {

    @Test
    public void theCalendarShowsTheMonthsDays() {
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/sales/statistics").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(PoiStatActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<PoiStatActivity> controller = Robolectric.buildActivity(PoiStatActivity.class, routed).setup();
        ViewGroup grid = controller.get().findViewById(R.id.cardGrid);
        assertEquals(6, grid.getChildCount());
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
        boolean shown = false;
        for (int week = 0; week < grid.getChildCount(); week++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(week);
            assertEquals(7, row.getChildCount());
            for (int day = 0; day < 7; day++) {
                View cell = row.getChildAt(day);
                TextView date = (TextView) ((ViewGroup) cell).getChildAt(0);
                shown |= cell.getVisibility() == View.VISIBLE && today.equals(date.getText().toString());
            }
        }
        assertTrue(shown);
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
