package com.meituan.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The safe-mode page reads its texts from the host's strings file and shows them. */
@RunWith(RobolectricTestRunner.class)
public class SafeModeActivityTest {

    @Test
    public void thePageShowsItsTexts() {
        SafeModeActivity page = Robolectric.buildActivity(SafeModeActivity.class).setup().get();
        String title = ((TextView) page.findViewById(R.id.safe_mode_text)).getText().toString();
        assertFalse(title.isEmpty());
        assertEquals(SafeModeStrings.safeMode, title);
    }
}
