package com.sankuai.meituan.retail.modules.exfood.util;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;

import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading the product edit data from an intent: the older parcel type is converted to the new model.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentExtrasTest {

    // Guards converting older edit data whose skus list is null (the conversion threw NullPointerException).
    @Test
    public void olderEditDataWithoutSkusConvertsToAnEmptySkuList() {
        Intent intent = new Intent().putExtra("edit_product_value_data", (Parcelable) new RetailEditProductValueData());
        RetailEditProductValueDataNew converted = IntentExtras.getEditProductValueData(intent);
        assertTrue(converted.getSkus().isEmpty());
    }
}
