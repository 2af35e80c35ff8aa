package com.sankuai.meituan.retail.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.widget.PayFreightDialog;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The amount field of the pay-freight dialog, which this filter guards. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    private static EditText amountInput() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Order order = Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("customer_name", "Li"));
        return new PayFreightDialog().createDialog(activity, order).findViewById(R.id.et_amount);
    }

    @Test
    public void pastingTextWithTwoDotsIsRefusedInsteadOfCrashing() throws Exception {
        EditText amount = amountInput();
        // The clipboard holds "1.2.3" and the field is empty.
        amount.getText().append("1.2.3");
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void typingOverASelectedAmountReplacesIt() throws Exception {
        EditText amount = amountInput();
        amount.setText("7");
        // The "7" is selected and "5" is typed over it.
        amount.getText().replace(0, 1, "5");
        assertEquals("5", amount.getText().toString());
    }
}
