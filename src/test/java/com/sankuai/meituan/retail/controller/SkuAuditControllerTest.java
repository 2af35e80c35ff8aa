package com.sankuai.meituan.retail.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The SKU section of the dynamic product page when a new product is saved. */
@RunWith(RobolectricTestRunner.class)
public class SkuAuditControllerTest {

    // Guards saving a new product with no SKU yet (crashed on the first SKU) and collecting the
    // UPC codes when one SKU has none (a null code crashed the sorted set).
    @Test
    public void savingANewProductCopesWithMissingSkusAndCodes() {
        RetailDynamicProductActivity activity = Robolectric.buildActivity(RetailDynamicProductActivity.class).get();
        SkuDynamicView view = new SkuDynamicView();
        view.activity = activity;
        view.labelLayout = new ItemLeftTitleView(activity);
        view.labelLayout.setShowStar(true); // the required star marks a create page
        SkuAuditController controller = new SkuAuditController(view);

        controller.skuList = new ArrayList<>();
        assertFalse(controller.verifyInfoFails(true));

        SkuNewValueData coded = new SkuNewValueData();
        coded.getUpcCode().setValue("6901234567892");
        SkuNewValueData uncoded = new SkuNewValueData();
        uncoded.getUpcCode().setValue(null);
        controller.skuList = Arrays.asList(coded, uncoded);
        assertEquals(Collections.singleton("6901234567892"), controller.getUpcCodes());
    }
}
