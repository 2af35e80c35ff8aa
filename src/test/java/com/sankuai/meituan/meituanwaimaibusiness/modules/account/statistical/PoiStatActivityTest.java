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
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Before;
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

    @Before
    public void setUp() {
        // The start's network task: the page asks for its statistics as it opens.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
    }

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

    @Test
    public void theTrailingFillersOfAMonthKeepTheirSlots() {
        // Guards CalendarCard: the cells after a month's last day are hidden INVISIBLE, each in its own slot.
        ActivityController<PoiStatActivity> controller = Robolectric.buildActivity(PoiStatActivity.class).setup();
        Calendar leapDay = Calendar.getInstance();
        leapDay.set(2024, Calendar.FEBRUARY, 29);
        controller.get().mCalendar.setDateDisplay(leapDay);

        // Monday-first: 3 leading cells, days at 3..31, so Fri to Sun of the last row (cells 32..34) are fillers.
        ViewGroup lastWeek = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.cardGrid)).getChildAt(4);
        for (int day = 4; day < 7; day++) {
            assertEquals(View.INVISIBLE, lastWeek.getChildAt(day).getVisibility());
        }
        controller.pause().stop().destroy();
    }
}
