package com.ixvoza.roodesign.widgets.checkbox;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BRooCheckBoxTest {

    /** Clearing the listener with null stops the old listener from hearing later changes. */
    @Test
    public void aNullListenerClearsThePreviousOne() {
        // The box needs a selector as its button drawable.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.background, "@android:drawable/btn_default")
                .build();
        BRooCheckBox box = new BRooCheckBox(RuntimeEnvironment.getApplication(), attrs, 0);
        final int[] calls = {0};
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calls[0]++;
            }
        });
        box.setOnCheckedChangeListener(null);

        box.toggle();

        assertEquals(0, calls[0]);
    }
}
