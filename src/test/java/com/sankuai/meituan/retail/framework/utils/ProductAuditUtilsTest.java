package com.sankuai.meituan.retail.framework.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The save check of the dynamic product edit page for a multi-SKU product. */
@RunWith(RobolectricTestRunner.class)
public class ProductAuditUtilsTest {

    // Guards saving a product whose required SKU weight was never filled in (null crashed the save).
    @Test
    public void aRequiredWeightLeftEmptyCountsAsMissing() {
        SkuNewValueData unweighed = new SkuNewValueData();
        unweighed.getWeight().setValue(null);
        SkuNewValueData weighed = new SkuNewValueData();
        weighed.getWeight().setValue(500.0);
        RetailEditProductValueDataNew product = new RetailEditProductValueDataNew();
        product.setSkus(Arrays.asList(unweighed, weighed));

        assertTrue(ProductAuditUtils.requiresSkuCodeOrWeight(product));
        // Once that weight is filled in, nothing is missing.
        unweighed.getWeight().setValue(250.0);
        assertFalse(ProductAuditUtils.requiresSkuCodeOrWeight(product));
    }
}
