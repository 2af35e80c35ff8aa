package com.sankuai.wme.decoration.widget;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The spaced text view shows its layout text, spaced out as given. */
@RunWith(RobolectricTestRunner.class)
public class SpacingTextViewTest {

    // Guards that the layout's text survives the 3-argument constructor and keeps its case when spaced.
    @Test
    public void theLayoutTextIsShownSpacedInItsOwnCase() {
        SpacingTextView view = new SpacingTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "AB").build(), 0);
        view.setLetterSpacing(SpacingTextView.LetterSpacing.LARGE);

        assertEquals("AB", view.getText().toString());
        assertEquals("A\u00a0B", view.createAccessibilityNodeInfo().getText().toString());
    }
}
