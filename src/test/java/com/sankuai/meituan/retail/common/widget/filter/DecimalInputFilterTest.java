package com.sankuai.meituan.retail.common.widget.filter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.sankuai.meituan.retail.view.widget.GoodsAttrPriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The price field of a product's attributes, which holds five integer digits and two decimals. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    private static EditText priceInput(String text) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsAttrPriceView price = new GoodsAttrPriceView(activity);
        price.setContent(text);
        return price.etContent;
    }

    @Test
    public void digitsPastedAfterThePointAreCutToTwoDecimals() {
        EditText price = priceInput("12.");
        // "4567" is pasted after the point.
        price.getText().append("4567");
        assertEquals("12.45", price.getText().toString());
    }

    @Test
    public void typingOverAFullSelectedPriceReplacesIt() {
        EditText price = priceInput("12345");
        // The whole "12345" is selected and "6" is typed over it.
        price.getText().replace(0, 5, "6");
        assertEquals("6", price.getText().toString());
    }
}
