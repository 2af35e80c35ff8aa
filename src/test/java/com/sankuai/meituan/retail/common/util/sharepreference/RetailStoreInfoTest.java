package com.sankuai.meituan.retail.common.util.sharepreference;

import static org.junit.Assert.assertTrue;

import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.sp.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store's saved flags, as the product pages write and read them. */
@RunWith(RobolectricTestRunner.class)
public class RetailStoreInfoTest {

    @After
    public void forgetTheStoredInfo() {
        SpManager.getInstance().removeBean(RetailInfoHelper.storeInfoKey);
        SpManager.getInstance().removeBean(RetailInfoHelper.appInfoKey);
    }

    @Test
    public void theBindGuideStaysHiddenAfterDontShowAgain() {
        // A store with nothing saved yet; the merchant ticks "don't show again" on the bind guide.
        ProductUtil.setNoMoreShowBindDialog();

        assertTrue(ProductUtil.isNoMoreShowBindDialog());
    }
}
