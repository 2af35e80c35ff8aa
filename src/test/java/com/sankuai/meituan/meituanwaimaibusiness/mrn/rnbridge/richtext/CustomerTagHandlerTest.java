package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.sankuai.wme.common.AppEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rich text as the React Native text view parses it: del strikes its text, font sets its size. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTagHandlerTest {

    @Test
    public void aColourOnlyFontInsideDelLeavesTheStrikeWhole() {
        // Guards the font close: without a size it must still pop its start, so del strikes from its own start.
        AppEnv.application = RuntimeEnvironment.getApplication();
        Spanned text = RichTextHandler.parseRichText("<del>a<font color=\"#ff0000\">b</font>c</del>",
                new CustomerTagHandler(), null);

        StrikethroughSpan[] strikes = text.getSpans(0, text.length(), StrikethroughSpan.class);
        assertEquals(1, strikes.length);
        assertEquals(0, text.getSpanStart(strikes[0]));
        assertEquals(3, text.getSpanEnd(strikes[0]));
    }
}
