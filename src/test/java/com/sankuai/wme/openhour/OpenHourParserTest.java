package com.sankuai.wme.openhour;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The opening-hours label a store page shows for the store's shipping time.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenHourParserTest {

    @Test
    public void aWeekWithNoOpenDayGivesALabelWithoutNullText() {
        Application app = RuntimeEnvironment.getApplication();

        String label = OpenHourParser.formatWeekDescription(app, "[[],[],[],[],[],[],[]]");

        assertEquals("", label.trim());
    }
}
