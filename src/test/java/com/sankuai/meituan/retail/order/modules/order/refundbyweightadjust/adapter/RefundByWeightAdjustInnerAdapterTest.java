package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.AdjustWeightRefundItem;
import com.sankuai.wme.orderapi.bean.Food;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The weight-refund screen's editable row, where the picker types the actual weight. */
@RunWith(RobolectricTestRunner.class)
public class RefundByWeightAdjustInnerAdapterTest {

    @Test
    public void aWeightTypedWithTwoDecimalsIsStoredAsTheTrimmedTextShown() {
        Food food = new Food();
        food.oughtPickWeight = 500;
        AdjustWeightRefundItem item = AdjustWeightRefundItem.createAdjustItem(food);
        RefundByWeightAdjustInnerAdapter adapter = new RefundByWeightAdjustInnerAdapter();
        adapter.setItems(Collections.singletonList(item));
        EditText weight = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.retail_edit_weight_actual);

        for (char c : "12.34".toCharArray()) {
            weight.append(String.valueOf(c));
        }

        // Without the mend the field shows "12.3" but the untrimmed 12.34 / "12.34" is stored.
        assertEquals("12.3", weight.getText().toString());
        assertEquals("12.3", item.weightActualInput);
        assertEquals(12.3, item.weightActual, 0);
    }
}
