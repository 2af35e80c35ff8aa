package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

import java.util.concurrent.atomic.AtomicReference;

/** A spec's stock dialog refuses an empty stock with its message; its box dialog keeps the fee it shows. */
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

    /** Confirmed unchanged, the box dialog keeps the fee it showed: 2 boxes at 1.5 show 3, and 3 it stays. */
    @Test
    public void anUnchangedBoxFeeKeepsItsTotal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WmProductSkuVo sku = new WmProductSkuVo();
        sku.boxNum = 2;
        sku.boxPrice = 1.5;
        AtomicReference<WmProductSkuVo> confirmed = new AtomicReference<>();
        SpecBoxInputDialog.show(activity, sku, null, (dialog, newSku) -> confirmed.set(newSku));
        SpecBoxInputDialog dialog = (SpecBoxInputDialog) ShadowDialog.getLatestDialog();
        assertEquals("3", dialog.editSinglePrice.getText().toString());

        dialog.findViewById(R.id.tv_done).performClick();
        assertNotNull(confirmed.get());
        // Without the mend the shown fee was stored as the price of each of the 2 boxes: 6.
        assertEquals(3.0, confirmed.get().boxNum * confirmed.get().boxPrice, 0.001);
    }
}
