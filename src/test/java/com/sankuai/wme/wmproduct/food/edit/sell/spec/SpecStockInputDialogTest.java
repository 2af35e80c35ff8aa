package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A spec's stock dialog refuses an empty stock with its message. */
@RunWith(RobolectricTestRunner.class)
public class SpecStockInputDialogTest {

    @Test
    public void anEmptyStockIsRefusedWithItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpecStockInputDialog.show(activity, new WmProductSkuVo(), null);
        SpecStockInputDialog dialog = (SpecStockInputDialog) ShadowDialog.getLatestDialog();
        dialog.editStockLeft.setText("");

        dialog.saveStock();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.string_error_stock_four), message.getText().toString());
    }
}
