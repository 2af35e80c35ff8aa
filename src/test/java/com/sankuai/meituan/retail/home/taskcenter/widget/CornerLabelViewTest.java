package com.sankuai.meituan.retail.home.taskcenter.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task centre's corner label, built in code and laid out in a vertically scrolling parent. */
@RunWith(RobolectricTestRunner.class)
public class CornerLabelViewTest {

    @Test
    public void aLabelBuiltInCodeIsMeasuredSquareAndDraws() {
        CornerLabelView label = new CornerLabelView(RuntimeEnvironment.getApplication());
        // A scrolling parent gives a fixed width and leaves the height unspecified.
        label.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals("100x100", label.getMeasuredWidth() + "x" + label.getMeasuredHeight());

        // No text was set (there is no public setter): the first draw must not throw.
        label.layout(0, 0, 100, 100);
        label.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
