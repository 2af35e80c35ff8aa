package com.ixvoza.roodesign.components.calendar;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarPageAdapterTest {

    /** The current position is the page that shows the current month. */
    @Test
    public void currentPositionIsThePageOfTheCurrentMonth() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -3);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 3);
        CalendarPageAdapter adapter = new CalendarPageAdapter();
        adapter.setDateRange(start, end);

        int position = adapter.getCurrentPosition();

        assertEquals(3, position);
        Calendar now = Calendar.getInstance();
        Calendar shown = adapter.getDateForPage(position);
        assertEquals(now.get(Calendar.YEAR), shown.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.MONTH), shown.get(Calendar.MONTH));
    }
}
